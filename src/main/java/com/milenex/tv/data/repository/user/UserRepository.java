/*
 * Account operations: observing the current user, logging in, signing up, changing or resetting a
 * password, and logging out; all but logout return Observables.
 */
package com.milenex.tv.data.repository.user;

import com.milenex.tv.data.entity.User;

import rx.Observable;

public interface UserRepository {

    Observable<User> getUser();

    Observable<User> login(String login, String password);

    Observable<User> signup(String name, String login, String password);

    Observable<Boolean> changePassword(String oldPassword, String newPassword, String newPasswordRepeated, String email);

    Observable<Boolean> resetPassword(String email);

    void logout();
}

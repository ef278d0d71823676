/*
 * Manages the signed-in user, with AppPreferences holding the login and token and a PublishSubject
 * acting as a change signal. login saves the credentials after a successful call through
 * ErrorParser and pushes the user to the subject. signup does the same by chaining into login.
 * logout and clearUser wipe the preferences and push null. getUser turns every signal into a fresh
 * read of the preferences, so subscribers see the stored state rather than the pushed value.
 */
package com.milenex.tv.data.repository.user;

import android.content.Context;
import android.provider.Settings;

import com.milenex.tv.data.account.AccountManager;
import com.milenex.tv.data.entity.User;
import com.milenex.tv.data.net.RestApi;
import com.milenex.tv.data.net.json.BaseResponse;
import com.milenex.tv.data.net.rx.ErrorParser;
import com.milenex.tv.data.networkentity.request.ChangePasswordRequestEntity;
import com.milenex.tv.data.networkentity.request.LoginRequestEntity;
import com.milenex.tv.data.networkentity.request.ResetPasswordRequestEntity;
import com.milenex.tv.data.networkentity.request.SignupRequestEntity;
import com.milenex.tv.data.prefs.AppPreferences;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

public class UserRepositoryImpl implements UserRepository {

    /**
     * Only subscribers present at the time of a push receive it, and the pushed value itself is
     * ignored by getUser.
     */
    private final PublishSubject<User> publishSubject = PublishSubject.create();
    private final Context context;
    private final RestApi api;
    private final AppPreferences prefs;
    private final AccountManager accountManager;

    @Inject
    public UserRepositoryImpl(Context context, RestApi api, AppPreferences prefs, AccountManager accountManager) {
        this.context = context;
        this.api = api;
        this.prefs = prefs;
        this.accountManager = accountManager;
    }

    @Override
    public Observable<User> getUser() {
        // startWith triggers an immediate read on subscription. The user is rebuilt from
        // preferences each time and is null when no login is stored, which RxJava 1 allows.
        return publishSubject.startWith((User) null)
                .map(user -> {
                    String login = prefs.getUser();
                    if (login == null) {
                        return null;
                    }
                    return new User(login, prefs.getToken());
                });
    }

    @Override
    public Observable<User> login(String login, String password) {
        // The device's ANDROID_ID is sent with the credentials.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        LoginRequestEntity entity = new LoginRequestEntity(login, deviceId, password);
        return api.login(entity)
                .compose(new ErrorParser<>())
                .map(tokenEntity -> new User(login, tokenEntity.getToken()))
                .doOnNext(user -> {
                    saveUser(user.getEmail(), user.getToken());
                    accountManager.updateEmail(login);
                    publishSubject.onNext(user);
                });
    }

    @Override
    public Observable<User> signup(String name, String login, String password) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // After a successful signup, flatMap logs in with the same credentials, so the caller gets
        // the logged-in User and the same saving and notification happen.
        SignupRequestEntity entity = new SignupRequestEntity(login, name, "", deviceId, password, "1");
        return api.signup(entity)
                .compose(new ErrorParser<>())
                .flatMap(baseResponse -> login(login, password));
    }

    @Override
    public Observable<Boolean> changePassword(String oldPassword, String newPassword, String newPasswordRepeated, String email) {
        // The token is read from preferences when this method is called, not when the request is
        // subscribed.
        ChangePasswordRequestEntity entity = new ChangePasswordRequestEntity(prefs.getToken(), email, oldPassword, newPassword);
        return api.changePassword(entity)
                .compose(new ErrorParser<>())
                .map(BaseResponse::isSuccess);
    }

    @Override
    public Observable<Boolean> resetPassword(String email) {
        ResetPasswordRequestEntity entity = new ResetPasswordRequestEntity(email);
        return api.resetPassword(entity)
                .compose(new ErrorParser<>())
                .map(BaseResponse::isSuccess);
    }

    private void saveUser(String login, String token) {
        prefs.setUser(login, token);
    }

    /**
     * Same effect as logout.
     */
    public void clearUser() {
        prefs.clearUser();
        publishSubject.onNext(null);
    }

    @Override
    public void logout() {
        prefs.clearUser();
        publishSubject.onNext(null);
    }

}

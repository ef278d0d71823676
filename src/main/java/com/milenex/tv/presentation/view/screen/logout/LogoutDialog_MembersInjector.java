/*
 * Supplies LogoutDialog with its UserRepository. create and the constructor only store a provider;
 * injectMembers asks that provider for a value on each call and passes it to the dialog's setter.
 */
package com.milenex.tv.presentation.view.screen.logout;

import com.milenex.tv.data.repository.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutDialog_MembersInjector implements MembersInjector<LogoutDialog> {
  private final Provider<UserRepository> userRepositoryProvider;

  public LogoutDialog_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<LogoutDialog> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new LogoutDialog_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(LogoutDialog instance) {
    // A null target fails here with NullPointerException instead of reaching the setter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setUserRepository(userRepositoryProvider.get());
  }
}

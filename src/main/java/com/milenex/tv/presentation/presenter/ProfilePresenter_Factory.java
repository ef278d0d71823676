/*
 * Supplies ProfilePresenter instances. Each get builds one with an AccountManager from the
 * provider and runs the members injector on it before returning it.
 */
package com.milenex.tv.presentation.presenter;

import com.milenex.tv.data.account.AccountManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final MembersInjector<ProfilePresenter> profilePresenterMembersInjector;

  private final Provider<AccountManager> accountManagerProvider;

  public ProfilePresenter_Factory(
      MembersInjector<ProfilePresenter> profilePresenterMembersInjector,
      Provider<AccountManager> accountManagerProvider) {
    this.profilePresenterMembersInjector = profilePresenterMembersInjector;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public ProfilePresenter get() {
    // injectMembers applies the injector to the new instance and returns that same instance, so
    // constructor and member injection both happen on each call.
    return MembersInjectors.injectMembers(
        profilePresenterMembersInjector, new ProfilePresenter(accountManagerProvider.get()));
  }

  public static Factory<ProfilePresenter> create(
      MembersInjector<ProfilePresenter> profilePresenterMembersInjector,
      Provider<AccountManager> accountManagerProvider) {
    return new ProfilePresenter_Factory(profilePresenterMembersInjector, accountManagerProvider);
  }
}

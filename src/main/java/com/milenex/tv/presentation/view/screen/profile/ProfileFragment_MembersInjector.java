/*
 * Supplies ProfileFragment's injected setter: injectMembers takes a ProfilePresenter from the
 * provider and passes it to setPresenter, and create is a static factory for the injector. A null
 * fragment is rejected with NullPointerException before any presenter is fetched.
 */
package com.milenex.tv.presentation.view.screen.profile;

import com.milenex.tv.presentation.presenter.ProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfilePresenter> presenterProvider;

  public ProfileFragment_MembersInjector(Provider<ProfilePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<ProfilePresenter> presenterProvider) {
    return new ProfileFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each call gets a fresh presenter or a shared one depends on the provider's scope.
    instance.setPresenter(presenterProvider.get());
  }
}

/*
 * Gives the sign-in fragment its presenter by calling setPresenter with what the provider yields;
 * create is a static shortcut for the constructor.
 */
package com.milenex.tv.presentation.view.screen.register.signin;

import com.milenex.tv.presentation.presenter.register.SignInPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter through setPresenter, so the field can stay private.
 */
public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<SignInPresenter> presenterProvider;

  public SignInFragment_MembersInjector(Provider<SignInPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignInFragment> create(
      Provider<SignInPresenter> presenterProvider) {
    return new SignInFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    // A null fragment fails with NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every call.
    instance.setPresenter(presenterProvider.get());
  }
}

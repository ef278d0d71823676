/*
 * Injects SignUpFragment by taking a SignUpPresenter from the stored provider on each
 * injectMembers call and passing it to setPresenter. A null fragment throws NullPointerException
 * instead of being skipped.
 */
package com.milenex.tv.presentation.view.screen.register.signup;

import com.milenex.tv.presentation.presenter.register.SignUpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<SignUpPresenter> presenterProvider;

  public SignUpFragment_MembersInjector(Provider<SignUpPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<SignUpFragment> create(
      Provider<SignUpPresenter> presenterProvider) {
    return new SignUpFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setPresenter(presenterProvider.get());
  }
}

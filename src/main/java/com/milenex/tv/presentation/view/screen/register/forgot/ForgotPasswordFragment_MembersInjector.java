/*
 * Hands a presenter from the provider to the fragment through its injected setter; create and the
 * constructor build the same object.
 */
package com.milenex.tv.presentation.view.screen.register.forgot;

import com.milenex.tv.presentation.presenter.register.ForgotPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter through setPresenter, so the field can stay private.
 */
public final class ForgotPasswordFragment_MembersInjector implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<ForgotPasswordPresenter> presenterProvider;

  public ForgotPasswordFragment_MembersInjector(Provider<ForgotPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForgotPasswordFragment> create(
      Provider<ForgotPasswordPresenter> presenterProvider) {
    return new ForgotPasswordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    // Null is refused before the provider is asked, so no presenter is obtained for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so injecting the same fragment twice sets a presenter
    // twice.
    instance.setPresenter(presenterProvider.get());
  }
}

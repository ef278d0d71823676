/*
 * Supplies AuthActivity's injected setters from two providers. create builds an injector for those
 * providers. injectMembers rejects a null target, then calls setPresenter and setBillingManager in
 * that order, taking each value from its provider at call time.
 */
package com.milenex.tv.presentation.view.screen.register;

import com.milenex.tv.data.billing.BillingManager;
import com.milenex.tv.presentation.presenter.register.AuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<AuthPresenter> presenterProvider;

  private final Provider<BillingManager> billingManagerProvider;

  public AuthActivity_MembersInjector(
      Provider<AuthPresenter> presenterProvider,
      Provider<BillingManager> billingManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.billingManagerProvider = billingManagerProvider;
  }

  public static MembersInjector<AuthActivity> create(
      Provider<AuthPresenter> presenterProvider,
      Provider<BillingManager> billingManagerProvider) {
    return new AuthActivity_MembersInjector(presenterProvider, billingManagerProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so what it returns decides whether instances are shared.
    instance.setPresenter(presenterProvider.get());
    instance.setBillingManager(billingManagerProvider.get());
  }
}

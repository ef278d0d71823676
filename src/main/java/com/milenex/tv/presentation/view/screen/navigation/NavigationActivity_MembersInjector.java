/*
 * Gives NavigationActivity its billing manager, router and account manager by calling its three
 * setters with values taken from three providers. create and the constructor only store the
 * providers; nothing is fetched from them until injectMembers runs.
 */
package com.milenex.tv.presentation.view.screen.navigation;

import com.milenex.tv.data.account.AccountManager;
import com.milenex.tv.data.billing.BillingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationActivity_MembersInjector implements MembersInjector<NavigationActivity> {
  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<NavigationRouter> routerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public NavigationActivity_MembersInjector(
      Provider<BillingManager> billingManagerProvider,
      Provider<NavigationRouter> routerProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.billingManagerProvider = billingManagerProvider;
    this.routerProvider = routerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<NavigationActivity> create(
      Provider<BillingManager> billingManagerProvider,
      Provider<NavigationRouter> routerProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new NavigationActivity_MembersInjector(billingManagerProvider, routerProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(NavigationActivity instance) {
    if (instance == null) {
      // A null activity fails here before any provider is queried.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // None of the three setters reads another injected field, so the order of these calls does not
    // change the result.
    instance.setBillingManager(billingManagerProvider.get());
    instance.setRouter(routerProvider.get());
    instance.setAccountManager(accountManagerProvider.get());
  }
}

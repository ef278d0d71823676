/*
 * Adapts RouterModule.provideBillingManager to Dagger's Factory interface. It holds providers for
 * the activity, the concrete BillingRepositoryImpl, the account manager and app preferences. All
 * four are resolved on each get() before the module builds the BillingManager.
 */
package com.milenex.tv.presentation.presenter.internal.dagger.module;

import android.support.v4.app.FragmentActivity;

import com.milenex.tv.data.account.AccountManager;
import com.milenex.tv.data.billing.BillingManager;
import com.milenex.tv.data.prefs.AppPreferences;
import com.milenex.tv.data.repository.billing.BillingRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouterModule_ProvideBillingManagerFactory implements Factory<BillingManager> {
  private final RouterModule module;

  private final Provider<FragmentActivity> activityProvider;

  /**
   * The provider is typed to BillingRepositoryImpl, matching the module method, so a binding of
   * any other type does not satisfy it.
   */
  private final Provider<BillingRepositoryImpl> repositoryProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<AppPreferences> preferencesProvider;

  /**
   * The providers are in the same order as provideBillingManager's parameters, and create()
   * repeats that order.
   */
  public RouterModule_ProvideBillingManagerFactory(RouterModule module, Provider<FragmentActivity> activityProvider, Provider<BillingRepositoryImpl> repositoryProvider, Provider<AccountManager> accountManagerProvider, Provider<AppPreferences> preferencesProvider) {  
    this.module = module;
    this.activityProvider = activityProvider;
    this.repositoryProvider = repositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BillingManager get() {  
    // The providers are queried left to right: activity, repository, account manager, preferences.
    // An exception from one stops the rest and no manager is built. A null manager from the module
    // causes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideBillingManager(activityProvider.get(), repositoryProvider.get(), accountManagerProvider.get(), preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BillingManager> create(RouterModule module, Provider<FragmentActivity> activityProvider, Provider<BillingRepositoryImpl> repositoryProvider, Provider<AccountManager> accountManagerProvider, Provider<AppPreferences> preferencesProvider) {  
    return new RouterModule_ProvideBillingManagerFactory(module, activityProvider, repositoryProvider, accountManagerProvider, preferencesProvider);
  }
}

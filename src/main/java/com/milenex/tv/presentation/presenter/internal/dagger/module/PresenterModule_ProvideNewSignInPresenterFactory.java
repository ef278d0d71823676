/*
 * Forwards to PresenterModule.provideNewSignInPresenter as a Dagger Factory for SignInPresenter.
 * It holds four providers: user repository, billing repository, account manager and app
 * preferences. Each get() resolves all four and then calls the module, so no dependency is fetched
 * until a presenter is actually requested.
 */
package com.milenex.tv.presentation.presenter.internal.dagger.module;

import com.milenex.tv.data.account.AccountManager;
import com.milenex.tv.data.prefs.AppPreferences;
import com.milenex.tv.data.repository.billing.BillingRepository;
import com.milenex.tv.data.repository.user.UserRepository;
import com.milenex.tv.presentation.presenter.register.SignInPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideNewSignInPresenterFactory implements Factory<SignInPresenter> {
  private final PresenterModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<AppPreferences> preferencesProvider;

  /**
   * The constructor takes the providers in the same order as the module method's parameters, and
   * create() repeats that order. Keep all three in step if the method signature changes.
   */
  public PresenterModule_ProvideNewSignInPresenterFactory(PresenterModule module, Provider<UserRepository> userRepositoryProvider, Provider<BillingRepository> billingRepositoryProvider, Provider<AccountManager> accountManagerProvider, Provider<AppPreferences> preferencesProvider) {  
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SignInPresenter get() {  
    // The providers are queried left to right: user repository, billing repository, account
    // manager, then preferences. An exception from any of them stops the later lookups and no
    // presenter is built. A null return from the module becomes a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideNewSignInPresenter(userRepositoryProvider.get(), billingRepositoryProvider.get(), accountManagerProvider.get(), preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static shortcut with the same arguments as the constructor; it returns the factory typed as
   * Factory<SignInPresenter>.
   */
  public static Factory<SignInPresenter> create(PresenterModule module, Provider<UserRepository> userRepositoryProvider, Provider<BillingRepository> billingRepositoryProvider, Provider<AccountManager> accountManagerProvider, Provider<AppPreferences> preferencesProvider) {  
    return new PresenterModule_ProvideNewSignInPresenterFactory(module, userRepositoryProvider, billingRepositoryProvider, accountManagerProvider, preferencesProvider);
  }
}

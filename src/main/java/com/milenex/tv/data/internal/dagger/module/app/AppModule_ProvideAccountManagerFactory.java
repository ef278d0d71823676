package com.milenex.tv.data.internal.dagger.module.app;

import com.milenex.tv.data.account.AccountManager;
import com.milenex.tv.data.prefs.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies an AccountManager by first getting AppPreferences from its provider and then passing it
 * to AppModule.provideAccountManager. A null result raises a NullPointerException with the message
 * shown.
 */
public final class AppModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final AppModule module;

  private final Provider<AppPreferences> preferencesProvider;

  public AppModule_ProvideAccountManagerFactory(
      AppModule module, Provider<AppPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * preferencesProvider.get runs on every call, so whether the preferences are shared depends on
   * the provider handed in, not on this class.
   */
  @Override
  public AccountManager get() {
    return Preconditions.checkNotNull(
        module.provideAccountManager(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountManager> create(
      AppModule module, Provider<AppPreferences> preferencesProvider) {
    return new AppModule_ProvideAccountManagerFactory(module, preferencesProvider);
  }
}

/*
 * Supplies a BillingRepository on request by pulling a BillingApi and an AppPreferences from their
 * providers and passing them to DataModule.provideBillingRepository.
 */
package com.milenex.tv.data.internal.dagger.module.data;

import com.milenex.tv.data.net.BillingApi;
import com.milenex.tv.data.prefs.AppPreferences;
import com.milenex.tv.data.repository.billing.BillingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideBillingRepositoryFactory implements Factory<BillingRepository> {
  private final DataModule module;

  private final Provider<BillingApi> apiProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public DataModule_ProvideBillingRepositoryFactory(
      DataModule module,
      Provider<BillingApi> apiProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Each call fetches both dependencies in argument order and asks the module for a fresh
   * repository, with nothing cached here. A null result makes Preconditions.checkNotNull throw a
   * NullPointerException carrying the given message.
   */
  @Override
  public BillingRepository get() {
    return Preconditions.checkNotNull(
        module.provideBillingRepository(apiProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, typed as Factory.
   */
  public static Factory<BillingRepository> create(
      DataModule module,
      Provider<BillingApi> apiProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new DataModule_ProvideBillingRepositoryFactory(module, apiProvider, preferencesProvider);
  }
}

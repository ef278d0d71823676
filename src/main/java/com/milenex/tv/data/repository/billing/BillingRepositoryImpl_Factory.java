/*
 * Dagger factory: each get() builds a new BillingRepositoryImpl from whatever the API and
 * preferences providers return at that moment, and create() wraps the two providers.
 */
package com.milenex.tv.data.repository.billing;

import com.milenex.tv.data.net.BillingApi;
import com.milenex.tv.data.prefs.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link BillingRepositoryImpl} instances.
 */
public final class BillingRepositoryImpl_Factory implements Factory<BillingRepositoryImpl> {
  private final Provider<BillingApi> apiProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public BillingRepositoryImpl_Factory(
      Provider<BillingApi> apiProvider, Provider<AppPreferences> preferencesProvider) {
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BillingRepositoryImpl get() {
    // Providers are asked on every call, so whether instances are shared depends on the providers,
    // not on this factory.
    return new BillingRepositoryImpl(apiProvider.get(), preferencesProvider.get());
  }

  public static Factory<BillingRepositoryImpl> create(
      Provider<BillingApi> apiProvider, Provider<AppPreferences> preferencesProvider) {
    return new BillingRepositoryImpl_Factory(apiProvider, preferencesProvider);
  }
}

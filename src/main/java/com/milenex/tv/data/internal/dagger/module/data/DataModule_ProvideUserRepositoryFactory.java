/*
 * Supplies a UserRepository by gathering a Context, RestApi, AppPreferences and AccountManager
 * from their providers and passing them to DataModule.provideUserRepository. In that module a
 * UserRepository is also an input to the category and channel repositories, so what this factory
 * builds can sit underneath both.
 */
package com.milenex.tv.data.internal.dagger.module.data;

import android.content.Context;

import com.milenex.tv.data.account.AccountManager;
import com.milenex.tv.data.net.RestApi;
import com.milenex.tv.data.prefs.AppPreferences;
import com.milenex.tv.data.repository.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RestApi> apiProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public DataModule_ProvideUserRepositoryFactory(
      DataModule module,
      Provider<Context> contextProvider,
      Provider<RestApi> apiProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  /**
   * The four providers are read in context, api, prefs, account-manager order to line up with the
   * module parameters. A null result from the module throws NullPointerException via checkNotNull.
   */
  @Override
  public UserRepository get() {
    return Preconditions.checkNotNull(
        module.provideUserRepository(
            contextProvider.get(),
            apiProvider.get(),
            prefsProvider.get(),
            accountManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static twin of the constructor, returned as Factory, with arguments in the same order.
   */
  public static Factory<UserRepository> create(
      DataModule module,
      Provider<Context> contextProvider,
      Provider<RestApi> apiProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new DataModule_ProvideUserRepositoryFactory(
        module, contextProvider, apiProvider, prefsProvider, accountManagerProvider);
  }
}

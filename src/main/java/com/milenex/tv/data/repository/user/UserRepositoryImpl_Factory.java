/*
 * Builds UserRepositoryImpl instances for Dagger from four providers: context, RestApi,
 * preferences and account manager. create only wraps the providers. Each get asks every provider
 * for a value and builds a new repository. Each instance has its own PublishSubject, so a getUser
 * subscriber is notified only by logins and logouts on the same instance.
 */
package com.milenex.tv.data.repository.user;

import android.content.Context;

import com.milenex.tv.data.account.AccountManager;
import com.milenex.tv.data.net.RestApi;
import com.milenex.tv.data.prefs.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<RestApi> apiProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public UserRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<RestApi> apiProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // The argument order must match the UserRepositoryImpl constructor.
    return new UserRepositoryImpl(
        contextProvider.get(), apiProvider.get(), prefsProvider.get(), accountManagerProvider.get());
  }

  public static Factory<UserRepositoryImpl> create(
      Provider<Context> contextProvider,
      Provider<RestApi> apiProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new UserRepositoryImpl_Factory(contextProvider, apiProvider, prefsProvider, accountManagerProvider);
  }
}

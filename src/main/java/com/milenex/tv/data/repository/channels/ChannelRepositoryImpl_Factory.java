/*
 * Builds ChannelRepositoryImpl instances for Dagger from five providers, one for each constructor
 * argument. The static create method only wraps the providers in a factory. Each get call asks
 * every provider for a value and passes the values to a new repository. Whether those dependencies
 * are shared between repositories depends on the providers, not on this factory.
 */
package com.milenex.tv.data.repository.channels;

import com.milenex.tv.data.net.RestApi;
import com.milenex.tv.data.prefs.AppPreferences;
import com.milenex.tv.data.repository.category.CategoryRepository;
import com.milenex.tv.data.repository.database.DatabaseRepository;
import com.milenex.tv.data.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelRepositoryImpl_Factory implements Factory<ChannelRepositoryImpl> {
  private final Provider<RestApi> apiProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public ChannelRepositoryImpl_Factory(Provider<RestApi> apiProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public ChannelRepositoryImpl get() {
    // A new repository is built on every call, with the arguments in the order api, prefs,
    // category, user, database. Any change to ChannelRepositoryImpl's constructor order has to be
    // repeated here.
    return new ChannelRepositoryImpl(
        apiProvider.get(),
        prefsProvider.get(),
        categoryRepositoryProvider.get(),
        userRepositoryProvider.get(),
        databaseRepositoryProvider.get());
  }

  public static Factory<ChannelRepositoryImpl> create(
      Provider<RestApi> apiProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    // Holds the providers only; no provider is asked for a value until get runs.
    return new ChannelRepositoryImpl_Factory(apiProvider, prefsProvider, categoryRepositoryProvider, userRepositoryProvider, databaseRepositoryProvider);
  }
}

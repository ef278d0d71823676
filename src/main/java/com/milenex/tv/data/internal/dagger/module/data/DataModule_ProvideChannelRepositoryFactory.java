/*
 * Supplies a ChannelRepository by collecting five dependencies from their providers and passing
 * them to DataModule.provideChannelRepository. It is the widest of these factories. Two of its
 * inputs, the user and database repositories, are themselves bindings declared by the same module,
 * so one get() here can set off their construction in turn.
 */
package com.milenex.tv.data.internal.dagger.module.data;

import com.milenex.tv.data.net.RestApi;
import com.milenex.tv.data.prefs.AppPreferences;
import com.milenex.tv.data.repository.category.CategoryRepositoryImpl;
import com.milenex.tv.data.repository.channels.ChannelRepository;
import com.milenex.tv.data.repository.database.DatabaseRepository;
import com.milenex.tv.data.repository.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideChannelRepositoryFactory
    implements Factory<ChannelRepository> {
  private final DataModule module;

  private final Provider<RestApi> apiProvider;

  private final Provider<AppPreferences> prefsProvider;

  /**
   * Keyed on the concrete CategoryRepositoryImpl to match the module method's parameter, so this
   * is not a provider for the CategoryRepository interface binding.
   */
  private final Provider<CategoryRepositoryImpl> categoryRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public DataModule_ProvideChannelRepositoryFactory(
      DataModule module,
      Provider<RestApi> apiProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<CategoryRepositoryImpl> categoryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  /**
   * Providers are queried in the order api, prefs, category, user, database, matching the module
   * signature. If any of them throws, the call stops before the module runs. A null result throws
   * NullPointerException via checkNotNull.
   */
  @Override
  public ChannelRepository get() {
    return Preconditions.checkNotNull(
        module.provideChannelRepository(
            apiProvider.get(),
            prefsProvider.get(),
            categoryRepositoryProvider.get(),
            userRepositoryProvider.get(),
            databaseRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor, and the provider arguments must be given in the same
   * order as the module parameters.
   */
  public static Factory<ChannelRepository> create(
      DataModule module,
      Provider<RestApi> apiProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<CategoryRepositoryImpl> categoryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new DataModule_ProvideChannelRepositoryFactory(
        module,
        apiProvider,
        prefsProvider,
        categoryRepositoryProvider,
        userRepositoryProvider,
        databaseRepositoryProvider);
  }
}

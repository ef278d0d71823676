/*
 * Supplies a CategoryRepository by fetching a RestApi and a UserRepository from their providers
 * and handing both to DataModule.provideCategoryRepository.
 */
package com.milenex.tv.data.internal.dagger.module.data;

import com.milenex.tv.data.net.RestApi;
import com.milenex.tv.data.repository.category.CategoryRepository;
import com.milenex.tv.data.repository.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideCategoryRepositoryFactory
    implements Factory<CategoryRepository> {
  private final DataModule module;

  private final Provider<RestApi> apiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DataModule_ProvideCategoryRepositoryFactory(
      DataModule module,
      Provider<RestApi> apiProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * The API is fetched before the user repository, matching the parameter order. Because the
   * factory keeps no instance, each call yields whatever the module builds at that moment, and a
   * null return fails checkNotNull with a NullPointerException.
   */
  @Override
  public CategoryRepository get() {
    return Preconditions.checkNotNull(
        module.provideCategoryRepository(apiProvider.get(), userRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, but returned under the Factory interface.
   */
  public static Factory<CategoryRepository> create(
      DataModule module,
      Provider<RestApi> apiProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DataModule_ProvideCategoryRepositoryFactory(
        module, apiProvider, userRepositoryProvider);
  }
}

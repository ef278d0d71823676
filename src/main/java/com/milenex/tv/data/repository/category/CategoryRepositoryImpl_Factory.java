/*
 * Dagger factory: each get() builds a new CategoryRepositoryImpl from the current RestApi and
 * UserRepository providers, and that constructor at once sets up the instance's own category
 * cache, so separate instances do not share fetched categories. create() wraps the two providers.
 */
package com.milenex.tv.data.repository.category;

import com.milenex.tv.data.net.RestApi;
import com.milenex.tv.data.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryRepositoryImpl_Factory implements Factory<CategoryRepositoryImpl> {
  private final Provider<RestApi> apiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CategoryRepositoryImpl_Factory(
      Provider<RestApi> apiProvider, Provider<UserRepository> userRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CategoryRepositoryImpl get() {
    return new CategoryRepositoryImpl(apiProvider.get(), userRepositoryProvider.get());
  }

  public static Factory<CategoryRepositoryImpl> create(
      Provider<RestApi> apiProvider, Provider<UserRepository> userRepositoryProvider) {
    return new CategoryRepositoryImpl_Factory(apiProvider, userRepositoryProvider);
  }
}

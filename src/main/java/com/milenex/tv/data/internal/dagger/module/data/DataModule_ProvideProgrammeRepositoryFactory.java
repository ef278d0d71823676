/*
 * Supplies a ProgramRepository by fetching a RestApi from its provider and passing it to
 * DataModule.provideProgrammeRepository.
 */
package com.milenex.tv.data.internal.dagger.module.data;

import com.milenex.tv.data.net.RestApi;
import com.milenex.tv.data.repository.program.ProgramRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideProgrammeRepositoryFactory
    implements Factory<ProgramRepository> {
  private final DataModule module;

  private final Provider<RestApi> restApiProvider;

  public DataModule_ProvideProgrammeRepositoryFactory(
      DataModule module, Provider<RestApi> restApiProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
  }

  /**
   * The only dependency is the API, fetched anew on each call. The factory stores no result, and a
   * null from the module ends in a NullPointerException from checkNotNull.
   */
  @Override
  public ProgramRepository get() {
    return Preconditions.checkNotNull(
        module.provideProgrammeRepository(restApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor.
   */
  public static Factory<ProgramRepository> create(
      DataModule module, Provider<RestApi> restApiProvider) {
    return new DataModule_ProvideProgrammeRepositoryFactory(module, restApiProvider);
  }
}

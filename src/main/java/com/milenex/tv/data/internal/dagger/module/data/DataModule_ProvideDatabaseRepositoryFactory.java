/*
 * Supplies a DatabaseRepository by fetching the BfreeDatabase from its provider and wrapping it
 * through DataModule.provideDatabaseRepository.
 */
package com.milenex.tv.data.internal.dagger.module.data;

import com.milenex.tv.data.database.BfreeDatabase;
import com.milenex.tv.data.repository.database.DatabaseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideDatabaseRepositoryFactory
    implements Factory<DatabaseRepository> {
  private final DataModule module;

  /**
   * Queried once per get() call, and the repository is built on whatever database instance it
   * returns at that time.
   */
  private final Provider<BfreeDatabase> databaseProvider;

  public DataModule_ProvideDatabaseRepositoryFactory(
      DataModule module, Provider<BfreeDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * A null from the module throws NullPointerException with the message below. No instance is kept
   * between calls, so reuse must come from outside this factory.
   */
  @Override
  public DatabaseRepository get() {
    return Preconditions.checkNotNull(
        module.provideDatabaseRepository(databaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseRepository> create(
      DataModule module, Provider<BfreeDatabase> databaseProvider) {
    return new DataModule_ProvideDatabaseRepositoryFactory(module, databaseProvider);
  }
}

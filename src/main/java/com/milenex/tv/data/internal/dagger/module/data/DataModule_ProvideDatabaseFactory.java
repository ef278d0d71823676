/*
 * Supplies a BfreeDatabase by getting a Context from its provider and passing it to
 * DataModule.provideDatabase.
 */
package com.milenex.tv.data.internal.dagger.module.data;

import android.content.Context;

import com.milenex.tv.data.database.BfreeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideDatabaseFactory implements Factory<BfreeDatabase> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideDatabaseFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BfreeDatabase get() {
    return Preconditions.checkNotNull(
        module.provideDatabase(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, returned as the Factory interface.
   */
  public static Factory<BfreeDatabase> create(
      DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideDatabaseFactory(module, contextProvider);
  }
}

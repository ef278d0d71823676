/*
 * Adapts AppModule.provideTimeManager to the Factory interface and rejects a null result with a
 * NullPointerException.
 */
package com.milenex.tv.data.internal.dagger.module.app;

import com.milenex.tv.presentation.view.util.TimerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideTimeManagerFactory implements Factory<TimerManager> {
  private final AppModule module;

  public AppModule_ProvideTimeManagerFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Each call makes the module build a new TimerManager, so this class keeps no instance of its
   * own.
   */
  @Override
  public TimerManager get() {
    return Preconditions.checkNotNull(
        module.provideTimeManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TimerManager> create(AppModule module) {
    return new AppModule_ProvideTimeManagerFactory(module);
  }
}

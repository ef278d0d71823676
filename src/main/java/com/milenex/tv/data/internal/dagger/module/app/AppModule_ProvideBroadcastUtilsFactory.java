/*
 * Adapts AppModule.provideBroadcastUtils to the Factory interface and rejects a null result with a
 * NullPointerException.
 */
package com.milenex.tv.data.internal.dagger.module.app;

import com.milenex.tv.presentation.view.util.BroadcastUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBroadcastUtilsFactory implements Factory<BroadcastUtils> {
  private final AppModule module;

  public AppModule_ProvideBroadcastUtilsFactory(AppModule module) {
    this.module = module;
  }

  /**
   * The module constructs a fresh BroadcastUtils on each call, so sharing one instance has to
   * happen outside this class.
   */
  @Override
  public BroadcastUtils get() {
    return Preconditions.checkNotNull(
        module.provideBroadcastUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BroadcastUtils> create(AppModule module) {
    return new AppModule_ProvideBroadcastUtilsFactory(module);
  }
}

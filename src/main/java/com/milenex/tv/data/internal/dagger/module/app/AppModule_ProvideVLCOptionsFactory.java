/*
 * Builds VLCOptions by getting a Context from its provider and passing it to
 * AppModule.provideVLCOptions, and rejects a null result with a NullPointerException.
 */
package com.milenex.tv.data.internal.dagger.module.app;

import android.content.Context;

import com.milenex.tv.presentation.view.screen.player.util.VLCOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideVLCOptionsFactory implements Factory<VLCOptions> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideVLCOptionsFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The context comes from contextProvider rather than from the module's field, so the provider
   * given to create decides which Context reaches VLCOptions.
   */
  @Override
  public VLCOptions get() {
    return Preconditions.checkNotNull(
        module.provideVLCOptions(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VLCOptions> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideVLCOptionsFactory(module, contextProvider);
  }
}

/*
 * Builds a VLCInstance from two inputs that come through providers, a Context and VLCOptions, and
 * passes both to AppModule.provideVlcIntance. A null result raises a NullPointerException.
 */
package com.milenex.tv.data.internal.dagger.module.app;

import android.content.Context;

import com.milenex.tv.presentation.view.screen.player.util.VLCInstance;
import com.milenex.tv.presentation.view.screen.player.util.VLCOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideVlcIntanceFactory implements Factory<VLCInstance> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<VLCOptions> vlcOptionsProvider;

  public AppModule_ProvideVlcIntanceFactory(AppModule module,
      Provider<Context> contextProvider, Provider<VLCOptions> vlcOptionsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.vlcOptionsProvider = vlcOptionsProvider;
  }

  /**
   * Both providers are called in argument order, Context first and then VLCOptions. Any work the
   * options provider does to build its value happens during this call, so an error from either
   * provider surfaces here.
   */
  @Override
  public VLCInstance get() {
    return Preconditions.checkNotNull(
        module.provideVlcIntance(contextProvider.get(), vlcOptionsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same three arguments as the constructor, in the same order.
   */
  public static Factory<VLCInstance> create(AppModule module,
      Provider<Context> contextProvider, Provider<VLCOptions> vlcOptionsProvider) {
    return new AppModule_ProvideVlcIntanceFactory(module, contextProvider, vlcOptionsProvider);
  }
}

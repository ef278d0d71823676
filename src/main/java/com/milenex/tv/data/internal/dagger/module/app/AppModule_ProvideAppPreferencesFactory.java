/*
 * Adapts AppModule.provideAppPreferences to the Factory interface and rejects a null result with a
 * NullPointerException.
 */
package com.milenex.tv.data.internal.dagger.module.app;

import com.milenex.tv.data.prefs.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppPreferencesFactory implements Factory<AppPreferences> {
  private final AppModule module;

  public AppModule_ProvideAppPreferencesFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Each get asks the module again, and the module builds a new AppPreferences every time it is
   * called.
   */
  @Override
  public AppPreferences get() {
    return Preconditions.checkNotNull(
        module.provideAppPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppPreferences> create(AppModule module) {
    return new AppModule_ProvideAppPreferencesFactory(module);
  }
}

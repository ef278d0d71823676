/*
 * Adapts RestApiModule.provideRestApi to the Factory interface and rejects a null result with a
 * NullPointerException.
 */
package com.milenex.tv.data.internal.dagger.module;

import com.milenex.tv.data.net.RestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestApiModule_ProvideRestApiFactory implements Factory<RestApi> {
  private final RestApiModule module;

  public RestApiModule_ProvideRestApiFactory(RestApiModule module) {
    this.module = module;
  }

  /**
   * No caching happens here, so each call asks the module for a RestApi again.
   */
  @Override
  public RestApi get() {
    return Preconditions.checkNotNull(
        module.provideRestApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestApi> create(RestApiModule module) {
    return new RestApiModule_ProvideRestApiFactory(module);
  }
}

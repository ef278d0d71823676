/*
 * Adapts RestApiModule.provideBillingApi to the Factory interface and fails with a
 * NullPointerException carrying the message below if the module returns null.
 */
package com.milenex.tv.data.internal.dagger.module;

import com.milenex.tv.data.net.BillingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestApiModule_ProvideBillingApiFactory
    implements Factory<BillingApi> {
  private final RestApiModule module;

  public RestApiModule_ProvideBillingApiFactory(RestApiModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so each call invokes provideBillingApi again.
   */
  @Override
  public BillingApi get() {
    return Preconditions.checkNotNull(
        module.provideBillingApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<BillingApi> create(RestApiModule module) {
    return new RestApiModule_ProvideBillingApiFactory(module);
  }
}

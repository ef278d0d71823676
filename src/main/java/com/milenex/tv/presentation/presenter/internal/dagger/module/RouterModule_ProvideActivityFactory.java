package com.milenex.tv.presentation.presenter.internal.dagger.module;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the FragmentActivity that the RouterModule was built with. The module returns the same
 * instance on every get().
 */
public final class RouterModule_ProvideActivityFactory implements Factory<FragmentActivity> {
  private final RouterModule module;

  public RouterModule_ProvideActivityFactory(RouterModule module) {  
    this.module = module;
  }

  @Override
  public FragmentActivity get() {  
    // A null activity from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentActivity> create(RouterModule module) {  
    return new RouterModule_ProvideActivityFactory(module);
  }
}

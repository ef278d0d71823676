/*
 * Adapts RouterModule.provideNewRouter to Dagger's Factory interface. It holds the module and a
 * FragmentActivity provider, and builds a NavigationRouter from that activity on each request.
 */
package com.milenex.tv.presentation.presenter.internal.dagger.module;

import android.support.v4.app.FragmentActivity;

import com.milenex.tv.presentation.view.screen.navigation.NavigationRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouterModule_ProvideNewRouterFactory implements Factory<NavigationRouter> {
  private final RouterModule module;

  /**
   * Resolved on each get(), so the router is built with whatever activity the graph supplies at
   * that moment.
   */
  private final Provider<FragmentActivity> activityProvider;

  public RouterModule_ProvideNewRouterFactory(RouterModule module, Provider<FragmentActivity> activityProvider) {  
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public NavigationRouter get() {  
    // Asks the provider for the activity and passes it to the module. A null router is turned into
    // a NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideNewRouter(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigationRouter> create(RouterModule module, Provider<FragmentActivity> activityProvider) {  
    return new RouterModule_ProvideNewRouterFactory(module, activityProvider);
  }
}

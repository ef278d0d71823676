/*
 * Wraps PresenterModule.providesPlayerPresenter as a Dagger Factory. That method takes no
 * arguments, so the factory holds only the module.
 */
package com.milenex.tv.presentation.presenter.internal.dagger.module;

import com.milenex.tv.presentation.view.screen.player.presenter.PlayerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesPlayerPresenterFactory implements Factory<PlayerPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesPlayerPresenterFactory(PresenterModule module) {  
    this.module = module;
  }

  @Override
  public PlayerPresenter get() {  
    // Calls the module on each request and throws a NullPointerException with the message below if
    // it returns null.
    return Preconditions.checkNotNull(
        module.providesPlayerPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayerPresenter> create(PresenterModule module) {  
    return new PresenterModule_ProvidesPlayerPresenterFactory(module);
  }
}

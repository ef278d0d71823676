/*
 * Adapts PresenterModule.provideAllProgramsPresenter to Dagger's Factory interface. That method
 * takes no arguments, so the factory needs only the module instance.
 */
package com.milenex.tv.presentation.presenter.internal.dagger.module;

import com.milenex.tv.presentation.presenter.AllProgramsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideAllProgramsPresenterFactory implements Factory<AllProgramsPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideAllProgramsPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public AllProgramsPresenter get() {  
    // Each call runs the module method again and throws a NullPointerException with the message
    // below if it returns null.
    return Preconditions.checkNotNull(
        module.provideAllProgramsPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllProgramsPresenter> create(PresenterModule module) {  
    return new PresenterModule_ProvideAllProgramsPresenterFactory(module);
  }
}

/*
 * Adapts PresenterModule.provideProfilePresenter to Dagger's Factory interface. It supplies a
 * ProfilePresenter built from an AccountManager taken from a provider at request time.
 */
package com.milenex.tv.presentation.presenter.internal.dagger.module;

import com.milenex.tv.data.account.AccountManager;
import com.milenex.tv.presentation.presenter.ProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideProfilePresenterFactory implements Factory<ProfilePresenter> {
  private final PresenterModule module;

  /**
   * The AccountManager stays unresolved until get() runs.
   */
  private final Provider<AccountManager> managerProvider;

  public PresenterModule_ProvideProfilePresenterFactory(PresenterModule module, Provider<AccountManager> managerProvider) {  
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public ProfilePresenter get() {  
    // Each call asks the provider for an AccountManager and the module for a new presenter. It
    // throws a NullPointerException with the message below if that presenter is null.
    return Preconditions.checkNotNull(
        module.provideProfilePresenter(managerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfilePresenter> create(PresenterModule module, Provider<AccountManager> managerProvider) {  
    return new PresenterModule_ProvideProfilePresenterFactory(module, managerProvider);
  }
}

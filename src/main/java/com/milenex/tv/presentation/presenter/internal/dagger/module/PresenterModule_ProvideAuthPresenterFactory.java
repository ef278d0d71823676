/*
 * Adapts PresenterModule.provideAuthPresenter to Dagger's Factory interface. It keeps the module
 * and a provider for AccountManager, and builds an AuthPresenter each time get() is called.
 */
package com.milenex.tv.presentation.presenter.internal.dagger.module;

import com.milenex.tv.data.account.AccountManager;
import com.milenex.tv.presentation.presenter.register.AuthPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideAuthPresenterFactory implements Factory<AuthPresenter> {
  private final PresenterModule module;

  /**
   * Nothing is fetched from this provider when the factory is created; it is only queried inside
   * get().
   */
  private final Provider<AccountManager> accountManagerProvider;

  public PresenterModule_ProvideAuthPresenterFactory(PresenterModule module, Provider<AccountManager> accountManagerProvider) {  
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public AuthPresenter get() {  
    // Pulls an AccountManager from the provider on every call and hands it to the module. A null
    // presenter is rejected with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideAuthPresenter(accountManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthPresenter> create(PresenterModule module, Provider<AccountManager> accountManagerProvider) {  
    return new PresenterModule_ProvideAuthPresenterFactory(module, accountManagerProvider);
  }
}

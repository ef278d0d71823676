/*
 * Builds ForgotPasswordPresenter instances for Dagger by forwarding to
 * PresenterModule.provideForgotPasswordPresenter. The UserRepository it needs is fetched through a
 * Provider only when get() runs.
 */
package com.milenex.tv.presentation.presenter.internal.dagger.module;

import com.milenex.tv.data.repository.user.UserRepository;
import com.milenex.tv.presentation.presenter.register.ForgotPasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideForgotPasswordPresenterFactory implements Factory<ForgotPasswordPresenter> {
  private final PresenterModule module;

  /**
   * Keeping a Provider here lets the factory exist before any UserRepository has been created.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public PresenterModule_ProvideForgotPasswordPresenterFactory(PresenterModule module, Provider<UserRepository> userRepositoryProvider) {  
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {  
    // Every call produces a fresh module call with a freshly resolved repository. A null result
    // from the module ends in a NullPointerException carrying the message shown.
    return Preconditions.checkNotNull(
        module.provideForgotPasswordPresenter(userRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForgotPasswordPresenter> create(PresenterModule module, Provider<UserRepository> userRepositoryProvider) {  
    return new PresenterModule_ProvideForgotPasswordPresenterFactory(module, userRepositoryProvider);
  }
}

/*
 * Adapts PresenterModule.provideNewSignUpPresenter to Dagger's Factory interface. It supplies a
 * SignUpPresenter built from a UserRepository that is resolved per request.
 */
package com.milenex.tv.presentation.presenter.internal.dagger.module;

import com.milenex.tv.data.repository.user.UserRepository;
import com.milenex.tv.presentation.presenter.register.SignUpPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideNewSignUpPresenterFactory implements Factory<SignUpPresenter> {
  private final PresenterModule module;

  /**
   * Only a provider is stored, so creating this factory does not force a UserRepository to exist
   * yet.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public PresenterModule_ProvideNewSignUpPresenterFactory(PresenterModule module, Provider<UserRepository> userRepositoryProvider) {  
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SignUpPresenter get() {  
    // The repository is fetched on each call and passed to the module. A null presenter is turned
    // into a NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideNewSignUpPresenter(userRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignUpPresenter> create(PresenterModule module, Provider<UserRepository> userRepositoryProvider) {  
    return new PresenterModule_ProvideNewSignUpPresenterFactory(module, userRepositoryProvider);
  }
}

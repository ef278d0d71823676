/*
 * Makes PresenterModule.provideProgramsPresenter available to Dagger as a Factory of
 * ProgramsListPresenter. The ChannelRepository dependency is held as a provider and resolved only
 * when a presenter is asked for.
 */
package com.milenex.tv.presentation.presenter.internal.dagger.module;

import com.milenex.tv.data.repository.channels.ChannelRepository;
import com.milenex.tv.presentation.presenter.ProgramsListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideProgramsPresenterFactory implements Factory<ProgramsListPresenter> {
  private final PresenterModule module;

  /**
   * The factory's only dependency besides the module; it is queried fresh inside each get().
   */
  private final Provider<ChannelRepository> channelRepositoryProvider;

  public PresenterModule_ProvideProgramsPresenterFactory(PresenterModule module, Provider<ChannelRepository> channelRepositoryProvider) {  
    this.module = module;
    this.channelRepositoryProvider = channelRepositoryProvider;
  }

  @Override
  public ProgramsListPresenter get() {  
    // Fetches the repository, calls the module method with it, and throws a NullPointerException
    // carrying the message shown if the module hands back null.
    return Preconditions.checkNotNull(
        module.provideProgramsPresenter(channelRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProgramsListPresenter> create(PresenterModule module, Provider<ChannelRepository> channelRepositoryProvider) {  
    return new PresenterModule_ProvideProgramsPresenterFactory(module, channelRepositoryProvider);
  }
}

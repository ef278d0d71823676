/*
 * Turns PresenterModule.provideChannelsInCategoryPresenter into a Dagger Factory. The
 * ChannelRepository comes from a provider held as a field, so the repository is resolved each time
 * a presenter is requested, not when the factory is built.
 */
package com.milenex.tv.presentation.presenter.internal.dagger.module;

import com.milenex.tv.data.repository.channels.ChannelRepository;
import com.milenex.tv.presentation.presenter.ChannelsInCategoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideChannelsInCategoryPresenterFactory implements Factory<ChannelsInCategoryPresenter> {
  private final PresenterModule module;

  /**
   * Whether repeated get() calls on this provider return one shared repository depends on how that
   * repository is bound, not on this class.
   */
  private final Provider<ChannelRepository> channelRepositoryProvider;

  public PresenterModule_ProvideChannelsInCategoryPresenterFactory(PresenterModule module, Provider<ChannelRepository> channelRepositoryProvider) {  
    this.module = module;
    this.channelRepositoryProvider = channelRepositoryProvider;
  }

  @Override
  public ChannelsInCategoryPresenter get() {  
    // The repository is obtained first and passed to the module method. If the method returns
    // null, checkNotNull throws a NullPointerException instead of handing null to the caller.
    return Preconditions.checkNotNull(
        module.provideChannelsInCategoryPresenter(channelRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChannelsInCategoryPresenter> create(PresenterModule module, Provider<ChannelRepository> channelRepositoryProvider) {  
    return new PresenterModule_ProvideChannelsInCategoryPresenterFactory(module, channelRepositoryProvider);
  }
}

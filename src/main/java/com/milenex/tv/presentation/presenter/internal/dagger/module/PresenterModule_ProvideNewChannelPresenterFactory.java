/*
 * Builds HomePresenter instances for Dagger by forwarding to
 * PresenterModule.provideNewChannelPresenter. It holds one provider per dependency and resolves
 * both on each get(). The class name comes from the module method's name, not from the
 * HomePresenter type it returns.
 */
package com.milenex.tv.presentation.presenter.internal.dagger.module;

import com.milenex.tv.data.repository.category.CategoryRepository;
import com.milenex.tv.data.repository.channels.ChannelRepository;
import com.milenex.tv.presentation.presenter.HomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideNewChannelPresenterFactory implements Factory<HomePresenter> {
  private final PresenterModule module;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  /**
   * The providers are kept in the same order as the module method's parameters: channel
   * repository, then category repository.
   */
  public PresenterModule_ProvideNewChannelPresenterFactory(PresenterModule module, Provider<ChannelRepository> channelRepositoryProvider, Provider<CategoryRepository> categoryRepositoryProvider) {  
    this.module = module;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public HomePresenter get() {  
    // Java evaluates arguments left to right, so the ChannelRepository is resolved before the
    // CategoryRepository. If the first provider throws, the second is never asked. A null result
    // from the module raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideNewChannelPresenter(channelRepositoryProvider.get(), categoryRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomePresenter> create(PresenterModule module, Provider<ChannelRepository> channelRepositoryProvider, Provider<CategoryRepository> categoryRepositoryProvider) {  
    return new PresenterModule_ProvideNewChannelPresenterFactory(module, channelRepositoryProvider, categoryRepositoryProvider);
  }
}

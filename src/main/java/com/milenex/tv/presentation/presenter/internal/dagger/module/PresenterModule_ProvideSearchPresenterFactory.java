/*
 * Makes PresenterModule.provideSearchPresenter available as a Dagger Factory of SearchPresenter.
 * It holds a channel repository provider and a category repository provider, and resolves both on
 * every get().
 */
package com.milenex.tv.presentation.presenter.internal.dagger.module;

import com.milenex.tv.data.repository.category.CategoryRepository;
import com.milenex.tv.data.repository.channels.ChannelRepository;
import com.milenex.tv.presentation.presenter.SearchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideSearchPresenterFactory implements Factory<SearchPresenter> {
  private final PresenterModule module;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  /**
   * The providers are stored channel-first, matching the module method's parameter order rather
   * than SearchPresenter's constructor order.
   */
  public PresenterModule_ProvideSearchPresenterFactory(PresenterModule module, Provider<ChannelRepository> channelRepositoryProvider, Provider<CategoryRepository> categoryRepositoryProvider) {  
    this.module = module;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public SearchPresenter get() {  
    // The channel repository is resolved before the category repository and both are passed to the
    // module in that order. The module then swaps them for the constructor. A null result throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSearchPresenter(channelRepositoryProvider.get(), categoryRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchPresenter> create(PresenterModule module, Provider<ChannelRepository> channelRepositoryProvider, Provider<CategoryRepository> categoryRepositoryProvider) {  
    return new PresenterModule_ProvideSearchPresenterFactory(module, channelRepositoryProvider, categoryRepositoryProvider);
  }
}

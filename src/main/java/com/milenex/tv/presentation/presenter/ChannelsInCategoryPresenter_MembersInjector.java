/*
 * Injects a ChannelRepository into a ChannelsInCategoryPresenter through setChannelRepository,
 * asking the provider for a value on each injectMembers call.
 */
package com.milenex.tv.presentation.presenter;

import com.milenex.tv.data.repository.channels.ChannelRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelsInCategoryPresenter_MembersInjector
    implements MembersInjector<ChannelsInCategoryPresenter> {
  private final Provider<ChannelRepository> channelRepositoryProvider;

  public ChannelsInCategoryPresenter_MembersInjector(
      Provider<ChannelRepository> channelRepositoryProvider) {
    this.channelRepositoryProvider = channelRepositoryProvider;
  }

  public static MembersInjector<ChannelsInCategoryPresenter> create(
      Provider<ChannelRepository> channelRepositoryProvider) {
    return new ChannelsInCategoryPresenter_MembersInjector(channelRepositoryProvider);
  }

  @Override
  public void injectMembers(ChannelsInCategoryPresenter instance) {
    // A null target fails with a NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setChannelRepository(channelRepositoryProvider.get());
  }

}

/*
 * Injects a ChannelRepository into an AllProgramsPresenter through setModel, asking the provider
 * for a value on each injectMembers call.
 */
package com.milenex.tv.presentation.presenter;

import com.milenex.tv.data.repository.channels.ChannelRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllProgramsPresenter_MembersInjector
    implements MembersInjector<AllProgramsPresenter> {
  private final Provider<ChannelRepository> modelProvider;

  public AllProgramsPresenter_MembersInjector(Provider<ChannelRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<AllProgramsPresenter> create(
      Provider<ChannelRepository> modelProvider) {
    return new AllProgramsPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(AllProgramsPresenter instance) {
    // A null target fails with a NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setModel(modelProvider.get());
  }

}

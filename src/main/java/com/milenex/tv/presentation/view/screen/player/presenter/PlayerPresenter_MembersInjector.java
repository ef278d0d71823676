/*
 * Supplies PlayerPresenter's repository and interactor for Dagger through the presenter's setter
 * methods. injectMembers takes one value from each provider and calls setChannelRepository, then
 * setProgrammeInteractor. The two static inject methods each set a single dependency from a
 * provider the caller passes in.
 */
package com.milenex.tv.presentation.view.screen.player.presenter;

import com.milenex.tv.data.interactors.ProgrammeInteractor;
import com.milenex.tv.data.repository.channels.ChannelRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerPresenter_MembersInjector implements MembersInjector<PlayerPresenter> {
  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<ProgrammeInteractor> programmeInteractorProvider;

  public PlayerPresenter_MembersInjector(
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<ProgrammeInteractor> programmeInteractorProvider) {
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.programmeInteractorProvider = programmeInteractorProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<PlayerPresenter> create(
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<ProgrammeInteractor> programmeInteractorProvider) {
    return new PlayerPresenter_MembersInjector(channelRepositoryProvider, programmeInteractorProvider);
  }

  @Override
  public void injectMembers(PlayerPresenter instance) {
    // A null target throws NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setChannelRepository(channelRepositoryProvider.get());
    instance.setProgrammeInteractor(programmeInteractorProvider.get());
  }

  /**
   * Sets only the repository and leaves the interactor untouched. The caller supplies the
   * provider, and one value is taken from it per call.
   */
  public static void injectSetChannelRepository(
      PlayerPresenter instance, Provider<ChannelRepository> channelRepositoryProvider) {
    instance.setChannelRepository(channelRepositoryProvider.get());
  }

  /**
   * Sets only the programme interactor in the same way, leaving the repository as it was.
   */
  public static void injectSetProgrammeInteractor(
      PlayerPresenter instance, Provider<ProgrammeInteractor> programmeInteractorProvider) {
    instance.setProgrammeInteractor(programmeInteractorProvider.get());
  }
}

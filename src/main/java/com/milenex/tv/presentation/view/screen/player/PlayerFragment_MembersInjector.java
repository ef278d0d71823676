/*
 * Supplies a PlayerFragment's dependencies for Dagger. The three providers are held from
 * construction, and injectMembers takes one value from each and hands it to the fragment through
 * its setters: presenter first, then the VLC instance, then the timer manager.
 */
package com.milenex.tv.presentation.view.screen.player;

import com.milenex.tv.presentation.view.screen.player.presenter.PlayerPresenter;
import com.milenex.tv.presentation.view.screen.player.util.VLCInstance;
import com.milenex.tv.presentation.view.util.TimerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerFragment_MembersInjector implements MembersInjector<PlayerFragment> {
  private final Provider<PlayerPresenter> presenterProvider;

  private final Provider<VLCInstance> vlcInstanceProvider;

  private final Provider<TimerManager> timerManagerProvider;

  public PlayerFragment_MembersInjector(
      Provider<PlayerPresenter> presenterProvider,
      Provider<VLCInstance> vlcInstanceProvider,
      Provider<TimerManager> timerManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.vlcInstanceProvider = vlcInstanceProvider;
    this.timerManagerProvider = timerManagerProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<PlayerFragment> create(
      Provider<PlayerPresenter> presenterProvider,
      Provider<VLCInstance> vlcInstanceProvider,
      Provider<TimerManager> timerManagerProvider) {
    return new PlayerFragment_MembersInjector(
        presenterProvider, vlcInstanceProvider, timerManagerProvider);
  }

  @Override
  public void injectMembers(PlayerFragment instance) {
    // A null target fails fast with NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the fragment gets a shared or a fresh object
    // depends on how that provider is scoped.
    instance.setPresenter(presenterProvider.get());
    instance.setVlcInstance(vlcInstanceProvider.get());
    instance.setTimerManager(timerManagerProvider.get());
  }
}

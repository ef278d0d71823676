/*
 * Injects the presenter into ChannelsInCategoryFragment by calling its setter with a value taken
 * from the provider.
 */
package com.milenex.tv.presentation.view.screen.channels;

import com.milenex.tv.presentation.presenter.ChannelsInCategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelsInCategoryFragment_MembersInjector 
    implements MembersInjector<ChannelsInCategoryFragment> {
  /**
   * The provider decides whether each injection gets a new or a shared presenter.
   */
  private final Provider<ChannelsInCategoryPresenter> presenterProvider;

  public ChannelsInCategoryFragment_MembersInjector(
      Provider<ChannelsInCategoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChannelsInCategoryFragment> create(
      Provider<ChannelsInCategoryPresenter> presenterProvider) {
    return new ChannelsInCategoryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChannelsInCategoryFragment instance) {
    // A null target fails at once with a NullPointerException instead of a later failure in the
    // setter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider once per injection.
    instance.setPresenter(presenterProvider.get());
  }

}

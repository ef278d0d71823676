/*
 * Supplies AllProgramsFragment with its presenter: each injectMembers call takes a presenter from
 * the provider and passes it to setPresenter. Whether that is a new or a shared instance is up to
 * the provider.
 */
package com.milenex.tv.presentation.view.screen.programs;

import com.milenex.tv.presentation.presenter.AllProgramsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllProgramsFragment_MembersInjector
    implements MembersInjector<AllProgramsFragment> {
  private final Provider<AllProgramsPresenter> presenterProvider;

  public AllProgramsFragment_MembersInjector(Provider<AllProgramsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AllProgramsFragment> create(
      Provider<AllProgramsPresenter> presenterProvider) {
    return new AllProgramsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AllProgramsFragment instance) {
    // A null fragment is rejected with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setPresenter(presenterProvider.get());
  }
}

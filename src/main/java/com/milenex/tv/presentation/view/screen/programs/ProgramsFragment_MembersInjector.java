/*
 * Supplies ProgramsFragment with its presenter: each injectMembers call takes a presenter from the
 * provider and passes it to setPresenter. Whether that is a new or a shared instance is up to the
 * provider.
 */
package com.milenex.tv.presentation.view.screen.programs;

import com.milenex.tv.presentation.presenter.ProgramsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramsFragment_MembersInjector
    implements MembersInjector<ProgramsFragment> {
  private final Provider<ProgramsListPresenter> presenterProvider;

  public ProgramsFragment_MembersInjector(Provider<ProgramsListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProgramsFragment> create(
      Provider<ProgramsListPresenter> presenterProvider) {
    return new ProgramsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProgramsFragment instance) {
    // A null fragment is rejected with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setPresenter(presenterProvider.get());
  }
}

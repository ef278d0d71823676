/*
 * Injects a SearchFragment by taking a SearchPresenter from the provider and passing it to
 * setPresenter, and throws NullPointerException for a null fragment. Each injectMembers call asks
 * the provider again, so whether fragments share a presenter depends on that provider.
 */
package com.milenex.tv.presentation.view.screen.search;

import com.milenex.tv.presentation.presenter.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<SearchPresenter> presenterProvider;

  public SearchFragment_MembersInjector(Provider<SearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<SearchPresenter> presenterProvider) {
    return new SearchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setPresenter(presenterProvider.get());
  }
}

/*
 * Presenter for the authentication screen. Once the base class has attached the view in initState,
 * it tells the view to show its tutorial fragment, and it exposes the AccountManager passed to the
 * constructor through a getter.
 */
package com.milenex.tv.presentation.presenter.register;

import android.os.Bundle;

import com.milenex.tv.data.account.AccountManager;
import com.milenex.tv.presentation.presenter.BasePresenter;
import com.milenex.tv.presentation.view.screen.register.AuthView;

public class AuthPresenter extends BasePresenter<AuthView> {

	private AccountManager accountManager;

	public AuthPresenter(AccountManager accountManager) {
		this.accountManager = accountManager;
	}

	@Override
	public void initState(AuthView view, Bundle state) {
		super.initState(view, state);
		getView().openTutorialFragment();
	}

	public AccountManager getAccountManager() {
		return accountManager;
	}
}

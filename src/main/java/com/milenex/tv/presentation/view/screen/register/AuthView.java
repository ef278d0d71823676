/*
 * The contract the auth presenter drives: moving between auth pages, leaving for the main screen,
 * showing the expired-account dialog or a message, and reaching the account manager.
 */
package com.milenex.tv.presentation.view.screen.register;

import com.milenex.tv.data.account.AccountManager;
import com.milenex.tv.presentation.view.BaseView;

public interface AuthView extends BaseView {
    void openTutorialFragment();

    void openSignInFragment();

    void openSignUpFragment();

    void openForgotPasswordFragment();

    void openSubscribeFragment();

    void openMainActivity();

    void showExpiredForThisAccountDialog();

    void showMessage(String message);

    AccountManager getAccountManager();
}

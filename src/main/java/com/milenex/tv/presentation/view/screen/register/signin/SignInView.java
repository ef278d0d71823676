package com.milenex.tv.presentation.view.screen.register.signin;

import com.milenex.tv.presentation.view.BaseView;

/**
 * Callbacks the sign-in presenter uses to drive the login form.
 */
public interface SignInView extends BaseView {
    void enableLoginButton();

    void disableLoginButton();

    void showProgress();

    void hideProgress();

    void successLogin();

    void showMessage(String message);
}

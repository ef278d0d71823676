package com.milenex.tv.presentation.view.screen.register.forgot;

import com.milenex.tv.presentation.view.BaseView;

/**
 * Callbacks the reset-password presenter uses to drive the form screen.
 */
public interface ForgotPasswordView extends BaseView {
    void enableResetButton();

    void disableResetButton();

    void showProgress();

    void hideProgress();

    void passwordWasSent();

    void showMessage(String message);
}

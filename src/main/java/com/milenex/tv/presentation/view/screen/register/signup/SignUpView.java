/*
 * Callbacks the sign-up presenter drives: toggling the register button, showing errors and
 * progress, and reporting successful account creation.
 */
package com.milenex.tv.presentation.view.screen.register.signup;

import com.milenex.tv.presentation.view.BaseView;

public interface SignUpView extends BaseView {
    void enableRegisterButton();

    void disableRegisterButton();

    void showError(String message);

    void showProgress();

    void hideProgress();

    void successCreate();
}

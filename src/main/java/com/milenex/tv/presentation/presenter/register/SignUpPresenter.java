/*
 * Presenter for the registration screen. updateButton enables registration only when all three
 * fields have text and the terms box is checked. signUp first validates the fields locally and
 * only then calls UserRepository.signup on an io thread. Local validation failures and server
 * errors both go through ErrorMessageFactory to showError. Validation failures are represented as
 * exceptions so that they share that message path.
 */
package com.milenex.tv.presentation.presenter.register;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.milenex.tv.BfreeApplication;
import com.milenex.tv.data.net.exception.EqualPasswordsException;
import com.milenex.tv.data.net.exception.PasswordMinSizeException;
import com.milenex.tv.data.net.exception.RegistrationAllFieldsRequiredException;
import com.milenex.tv.data.repository.user.UserRepository;
import com.milenex.tv.presentation.exception.ErrorMessageFactory;
import com.milenex.tv.presentation.presenter.BasePresenter;
import com.milenex.tv.presentation.view.screen.register.signup.SignUpView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignUpPresenter extends BasePresenter<SignUpView> {

	private final UserRepository userRepository;

	public SignUpPresenter(@NonNull UserRepository userRepository) {
		this.userRepository = userRepository;
	}

	@Override
	public void initState(SignUpView view, Bundle state) {
		super.initState(view, state);
		BfreeApplication.getDataComponent().inject(this);
	}

	public void updateButton(String email, String psw, String repeatPsw, boolean termsChecked) {
		if (email.isEmpty() || psw.isEmpty() || repeatPsw.isEmpty() || !termsChecked) {
			getView().disableRegisterButton();
		} else {
			getView().enableRegisterButton();
		}
	}

	public void signUp(String email, String psw, String repeatPsw) {
		// A non-null result means validation failed; no progress is shown and no request is sent.
		RuntimeException e = validateFields(email, psw, repeatPsw);
		if (e == null) {
			getView().showProgress();
			// The email value is passed as both of the first two arguments of signup.
			userRepository.signup(email, email, psw).compose(getView().bindToLifecycle())
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(user -> {
						getView().successCreate();
					}, throwable -> {
						getView().hideProgress();
						getView().showError(ErrorMessageFactory.create(getView().getContext(), throwable));
					});
		} else {
			getView().showError(ErrorMessageFactory.create(getView().getContext(), e));
		}
	}

	@Nullable
	private RuntimeException validateFields(String email, String psw, String repeatPsw) {
		RuntimeException exception = null;
		if (!checkAllFieldsFilled(email, psw, repeatPsw)) {
			exception = new RegistrationAllFieldsRequiredException();
		} else if (!checkMinSize(psw)) {
			exception = new PasswordMinSizeException();
		} else if (!checkPasswords(psw, repeatPsw)) {
			exception = new EqualPasswordsException();
		}
		return exception;
	}

	private boolean checkMinSize(String psw) {
		// Minimum length is 8 chars: "abcdefg" (7) fails and "abcdefgh" (8) passes.
		return psw.length() >= 8;
	}

	private boolean checkPasswords(String psw, String repeat) {
		// Exact, case-sensitive comparison, so "Password1" and "password1" do not match.
		return psw.equals(repeat);
	}

	private boolean checkAllFieldsFilled(String email, String psw, String repeatPsw) {
		return !(email.isEmpty() || psw.isEmpty() || repeatPsw.isEmpty());
	}

	public void onTermsClick() {
		getView().showError("Terms!");
	}

	public void onPolicyClick() {
		getView().showError("Policy!");
	}
}

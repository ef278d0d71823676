/*
 * Presenter for the password-reset screen. updateButton keeps the reset button enabled only while
 * the email field has text. resetPassword sends the email to UserRepository on an io thread and
 * delivers the boolean result on the main thread. The result drives the view's progress indicator
 * and its success or error message.
 */
package com.milenex.tv.presentation.presenter.register;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.milenex.tv.BfreeApplication;
import com.milenex.tv.data.repository.user.UserRepository;
import com.milenex.tv.presentation.exception.ErrorMessageFactory;
import com.milenex.tv.presentation.presenter.BasePresenter;
import com.milenex.tv.presentation.view.screen.register.forgot.ForgotPasswordView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordView> {

	@NonNull
	private final UserRepository userRepository;

	public ForgotPasswordPresenter(@NonNull UserRepository userRepository) {
		this.userRepository = userRepository;
	}

	@Override
	public void initState(ForgotPasswordView view, Bundle state) {
		super.initState(view, state);
		BfreeApplication.getDataComponent().inject(this);
	}

	public void resetPassword(String email) {
		getView().showProgress();
		// bindToLifecycle ties the request to the view's lifecycle, so a result arriving after the
		// view has gone is not delivered to it.
		userRepository.resetPassword(email).compose(getView().bindToLifecycle())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(passwordWasSend -> {
					// A false result only hides the progress indicator; no message is shown in
					// that case.
					if (passwordWasSend) {
						getView().passwordWasSent();
					}
					getView().hideProgress();
				}, error -> {
					// Errors hide progress first, then ErrorMessageFactory turns the throwable
					// into text for the user using the view's Context.
					getView().hideProgress();
					getView().showMessage(ErrorMessageFactory.create(getView().getContext(), error));
				});
	}

	public void updateButton(String email) {
		if (email.isEmpty()) {
			getView().disableResetButton();
		} else {
			getView().enableResetButton();
		}
	}
}

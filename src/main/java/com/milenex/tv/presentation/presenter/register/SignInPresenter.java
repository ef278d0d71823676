/*
 * Presenter for the sign-in screen. login logs in through UserRepository, then chains a
 * billing-status lookup for the returned user's email. It stores the resulting account model in
 * AppPreferences and reports success. updateButton enables the login button only when both fields
 * have text. A shared AtomicBoolean lets the error handler tell a failed login apart from a
 * failure in the later billing step.
 */
package com.milenex.tv.presentation.presenter.register;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.milenex.tv.BfreeApplication;
import com.milenex.tv.data.account.AccountManager;
import com.milenex.tv.data.prefs.AppPreferences;
import com.milenex.tv.data.repository.billing.BillingRepository;
import com.milenex.tv.data.repository.user.UserRepository;
import com.milenex.tv.presentation.exception.ErrorMessageFactory;
import com.milenex.tv.presentation.presenter.BasePresenter;
import com.milenex.tv.presentation.view.screen.register.signin.SignInView;

import retrofit2.adapter.rxjava.HttpException;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignInPresenter extends BasePresenter<SignInView> {

	@NonNull
	private UserRepository userRepository;
	@NonNull
	private BillingRepository billingRepository;
	@NonNull
	private AccountManager accountManager;
	@NonNull
	private AppPreferences appPreferences;

	public SignInPresenter(@NonNull UserRepository userRepository,
	                       @NonNull BillingRepository billingRepository,
	                       @NonNull AccountManager accountManager,
	                       @NonNull AppPreferences appPreferences) {
		this.userRepository = userRepository;
		this.billingRepository = billingRepository;
		this.accountManager = accountManager;
		this.appPreferences = appPreferences;
	}

	@Override
	public void initState(SignInView view, Bundle state) {
		super.initState(view, state);
		BfreeApplication.getDataComponent().inject(this);
	}

	public void login(String email, String psw) {
		// Empty fields stop here before any network work and only disable the button.
		if (email.isEmpty() || psw.isEmpty()) {
			getView().disableLoginButton();
			return;
		}
		getView().showProgress();
		// Set once the login step emits a user; an AtomicBoolean is used because the lambdas below
		// cannot assign a plain local variable.
		AtomicBoolean loggedIn = new AtomicBoolean(false);
		userRepository.login(email, psw).compose(getView().bindToLifecycle())
				.doOnNext(user -> loggedIn.set(true))
				.flatMap(user -> billingRepository.getStatus(user.getEmail()))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(accountModel -> {
					appPreferences.setAccountModel(accountModel);
					getView().successLogin();
				}, throwable -> {
					// A failure after login still counts as success when handleException accepts
					// it, for example when the billing call fails with HTTP 400 while
					// accountManager holds a non-empty email. In that case no account model is
					// saved. A 400 from the login call itself leaves loggedIn false and shows an
					// error instead.
					if (loggedIn.get() && handleException(throwable)) {
						getView().successLogin();
						getView().hideProgress();
					} else {
						getView().showMessage(ErrorMessageFactory.create(getView().getContext(), throwable));
						getView().hideProgress();
					}
				});
	}

	public void updateButton(String email, String psw) {
		if (email.isEmpty() || psw.isEmpty()) {
			getView().disableLoginButton();
		} else {
			getView().enableLoginButton();
		}
	}

	/**
	 * True only for an HTTP 400 response while the AccountManager has a non-empty stored email;
	 * any other exception type or status code gives false.
	 */
	private boolean handleException(Throwable throwable) {
		return throwable instanceof HttpException
				&& ((HttpException) throwable).code() == 400
				&& !accountManager.getEmail().isEmpty();
	}
}

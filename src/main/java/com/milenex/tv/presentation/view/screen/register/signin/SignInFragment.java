/*
 * Runs the login form as a passive view. The presenter is injected in onAttach, the layout is
 * bound in onCreateView, and the presenter is given the view in onViewCreated before any listener
 * is wired. An edit in either field sends both values to presenter.updateButton, and the login
 * button sends both at click time. The presenter replies through SignInView to toggle the button,
 * swap it with the progress bar, show messages or report success. Moves to the forgot-password,
 * sign-up and main screens are left to the host activity and happen only when it implements
 * AuthView.
 */
package com.milenex.tv.presentation.view.screen.register.signin;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.transition.TransitionManager;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milenex.tv.BfreeApplication;
import com.milenex.tv.R;
import com.milenex.tv.presentation.presenter.register.SignInPresenter;
import com.milenex.tv.presentation.view.screen.base.BaseFragment;
import com.milenex.tv.presentation.view.screen.register.AuthView;
import com.milenex.tv.presentation.view.ui.StopTypingTextWatcher;

import javax.inject.Inject;

/**
 * Login form screen. It sends the raw text of the two fields to the presenter, and the presenter
 * decides when the login button is enabled.
 */
public class SignInFragment extends BaseFragment implements SignInView {
    public static final String TAG = "TAG_SIGN_IN_FRAGMENT";

    /**
     * Delay given to both StopTypingTextWatcher instances, so email and password edits are handled
     * alike.
     */
    private static final int WATCHER_DELAY = 200;

    @BindView(R.id.containerLogin) ConstraintLayout containerLogin;
    @BindView(R.id.btnLogin) Button btnLogin;
    @BindView(R.id.imgBack) ImageView imgBack;
    @BindView(R.id.progress) ProgressBar progress;

    @BindView(R.id.etEmail) EditText etEmail;
    @BindView(R.id.etPassword) EditText etPassword;
    @BindView(R.id.tvForgotPassword) TextView tvForgotPassword;
    @BindView(R.id.tvSignUp) TextView tvSignUp;

    /**
     * Null until onAttach injects it; the watchers and click listeners all call it, so none may
     * run before injection.
     */
    private SignInPresenter presenter;

    @Inject
    public void setPresenter(SignInPresenter presenter) {
        this.presenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sign_in, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Must run before onViewCreated, which calls presenter.initState.
        BfreeApplication.plusPresenterComponent(getActivity()).inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initState precedes bindListeners, so the presenter holds this view before the first
        // watcher or click can reach it.
        presenter.initState(this, savedInstanceState);
        bindListeners();
    }

    private void bindListeners() {
        // Both links go through the host activity; on a host that is not an AuthView they do
        // nothing.
        tvForgotPassword.setOnClickListener(v -> openForgotPasswordPage());
        tvSignUp.setOnClickListener(v -> openSignUpPage());

        // Each field gets its own watcher. Every watcher reports both values, so a change in
        // either field re-checks the whole form.
        etEmail.addTextChangedListener(getTextWatcher());
        etPassword.addTextChangedListener(getTextWatcher());

        // Both fields are read at click time, so a login sent before the watchers report still
        // uses the current text.
        btnLogin.setOnClickListener(v -> presenter.login(etEmail.getText().toString(), etPassword.getText().toString()));
        imgBack.setOnClickListener(v -> onBack());

        // The button starts disabled and is only enabled through enableLoginButton.
        btnLogin.setEnabled(false);
    }

    @Override
    public void enableLoginButton() {
        btnLogin.setEnabled(true);
    }

    @Override
    public void disableLoginButton() {
        btnLogin.setEnabled(false);
    }

    @Override
    public void showProgress() {
        // Starting the transition first animates the swap of button and progress bar within
        // containerLogin.
        TransitionManager.beginDelayedTransition(containerLogin);

        progress.setVisibility(View.VISIBLE);
        // The button is gone while progress shows, so a second login cannot be started from it
        // until hideProgress.
        btnLogin.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        TransitionManager.beginDelayedTransition(containerLogin);

        progress.setVisibility(View.GONE);
        btnLogin.setVisibility(View.VISIBLE);
    }

    @Override
    public void successLogin() {
        // If the fragment is detached, getActivity returns null and the instanceof check fails, so
        // nothing happens, just as with a host that is not an AuthView.
        FragmentActivity activity = getActivity();
        if (activity instanceof AuthView) {
            ((AuthView) activity).openMainActivity();
        }
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
    }

    private void openForgotPasswordPage() {
        // Same guard as successLogin: no AuthView host, no navigation.
        FragmentActivity activity = getActivity();
        if (activity instanceof AuthView) {
            ((AuthView) activity).openForgotPasswordFragment();
        }
    }

    private void openSignUpPage() {
        FragmentActivity activity = getActivity();
        if (activity instanceof AuthView) {
            ((AuthView) activity).openSignUpFragment();
        }
    }

    /**
     * The text passed to onStopTyping is ignored. Both fields are read again so the presenter
     * always sees the full form.
     */
    private StopTypingTextWatcher getTextWatcher() {
        // A new watcher is built on each call, so each field gets its own instance.
        return new StopTypingTextWatcher(WATCHER_DELAY) {
            @Override
            public void onStopTyping(String text) {
                presenter.updateButton(etEmail.getText().toString(), etPassword.getText().toString());
            }
        };
    }
}

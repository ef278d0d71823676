/*
 * Runs the reset-password form as a passive view. The presenter is injected in onAttach, the
 * layout is bound in onCreateView, and onViewCreated hands the fragment to the presenter before
 * any listener is wired. Email edits reach the presenter through a StopTypingTextWatcher, and a
 * click on the reset button sends the current email. The presenter answers through the
 * ForgotPasswordView callbacks, which toggle the button, swap it with the progress bar and show
 * messages.
 */
package com.milenex.tv.presentation.view.screen.register.forgot;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milenex.tv.BfreeApplication;
import com.milenex.tv.R;
import com.milenex.tv.presentation.presenter.register.ForgotPasswordPresenter;
import com.milenex.tv.presentation.view.screen.base.BaseFragment;
import com.milenex.tv.presentation.view.ui.StopTypingTextWatcher;

import javax.inject.Inject;

/**
 * Reset-password screen. It sends the raw email text to the presenter, and the presenter decides
 * when the reset button is enabled.
 */
public class ForgotPasswordFragment extends BaseFragment implements ForgotPasswordView {
    public static final String TAG = "TAG_FORGOT_PASSWORD_FRAGMENT";

    /**
     * Delay given to the StopTypingTextWatcher on the email field.
     */
    private static final int WATCHER_DELAY = 200;

    @BindView(R.id.containerReset) ConstraintLayout containerReset;
    @BindView(R.id.btnReset) Button btnReset;
    @BindView(R.id.imgBack) ImageView imgBack;
    @BindView(R.id.progress) ProgressBar progress;
    @BindView(R.id.etEmail) EditText etEmail;

    /**
     * Stays null until onAttach injects it; onViewCreated and every listener it wires run after
     * onAttach.
     */
    private ForgotPasswordPresenter presenter;

    @Inject
    public void setPresenter(ForgotPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection has to happen here, before onViewCreated calls presenter.initState.
        BfreeApplication.plusPresenterComponent(getActivity()).inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initState comes first, so the presenter holds this view before any listener can call
        // updateButton or resetPassword.
        presenter.initState(this, savedInstanceState);
        bindListeners();
    }

    private void bindListeners() {
        etEmail.addTextChangedListener(new StopTypingTextWatcher(WATCHER_DELAY) {
            @Override
            public void onStopTyping(String text) {
                presenter.updateButton(text);
            }
        });

        // The email is read again at click time, so the presenter gets the current text even if
        // the watcher has not yet reported it.
        btnReset.setOnClickListener(v -> presenter.resetPassword(etEmail.getText().toString()));
        imgBack.setOnClickListener(v -> onBack());

        // The button starts disabled and is only enabled through enableResetButton.
        btnReset.setEnabled(false);
    }

    @Override
    public void enableResetButton() {
        btnReset.setEnabled(true);
    }

    @Override
    public void disableResetButton() {
        btnReset.setEnabled(false);
    }

    @Override
    public void showProgress() {
        // Starting the transition before the visibility changes animates the swap of button and
        // progress bar within containerReset.
        TransitionManager.beginDelayedTransition(containerReset);

        progress.setVisibility(View.VISIBLE);
        // With the button gone while progress shows, it cannot be pressed again until hideProgress
        // brings it back.
        btnReset.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        TransitionManager.beginDelayedTransition(containerReset);

        progress.setVisibility(View.GONE);
        btnReset.setVisibility(View.VISIBLE);
    }

    @Override
    public void passwordWasSent() {
        // Only a message is shown; the screen stays open.
        showMessage(getString(R.string.auth_password_was_sent));
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
    }
}

/*
 * Collects an email, a password, its confirmation and an agreement checkbox, and hands them to
 * SignUpPresenter. Each text edit (after the typing watcher's delay) and each checkbox click sends
 * all four current values to updateButton. The register button sends the three text values to
 * signUp. The presenter answers through the SignUpView callbacks, which toggle the button, swap it
 * for a spinner, show messages or ask the host AuthView activity to open the subscribe screen. The
 * presenter must be injected in onAttach before onViewCreated calls initState on it.
 */
package com.milenex.tv.presentation.view.screen.register.signup;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.transition.TransitionManager;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milenex.tv.BfreeApplication;
import com.milenex.tv.R;
import com.milenex.tv.presentation.presenter.register.SignUpPresenter;
import com.milenex.tv.presentation.view.screen.base.BaseFragment;
import com.milenex.tv.presentation.view.screen.register.AuthView;
import com.milenex.tv.presentation.view.screen.register.ClickSpan;
import com.milenex.tv.presentation.view.ui.StopTypingTextWatcher;

import javax.inject.Inject;

public class SignUpFragment extends BaseFragment implements SignUpView {
    public static final String TAG = "TAG_SIGN_UP_FRAGMENT";

    /**
     * Delay handed to each StopTypingTextWatcher before it reports that typing stopped.
     */
    private static final int WATCHER_DELAY = 200;

    @BindView(R.id.containerCreateAccount) ConstraintLayout containerCreateAccount;
    @BindView(R.id.btnRegister) Button btnRegister;
    @BindView(R.id.imgBack) ImageView imgBack;
    @BindView(R.id.progress) ProgressBar progress;


    @BindView(R.id.etEmail) EditText etEmail;
    @BindView(R.id.etPassword) EditText etPassword;
    @BindView(R.id.etConfirmPassword) EditText etConfirmPassword;
    @BindView(R.id.cbAgree) CheckBox cbAgree;
    @BindView(R.id.tvLoginNow) TextView tvLoginNow;

    private SignUpPresenter presenter;

    /**
     * Receives the presenter when the component obtained in onAttach injects this fragment.
     */
    @Inject
    public void setPresenter(SignUpPresenter presenter) {
        this.presenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sign_up, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Injection happens here because onAttach runs before onCreateView and onViewCreated, so
     * presenter is set by the time initState uses it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        BfreeApplication.plusPresenterComponent(getActivity()).inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The presenter gets the view and any saved state before any listener is attached, so no
        // listener can reach it earlier.
        presenter.initState(this, savedInstanceState);
        bindListeners();
        bindTermsAndPolicy();

    }

    private void bindListeners() {
        tvLoginNow.setOnClickListener(v -> openLoginPage());

        // Each field gets its own watcher instance, but every watcher reads all three fields plus
        // the checkbox, so a change in any one of them re-evaluates the whole form.
        etEmail.addTextChangedListener(getTextWatcher());
        etPassword.addTextChangedListener(getTextWatcher());
        etConfirmPassword.addTextChangedListener(getTextWatcher());

        // The checkbox reports at once on click, without the typing delay.
        cbAgree.setOnClickListener(v -> presenter
                .updateButton(etEmail.getText().toString(), etPassword.getText().toString(), etConfirmPassword.getText().toString(), cbAgree.isChecked()));

        // signUp receives only the three text values, not the checkbox state.
        btnRegister.setOnClickListener(v -> presenter.signUp(etEmail.getText().toString(), etPassword.getText().toString(), etConfirmPassword.getText().toString()));
        imgBack.setOnClickListener(v -> onBack());

        // The button starts disabled; within this class only enableRegisterButton turns it on.
        btnRegister.setEnabled(false);
    }

    /**
     * Colours the terms and privacy phrases inside the agreement sentence used as the checkbox
     * label and makes each one clickable. Each phrase opens its own link in a browser.
     */
    private void bindTermsAndPolicy() {
        final String termsOfUse = getString(R.string.terms_of_use);
        final String privacyStatement = getString(R.string.privacy_statement);
        final String text = getString(R.string.i_am_over_18_and_i_agree_to_the_terms_of_use_and_privacy_statement);

        final int color = getResources().getColor(R.color.yellow_light);
        // Two separate colour spans are needed because setting the same span object again on a
        // Spannable moves it instead of adding a second range.
        final ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color);
        final ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color);

        final ClickSpan clickSpan1 = new ClickSpan(v -> openBrowser(getString(R.string.terms_link)));
        final ClickSpan clickSpan2 = new ClickSpan(v -> openBrowser(getString(R.string.privacy_link)));

        // Both phrases must occur in the sentence, since indexOf returns -1 otherwise and setSpan
        // rejects a negative start; only the first occurrence of each is used.
        final int start1 = text.indexOf(termsOfUse);
        final int start2 = text.indexOf(privacyStatement);

        SpannableString spannableText = new SpannableString(text);
        // Span ends are exclusive: a 12-character phrase found at index 30 gets start 30 and end
        // 42, covering indexes 30 to 41.
        spannableText.setSpan(colorSpan1, start1, start1 + termsOfUse.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableText.setSpan(clickSpan1, start1, start1 + termsOfUse.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableText.setSpan(colorSpan2, start2, start2 + privacyStatement.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableText.setSpan(clickSpan2, start2, start2 + privacyStatement.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // Without LinkMovementMethod the label text would not pass taps on to its click spans.
        cbAgree.setMovementMethod(LinkMovementMethod.getInstance());
        cbAgree.setText(spannableText);
    }

    private void openBrowser(@NonNull String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        // If no installed app handles the URI, startActivity throws ActivityNotFoundException, and
        // the user gets the generic error message.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showMessage(getString(R.string.exception_message_generic));
        }
    }

    @Override
    public void enableRegisterButton() {
        btnRegister.setEnabled(true);
    }

    @Override
    public void disableRegisterButton() {
        btnRegister.setEnabled(false);
    }

    @Override
    public void showError(String message) {
        showMessage(message);
    }

    @Override
    public void showProgress() {
        // beginDelayedTransition must precede the visibility changes so the container animates the
        // swap of button and spinner.
        TransitionManager.beginDelayedTransition(containerCreateAccount);

        progress.setVisibility(View.VISIBLE);
        btnRegister.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        TransitionManager.beginDelayedTransition(containerCreateAccount);

        progress.setVisibility(View.GONE);
        btnRegister.setVisibility(View.VISIBLE);
    }

    /**
     * Navigation happens only if the host activity implements AuthView; a null or other activity
     * fails the instanceof check and nothing happens.
     */
    @Override
    public void successCreate() {
        FragmentActivity activity = getActivity();
        if (activity instanceof AuthView) {
            ((AuthView) activity).openSubscribeFragment();
        }
    }

    private void openLoginPage() {
        FragmentActivity activity = getActivity();
        if (activity instanceof AuthView) {
            ((AuthView) activity).openSignInFragment();
        }
    }

    /**
     * Builds a new watcher on each call; onStopTyping ignores its text argument and reads all
     * inputs directly.
     */
    private StopTypingTextWatcher getTextWatcher() {
        return new StopTypingTextWatcher(WATCHER_DELAY) {
            @Override
            public void onStopTyping(String text) {
                presenter
                        .updateButton(
                                etEmail.getText().toString(),
                                etPassword.getText().toString(),
                                etConfirmPassword.getText().toString(),
                                cbAgree.isChecked());
            }
        };
    }
}

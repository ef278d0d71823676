/*
 * Shows the account's email, expiration date and status, plus clickable terms and privacy links,
 * and passes purchase and logout taps to the hosting activity. onAttach injects the presenter and
 * onCreateView inflates and binds the views. onViewCreated then hands the fragment to the
 * presenter, builds the link text, takes two constraint snapshots and wires the buttons, and only
 * after all that asks the presenter to load the profile. The presenter answers through the
 * ProfileView methods, and updateAccountStatus picks one of three looks, moving between the
 * snapshots only in portrait.
 */
package com.milenex.tv.presentation.view.screen.profile;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.constraint.Group;
import android.support.transition.TransitionManager;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milenex.tv.BfreeApplication;
import com.milenex.tv.R;
import com.milenex.tv.data.account.AccountModel;
import com.milenex.tv.presentation.presenter.ProfilePresenter;
import com.milenex.tv.presentation.view.screen.BillingActivity;
import com.milenex.tv.presentation.view.screen.base.BaseFragment;
import com.milenex.tv.presentation.view.screen.navigation.NavigationParent;
import com.milenex.tv.presentation.view.screen.register.ClickSpan;
import com.milenex.tv.presentation.view.util.DateUtil;

import javax.inject.Inject;

public class ProfileFragment extends BaseFragment implements ProfileView {

    public final static String TAG = "TAG_PROFILE_FRAGMENT";
    @BindView(R.id.btnActivate) Button btnActivate;
    @BindView(R.id.btnActivateOneMonth) Button btnActivateOneMonth;
    @BindView(R.id.btnLogout) Button btnLogout;
    @BindView(R.id.tvAccEmail) TextView tvAccEmail;
    @BindView(R.id.tvExpiredDate) TextView tvExpiredDate;
    @BindView(R.id.tvStatus) TextView tvStatus;
    @BindView(R.id.tvPrivacy) AppCompatTextView tvPrivacy;
    @BindView(R.id.contentRoot) ConstraintLayout contentRoot;
    @BindView(R.id.groupWillExpired) Group groupWillExpired;

    /**
     * Constraints exactly as inflated; applied for the ACTIVE and TRIAL statuses.
     */
    private ConstraintSet activeSet = new ConstraintSet();
    /**
     * Starts as the same snapshot, then differs only in tvStatus reaching the parent's right edge
     * and groupWillExpired being hidden; applied for EXPIRED and ACTIVE_NOT_FOR_IT.
     */
    private ConstraintSet expiredSet = new ConstraintSet();
    private ProfilePresenter presenter;

    /**
     * Every later presenter call depends on this having run first; until then presenter is null.
     */
    @Inject
    public void setPresenter(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Fills the @BindView fields, which onViewCreated reads right after, so this must happen
        // before it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection runs here, ahead of onViewCreated, the first method that calls the presenter.
        BfreeApplication.plusPresenterComponent(getActivity()).inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs first so the presenter has this view and any saved state; loadProfile comes last,
        // once the link text, snapshots and listeners exist for the updates it triggers.
        presenter.initState(this, savedInstanceState);
        initPrivacy();
        // Both snapshots must be taken before any status update changes the layout, or they would
        // record an already altered state.
        activeSet.clone(contentRoot);
        expiredSet.clone(contentRoot);
        expiredSet.connect(R.id.tvStatus, ConstraintSet.RIGHT, R.id.contentRoot, ConstraintSet.RIGHT);
        expiredSet.setVisibility(R.id.groupWillExpired, View.GONE );
        bindListeners();
        presenter.loadProfile();
    }

    @Override
    public void onDestroyView() {
        // Ends the account subscription that initState made for these views.
        presenter.destroy();
        super.onDestroyView();
    }

    private void initPrivacy() {
        String termsString = getString(R.string.terms_of_use);
        String statementString = getString(R.string.privacy_statement);

        int color = getResources().getColor(R.color.yellow_light);
        ForegroundColorSpan termsColorSpan = new ForegroundColorSpan(color);
        ForegroundColorSpan statementColorSpan = new ForegroundColorSpan(color);
        // Each span opens its own URL resource; a device with no app for the URL is handled inside
        // openBrowser.
        ClickSpan termsSpan = new ClickSpan(view -> openBrowser(getString(R.string.terms_link)));
        ClickSpan statementSpan = new ClickSpan(view -> openBrowser(getString(R.string.privacy_link)));

        // For terms "Terms of use" (12 chars) and "and" (3 chars) the text is 12 + 1 + 3 + 1
        // characters before the statement, so termsPos is 0 and statementPos is 17.
        String str = termsString +"\n"+ getString(R.string.and_text) +"\n"+ statementString;
        int termsPos = str.indexOf(termsString);
        int statementPos = str.indexOf(statementString);

        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(termsColorSpan, termsPos, termsString.length() + termsPos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(termsSpan, termsPos, termsString.length() + termsPos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(statementColorSpan,statementPos,statementString.length()+ statementPos,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(statementSpan,statementPos,statementString.length()+ statementPos,Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass taps to the ClickSpan objects, and
        // the links would only be coloured.
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacy.setText(spannableString);

    }

    /**
     * startActivity throws ActivityNotFoundException if no installed app can open the URL; the
     * user then gets the generic error message.
     */
    private void openBrowser(@NonNull String url){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            showMessage(getString(R.string.exception_message_generic));
        }
    }

    private void bindListeners(){
        btnActivate.setOnClickListener(view -> buySubscription());
        btnLogout.setOnClickListener( view -> openLogoutDialog());
        btnActivateOneMonth.setOnClickListener(view -> buyMonthlyAccess());
    }

    /**
     * Does nothing unless the host is a BillingActivity, which carries out the purchase;
     * buyMonthlyAccess and openLogoutDialog guard the same way with their own types.
     */
    private void buySubscription(){
        Activity activity = getActivity();
        if(activity instanceof BillingActivity){
            ((BillingActivity)activity).buySubscription();
        }
    }

    private void buyMonthlyAccess(){
        Activity activity = getActivity();
        if(activity instanceof BillingActivity){
            ((BillingActivity)activity).buyMonthlyAccess();
        }
    }

    @Override
    public void updateUserData(AccountModel accountModel) {
        tvAccEmail.setText(accountModel.getEmail());
        // The expiration date goes through DateUtil before display, while the email is shown as
        // received.
        String date = DateUtil.convertToddMMyyyy(accountModel.getExpirationDate());
        tvExpiredDate.setText(date);
    }

    /**
     * Used for ACTIVE and TRIAL: both purchase buttons hidden and the status text in yellow.
     */
    private void activeCase(){
        contentRoot.setBackgroundResource(R.drawable.border_active_profile);
        btnActivate.setVisibility(View.GONE);
        btnActivateOneMonth.setVisibility(View.GONE);
        tvStatus.setText(getString(R.string.active));
        tvStatus.setTextColor(getResources().getColor(R.color.yellow_light));
        // Snapshots are applied only in portrait, so other orientations keep the layout's own
        // constraints; beginDelayedTransition must precede applyTo so the change animates from the
        // current layout.
        if (isPortrait()) {
            TransitionManager.beginDelayedTransition(contentRoot);
            activeSet.applyTo(contentRoot);
        }
    }
    private void expiredCase(){
        // Used for EXPIRED: both purchase buttons offered and the status text in red.
        contentRoot.setBackgroundResource(R.drawable.border_expired);
        btnActivate.setVisibility(View.VISIBLE);
        btnActivateOneMonth.setVisibility(View.VISIBLE);
        tvStatus.setText(getString(R.string.expired));
        tvStatus.setTextColor(getResources().getColor(R.color.red));
        if (isPortrait()) {
            TransitionManager.beginDelayedTransition(contentRoot);
            expiredSet.applyTo(contentRoot);
        }
    }

    /**
     * Used for ACTIVE_NOT_FOR_IT: the same red expired look and snapshot as expiredCase, but only
     * the one-month button is offered.
     */
    private void activeNotForItCase(){
        contentRoot.setBackgroundResource(R.drawable.border_expired);
        btnActivate.setVisibility(View.GONE);
        btnActivateOneMonth.setVisibility(View.VISIBLE);
        tvStatus.setText(getString(R.string.expired));
        tvStatus.setTextColor(getResources().getColor(R.color.red));
        if (isPortrait()) {
            TransitionManager.beginDelayedTransition(contentRoot);
            expiredSet.applyTo(contentRoot);
        }
    }

    @Override
    public void showError(String errMsg) {
        showMessage(errMsg);
    }

    @Override
    public boolean isAttached() {
        // True only while the fragment is added to an activity.
        return isAdded();
    }

    @Override
    public void showOneMonth() {
        // Shows the one-month button whatever the status; a later activeCase hides it again.
        btnActivateOneMonth.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateAccountStatus(String status) {
        // A null status leaves the screen as it is, and so does any string not listed below, since
        // the switch has no default.
        if(status == null) return;
        switch (status){
            case "ACTIVE_NOT_FOR_IT":
                activeNotForItCase();
                break;
            case "ACTIVE":
                activeCase();
                break;
            case "EXPIRED":
                expiredCase();
                break;
            // TRIAL gets the same look as ACTIVE.
            case "TRIAL":
                activeCase();
                break;
        }
    }

    private void openLogoutDialog() {
        Activity activity = getActivity();
        // Only a host implementing NavigationParent opens the logout dialog; with any other host
        // the tap is ignored.
        if(activity instanceof NavigationParent){
            ((NavigationParent)activity).openLogoutDialog();
        }
    }

}

/*
 * Hosts the sign-in flow and carries out what its presenter decides. onCreate inflates the layout,
 * binds its views, injects the presenter and billing manager, and only then hands control to
 * AuthPresenter.initState. The presenter drives the screen through the AuthView methods, most of
 * which pass to AuthRouter to swap pages in the container. As BillingManager listener it shows and
 * hides progressLayout around the server post, and a successful purchase leads into the main
 * activity.
 */
package com.milenex.tv.presentation.view.screen.register;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milenex.tv.BfreeApplication;
import com.milenex.tv.R;
import com.milenex.tv.data.account.AccountManager;
import com.milenex.tv.data.billing.BillingManager;
import com.milenex.tv.presentation.presenter.register.AuthPresenter;
import com.milenex.tv.presentation.view.helper.NavigationHelper;
import com.milenex.tv.presentation.view.screen.BillingActivity;
import com.milenex.tv.presentation.view.screen.base.BaseActivity;

import javax.inject.Inject;

public class AuthActivity extends BaseActivity
        implements AuthView, BillingActivity, BillingManager.BillingListener {

    private AuthPresenter presenter;
    private BillingManager billingManager;


    @Inject
    public void setPresenter(AuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Inject
    public void setBillingManager(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    @BindView(R.id.container)
    FrameLayout root;

    @BindView(R.id.progressLayout)
    LinearLayout progressLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_auth);
        // Binding must follow setContentView, or the views it looks up would not exist yet.
        ButterKnife.bind(this);

        // Injection fills presenter and billingManager through the setters above, so it has to run
        // before initState, which would otherwise be called on a null presenter.
        BfreeApplication.plusPresenterComponent(this).inject(this);
        // The saved state is passed on so the presenter can choose which page to restore.
        presenter.initState(this, savedInstanceState);
    }

    @Override
    public void openTutorialFragment() {
        AuthRouter.openTutorialPage(this);
    }

    @Override
    public void openSignInFragment() {
        AuthRouter.openLoginPage(this);
    }

    @Override
    public void openSignUpFragment() {
        AuthRouter.openSignUpPage(this);
    }

    @Override
    public void openForgotPasswordFragment() {
        AuthRouter.openForgotPasswordPage(this);
    }

    @Override
    public void openSubscribeFragment() {
        AuthRouter.openSubscribePage(this);
    }

    @Override
    public void openMainActivity() {
        NavigationHelper.openMainActivity(this);

        // Finishing removes this screen, so back from the main activity does not return to it.
        finish();
    }

    @Override
    public void showExpiredForThisAccountDialog() {
        AuthRouter.showExpiredForThisAccountDialog(this);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void buySubscription() {
        billingManager.startBuySubscriptionFlow();
    }

    @Override
    public void buyMonthlyAccess() {

    }

    @Override
    public void onPurchaseSuccess() {
        // The hide is posted to the main looper so the view change runs on the UI thread, whatever
        // thread the callback arrives on.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> progressLayout.setVisibility(View.GONE));
        // Runs at once, while the hide stays queued until the main thread is free.
        openMainActivity();
    }

    @Override
    public void onPurchaseError(int errorCode) {

    }

    @Override
    public void onPrePostToServer() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> progressLayout.setVisibility(View.VISIBLE));
    }

    @Override
    public void onPostPostToServer() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> progressLayout.setVisibility(View.GONE));
    }

    @Override
    public void onError() {
        progressLayout.setVisibility(View.GONE);
        showMessage("Sorry, we have a some troubles");
    }

    @Override
    public AccountManager getAccountManager() {
        // Delegates to the presenter, so both share one AccountManager.
        return presenter.getAccountManager();
    }
}

/*
 * Hosts the main tabbed screens and routes bottom-bar clicks and NavigationParent calls through
 * NavigationRouter, which owns fragment and tab state. Tab changes published by the router flow
 * back to update the bottom bar's selected item. Account status decides whether navigation is
 * locked: any status other than ACTIVE or TRIAL forces the profile screen and locks the router.
 * Billing callbacks show a progress overlay before a server post and hide it on error, after
 * posting or on purchase success.
 */
package com.milenex.tv.presentation.view.screen.navigation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milenex.tv.BfreeApplication;
import com.milenex.tv.R;
import com.milenex.tv.data.account.AccountManager;
import com.milenex.tv.data.account.AccountModel;
import com.milenex.tv.data.billing.BillingManager;
import com.milenex.tv.presentation.view.screen.BillingActivity;
import com.milenex.tv.presentation.view.screen.base.BaseActivity;
import com.milenex.tv.presentation.view.ui.BottomNavigationHolder;

import javax.inject.Inject;

public class NavigationActivity extends BaseActivity implements NavigationParent, BillingActivity, BillingManager.BillingListener {

    @BindView(R.id.container)
    FrameLayout fragmentContainer;
    @BindView(R.id.progressLayout)
    LinearLayout progressLayout;

    private NavigationRouter router;
    private AccountManager accountManager;
    private BottomNavigationHolder bottomNavigation;
    private BillingManager billingManager;

    @Inject
    public void setBillingManager(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    @Inject
    public void setRouter(NavigationRouter router) {
        this.router = router;
    }

    @Inject
    public void setAccountManager(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        // router and accountManager stay null until this runs, so injection must come before
        // bindListeners and every router call below.
        BfreeApplication.plusPresenterComponent(this).inject(this);
        ButterKnife.bind(this);
        // The holder wraps the bar root from the layout set above, and bindListeners subscribes to
        // its clicks.
        bottomNavigation = new BottomNavigationHolder(findViewById(R.id.bottomNavRoot));
        bindListeners();
        // The subscription is made before restoreState because a PublishSubject does not replay;
        // the tab that restore emits would otherwise never reach the bottom bar.
        router.getOnTabChanged()
                .subscribe(tabPosition -> bottomNavigation.updateCurrentSelection(tabPosition));
        router.restoreState(savedInstanceState);
        // The subscription covers later changes until the activity is destroyed. The direct call
        // below applies the status already held at creation, after restore has put a root screen
        // in place.
        accountManager.getOnAccountUpdated().compose(bindToLifecycle()).subscribe(this::onAccountStatusChanged);
        onAccountStatusChanged(accountManager.getAccountModel());
    }

    private void onAccountStatusChanged(AccountModel accountModel) {
        String status = accountModel.getStatus();
        // Matching is exact and case-sensitive, so a lower-case "active" counts as inactive.
        boolean subscriptionActive = status.equals("ACTIVE")
                || status.equals("TRIAL");

        // The profile screen is opened before the lock is set because replaceFragment does nothing
        // while locked; in the other order a user without an active subscription would stay on the
        // current screen.
        if (!subscriptionActive) {
            openProfileScreen();
        }

        // An active status clears the lock but does not move away from the current screen.
        router.setLockedNavigation(!subscriptionActive);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The router stores its tab stack and current tab here, so restoreState can rebuild them
        // after the activity is recreated.
        router.saveState(outState);
    }

    private void bindListeners() {
        bottomNavigation
                .getOnItemClicked()
                .subscribe(menuItemId -> {
                    // Ids without a case fall to default and do nothing.
                    switch (menuItemId) {
                        case R.id.menuSearch:
                            openSearchScreen();
                            break;
                        case R.id.menuHome:
                            openHomeScreen();
                            break;
                        case R.id.menuPrograms:
                            openProgramsScreen();
                            break;
                        case R.id.menuProfile:
                            openProfileScreen();
                            break;
                        default:
                            break;
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // The router returns false only when its stack is down to the root entry, and only then
        // does default back handling run. While navigation is locked it returns true, so the press
        // is swallowed.
        if (!router.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void openHomeScreen() {
        router.showHomeScreen();
    }

    @Override
    public void openSearchScreen() {
        router.showSearchScreen();
    }

    @Override
    public void openPlayerScreen(String channelId) {
        router.showPlayerScreen(channelId);
    }

    @Override
    public void openChannelsInCategoryScreen(String categoryId, String categoryTitle) {
        router.showChannelsInCategoryScreen(categoryId, categoryTitle);
    }

    @Override
    public void openProgramsScreen() {
        router.showProgramsScreen();
    }

    @Override
    public void openProfileScreen() {
        router.showProfileScreen();
    }

    @Override
    public void openProgramsGridScreen() {
        router.showProgramsGridScreen();
    }

    @Override
    public void openLogoutDialog() {
        router.showLogoutDialog();
    }

    @Override
    public void loggedOut() {
        // The router opens the auth screen and finishes this activity, so back does not return
        // here.
        router.openAuthScreen();
    }

    @Override
    public void onPurchaseError(int responseCode) {

    }

    @Override
    public void onPrePostToServer() {
        // The overlay stays visible until onError, onPostPostToServer or onPurchaseSuccess hides
        // it.
        progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onPostPostToServer() {
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void buySubscription() {
        // This starts the subscription flow; buyMonthlyAccess below starts the separate one-off
        // purchase flow.
        billingManager.startBuySubscriptionFlow();
    }

    @Override
    public void buyMonthlyAccess() {
        billingManager.startBuyPurchaseFlow();
    }

    @Override
    public void onPurchaseSuccess() {
        progressLayout.setVisibility(View.GONE);
    }

}

/*
 * Shows the account. initState subscribes to account updates, and loadProfile pushes the current
 * model once. Both routes go through updateProfile, which writes status and user data only while
 * the view is attached and otherwise logs. destroy releases the subscription through
 * SubscriptionUtil.
 */
package com.milenex.tv.presentation.presenter;

import android.os.Bundle;

import com.milenex.tv.BfreeApplication;
import com.milenex.tv.data.account.AccountManager;
import com.milenex.tv.data.account.AccountModel;
import com.milenex.tv.presentation.model.util.SubscriptionUtil;
import com.milenex.tv.presentation.view.screen.profile.ProfileView;

import javax.inject.Inject;

import rx.Subscription;

import timber.log.Timber;

public class ProfilePresenter extends BasePresenter<ProfileView> {

    private AccountManager accountManager;
    private Subscription subscription;

    @Inject
    public ProfilePresenter(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    @Override
    public void initState(ProfileView view, Bundle savedState) {
        super.initState(view, savedState);

        BfreeApplication.getDataComponent().inject(this);

        // The subscription is kept so destroy can end it. With no scheduler given, updates run on
        // whatever thread the source emits on.
        this.subscription = accountManager.getOnAccountUpdated().subscribe(this::updateProfile);
    }

    public void loadProfile() {
        updateProfile(accountManager.getAccountModel());
    }
    private void updateProfile(AccountModel accountModel) {
        // A detached view gets nothing, and the update is not retried later.
        if (getView().isAttached()) {
            getView().updateAccountStatus(accountModel.getStatus());
            getView().updateUserData(accountModel);
        } else {
            Timber.e("View don't attached");
        }
    }

    @Override
    public void destroy() {
        SubscriptionUtil.unsubscribe(this.subscription);
        super.destroy();
    }
}

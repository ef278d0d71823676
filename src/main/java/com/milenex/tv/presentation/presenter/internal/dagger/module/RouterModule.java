/*
 * Supplies the Dagger graph with the activity this module was created with, a NavigationRouter
 * built on it, and a BillingManager. Both of the latter take the FragmentActivity binding as a
 * parameter, so every object that needs the activity gets the one held here.
 */
package com.milenex.tv.presentation.presenter.internal.dagger.module;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.milenex.tv.data.account.AccountManager;
import com.milenex.tv.data.billing.BillingManager;
import com.milenex.tv.data.prefs.AppPreferences;
import com.milenex.tv.data.repository.billing.BillingRepositoryImpl;
import com.milenex.tv.presentation.presenter.internal.dagger.component.PerActivity;
import com.milenex.tv.presentation.view.screen.navigation.NavigationRouter;

import dagger.Provides;

/**
 * A module to wrap the Activity state and expose it to the graph.
 */
@dagger.Module
public class RouterModule {

    /**
     * Set once in the constructor; each FragmentActivity request in this component resolves to it.
     */
    private final FragmentActivity activity;

    public RouterModule(FragmentActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    @Provides
    @NonNull
    public FragmentActivity provideActivity() {
        return activity;
    }

    @PerActivity
    @Provides
    @NonNull
    public NavigationRouter provideNewRouter(FragmentActivity activity) {
        // Receives the activity through the graph rather than reading the field directly.
        return new NavigationRouter(activity);
    }

    @PerActivity
    @Provides
    @NonNull
    public BillingManager provideBillingManager(FragmentActivity activity, BillingRepositoryImpl billingRepository,
                                                AccountManager accountManager, AppPreferences appPreferences) {
        // The activity doubles as the billing listener only when it implements
        // BillingManager.BillingListener; otherwise null is passed. BillingRepositoryImpl is asked
        // for by its concrete class, so the graph must bind that class itself.
        return new BillingManager(activity, billingRepository, accountManager,
                (activity instanceof BillingManager.BillingListener) ? (BillingManager.BillingListener) activity : null, appPreferences);
    }
}

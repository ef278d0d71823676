/*
 * Changes screens inside one activity's container and keeps a stack of tab positions with one
 * entry per committed fragment transaction, so back navigation can restore the highlighted tab.
 * The show methods reuse a fragment found by its tag or create one, then skip the change when the
 * container already shows a fragment of that class. Tab changes are published through onTabChanged
 * for the activity to forward to its bottom bar. A lock flag blocks replacements and swallows back
 * presses, but not the dialog added through addFragment. The stack and the current tab are saved
 * to and restored from a Bundle.
 */
package com.milenex.tv.presentation.view.screen.navigation;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.milenex.tv.R;
import com.milenex.tv.presentation.view.helper.AnimationHelper;
import com.milenex.tv.presentation.view.helper.NavigationHelper;
import com.milenex.tv.presentation.view.screen.channels.ChannelsInCategoryFragment;
import com.milenex.tv.presentation.view.screen.home.HomeFragment;
import com.milenex.tv.presentation.view.screen.logout.LogoutDialog;
import com.milenex.tv.presentation.view.screen.player.PlayerActivity;
import com.milenex.tv.presentation.view.screen.profile.ProfileFragment;
import com.milenex.tv.presentation.view.screen.programs.AllProgramsFragment;
import com.milenex.tv.presentation.view.screen.programs.ProgramsFragment;
import com.milenex.tv.presentation.view.screen.search.SearchFragment;

import java.io.Serializable;
import java.util.Stack;

import rx.subjects.PublishSubject;

import timber.log.Timber;

public class NavigationRouter {

    private static final int FRAGMENT_CONTAINER = R.id.container;

    private static final String ARG_CURRENT_TAB = "ARG_CURRENT_TAB";
    private static final String ARG_STACK = "ARG_STACK";

    /**
     * These values are tab positions, not declaration order: search is 1 and programs is 2.
     */
    private static final int TAB_HOME = 0;
    private static final int TAB_PROGRAMS = 2;
    private static final int TAB_SEARCH = 1;
    private static final int TAB_PROFILE = 3;

    @NonNull
    private FragmentActivity activity;

    /**
     * The top entry is the tab of the visible screen. The first entry belongs to the root screen,
     * which is never on the fragment back stack.
     */
    @NonNull
    private Stack<Integer> tabStack;

    private int currentTabPosition = TAB_HOME;

    /**
     * A PublishSubject does not replay, so only subscribers present at the time of an emission see
     * that tab change.
     */
    private PublishSubject<Integer> onTabChanged = PublishSubject.create();

    private boolean isLockedNavigation = false;

    public NavigationRouter(@NonNull FragmentActivity activity) {
        this.activity = activity;
        tabStack = new Stack<>();
    }

    private void replaceFragment(final Fragment fragment, final String tag, int tabPosition) {
        if (isLockedNavigation) {
            return;
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(FRAGMENT_CONTAINER, fragment, tag);
        // The first transaction, on an empty stack, is kept off the back stack, so the root screen
        // stays when back pops the rest. This keeps the fragment back stack exactly one entry
        // shorter than tabStack.
        if (!tabStack.isEmpty()) {
            transaction.addToBackStack(tag);
        }
        // Allowing state loss lets the replace go through even after the activity has saved its
        // state, at the price of that change being absent from the saved state.
        transaction.commitAllowingStateLoss();
        if (currentTabPosition != tabPosition) {
            currentTabPosition = tabPosition;
            onTabChanged.onNext(currentTabPosition);
        }
        // The push comes after the tab update, so a detail screen opened while on Programs records
        // 2.
        tabStack.push(currentTabPosition);

    }

    private void addFragment(Fragment fragment, String tag, int tabPosition) {
        FragmentTransaction transaction = activity.getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(AnimationHelper.fadeIn(), AnimationHelper.fadeOut())
                .add(FRAGMENT_CONTAINER, fragment, tag);
        if (!tabStack.isEmpty()) {
            transaction.addToBackStack(tag);
        }
        // Unlike replaceFragment, this path ignores the lock and adds on top of the current screen
        // with fades. A plain commit throws if the activity has already saved its state.
        transaction.commit();
        if (currentTabPosition != tabPosition) {
            currentTabPosition = tabPosition;
            onTabChanged.onNext(currentTabPosition);
        }
        tabStack.push(currentTabPosition);
    }

    void showHomeScreen() {
        // Looking up by tag reuses a Home instance that the fragment manager still holds,
        // including one on the back stack, instead of creating a second.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG);
        if (fragment == null) {
            fragment = new HomeFragment();
        }
        if (isNeedToReplace(fragment)) {
            replaceFragment(fragment, HomeFragment.TAG, TAB_HOME);
        }
    }

    void showSearchScreen() {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(SearchFragment.TAG);
        if (fragment == null) {
            fragment = new SearchFragment();
        }
        if (isNeedToReplace(fragment)) {
            replaceFragment(fragment, SearchFragment.TAG, TAB_SEARCH);
        }
    }

    void showPlayerScreen(String channelId) {
        Timber.e("Open PLayer");
        PlayerActivity.openActivity(activity, channelId);
    }

    void showProgramsScreen() {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(ProgramsFragment.TAG);
        if (fragment == null) {
            fragment = ProgramsFragment.getInstance();
        }
        if (isNeedToReplace(fragment)) {
            replaceFragment(fragment, ProgramsFragment.TAG, TAB_PROGRAMS);
        }
    }

    void showProfileScreen() {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(ProfileFragment.TAG);
        if (fragment == null) {
            fragment = new ProfileFragment();
        }
        if (isNeedToReplace(fragment)) {
            replaceFragment(fragment, ProfileFragment.TAG, TAB_PROFILE);
        }
    }

    void showChannelsInCategoryScreen(String categoryId, String categoryTitle) {
        // A new instance is built on every call. Because isNeedToReplace compares classes only, a
        // request made while a category screen is showing changes nothing, whatever the arguments.
        Fragment fragment = ChannelsInCategoryFragment.newInstance(categoryId, categoryTitle);
        if (isNeedToReplace(fragment)) {
            // Detail screens take the current tab, so the bottom-bar selection does not move.
            replaceFragment(fragment, ChannelsInCategoryFragment.TAG, currentTabPosition);
        }
    }

    void showProgramsGridScreen() {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(AllProgramsFragment.TAG);
        if (fragment == null) {
            fragment = new AllProgramsFragment();
        }
        if (isNeedToReplace(fragment)) {
            replaceFragment(fragment, AllProgramsFragment.TAG, currentTabPosition);
        }
    }

    @Nullable
    private Fragment getCurrentFragment() {
        return activity.getSupportFragmentManager().findFragmentById(FRAGMENT_CONTAINER);
    }

    private boolean isNeedToReplace(Fragment fragment) {
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment == null) {
            return true;
        }
        // Comparing classes means a reused fragment that is already showing is not replaced with
        // itself.
        return currentFragment.getClass() != fragment.getClass();
    }

    boolean onBackPressed() {

        // While locked, every press is consumed with no effect, so the user can leave neither the
        // forced profile screen nor the activity.
        if (isLockedNavigation) {
            return true;
        }

        Fragment fragment = getCurrentFragment();
        // The shown fragment gets first claim on the press; the stack is popped only when it
        // returns false.
        if (fragment instanceof OnBackPressed) {
            if (!((OnBackPressed) fragment).onBackPressed()) {
                return popBackStack();
            }
        } else {
            return popBackStack();
        }
        return true;
    }

    private boolean popBackStack() {
        // A single entry means the root screen is showing, so returning false hands the press to
        // the activity's default handling.
        if (tabStack.size() == 1) {
            return false;
        }

        tabStack.pop();

        // For a stack of [0, 2, 2] (Home, Programs, All programs), the first back leaves [0, 2]
        // with tab 2 and no emission; the second leaves [0] and emits 0.
        int tabPosition = tabStack.isEmpty() ? TAB_HOME : tabStack.peek();
        if (tabPosition != currentTabPosition) {
            currentTabPosition = tabPosition;
            onTabChanged.onNext(currentTabPosition);
        }

        // The fragment pop is queued, while the tab state above has already been updated.
        activity.getSupportFragmentManager().popBackStack();
        return true;
    }

    void restoreState(Bundle savedInstanceState) {
        // On a fresh start, showing Home pushes entry 0. The tab is already 0, so nothing is
        // emitted.
        if (savedInstanceState == null) {
            showHomeScreen();
            return;
        }

        // Here the fragment manager brings back the fragments itself, so only tab state is
        // rebuilt. The tab is emitted unconditionally so the newly subscribed bottom bar picks it
        // up.
        currentTabPosition = savedInstanceState.getInt(ARG_CURRENT_TAB, TAB_HOME);
        onTabChanged.onNext(currentTabPosition);

        Serializable stack = savedInstanceState.getSerializable(ARG_STACK);
        if (stack instanceof Stack) {
            tabStack = (Stack<Integer>) stack;
        }
    }

    void saveState(Bundle bundle) {
        // Stack is a Vector and therefore Serializable, so it goes into the bundle as it is.
        bundle.putSerializable(ARG_STACK, tabStack);
        bundle.putInt(ARG_CURRENT_TAB, currentTabPosition);
    }

    PublishSubject<Integer> getOnTabChanged() {
        return onTabChanged;
    }

    void openAuthScreen() {
        NavigationHelper.openAuthActivity(activity);
        activity.finish();
    }

    void showLogoutDialog() {
        // Looking up by tag reuses a LogoutDialog that the fragment manager still holds, instead
        // of creating a second one.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(LogoutDialog.TAG);
        if (fragment == null) {
            fragment = new LogoutDialog();
        }
        // The dialog is added to the container, so while it is showing it is the container's
        // current fragment and a repeat request is skipped.
        if (isNeedToReplace(fragment)) {
            // Adding instead of replacing keeps the screen underneath, and it pushes the current
            // tab so that back removes the dialog without changing the tab.
            addFragment(fragment, LogoutDialog.TAG, currentTabPosition);
        }
    }

    void setLockedNavigation(boolean lock) {
        // When this is true, replaceFragment returns early and onBackPressed consumes every press;
        // addFragment is not affected.
        isLockedNavigation = lock;
    }

    public boolean isLockedNavigation() {
        return isLockedNavigation;
    }
}

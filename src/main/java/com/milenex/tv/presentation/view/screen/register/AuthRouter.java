/*
 * Shows the auth pages inside R.id.container through static helpers. Each open method reuses the
 * fragment already registered under its tag, or creates a new one. It replaces the container only
 * when the current page is of a different class. The tutorial replace skips the back stack, while
 * sign-in, sign-up, forgot-password and subscribe pages are pushed onto it. The expired-account
 * dialog is added on top instead of replacing.
 */
package com.milenex.tv.presentation.view.screen.register;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.milenex.tv.R;
import com.milenex.tv.presentation.view.AccountExpiredDialog;
import com.milenex.tv.presentation.view.helper.AnimationHelper;
import com.milenex.tv.presentation.view.screen.register.forgot.ForgotPasswordFragment;
import com.milenex.tv.presentation.view.screen.register.signin.SignInFragment;
import com.milenex.tv.presentation.view.screen.register.signup.SignUpFragment;
import com.milenex.tv.presentation.view.screen.register.tutorial.TutorialFragment;
import com.milenex.tv.presentation.view.screen.subscription.SubscribeFragment;

import timber.log.Timber;

class AuthRouter {
    /**
     * Every transaction targets this id, the same FrameLayout that AuthActivity binds as root.
     */
    private static final int FRAGMENT_CONTAINER = R.id.container;

    static void openTutorialPage(FragmentActivity fragmentActivity) {
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        String fragmentTag = TutorialFragment.TAG;
        // A fragment found by tag is reused, so the same instance comes back instead of a
        // duplicate.
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);

        if (fragment == null) {
            fragment = new TutorialFragment();
        }

        // With SignInFragment showing, a second openLoginPage sees matching classes and does
        // nothing, so no duplicate back stack entry appears.
        if (isNeedToReplace(fragmentManager, fragment)) {
            // Passing false leaves no back stack entry, so back cannot reverse this replace.
            replaceFragment(fragmentManager, fragment, fragmentTag, false);
        }
    }

    static void openLoginPage(FragmentActivity fragmentActivity) {
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        String fragmentTag = SignInFragment.TAG;
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);

        if (fragment == null) {
            fragment = new SignInFragment();
        }

        if (isNeedToReplace(fragmentManager, fragment)) {
            // Pushed to the back stack, so back returns to the page shown before.
            replaceFragment(fragmentManager, fragment, fragmentTag, true);
        }
    }

    static void openSignUpPage(FragmentActivity fragmentActivity) {
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        String fragmentTag = SignUpFragment.TAG;
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);

        if (fragment == null) {
            fragment = new SignUpFragment();
        }

        if (isNeedToReplace(fragmentManager, fragment)) {
            replaceFragment(fragmentManager, fragment, fragmentTag, true);
        }
    }

    static void openForgotPasswordPage(FragmentActivity fragmentActivity) {
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        String fragmentTag = ForgotPasswordFragment.TAG;
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);

        if (fragment == null) {
            fragment = new ForgotPasswordFragment();
        }

        if (isNeedToReplace(fragmentManager, fragment)) {
            replaceFragment(fragmentManager, fragment, fragmentTag, true);
        }
    }

    static void openSubscribePage(FragmentActivity fragmentActivity) {
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        String fragmentTag = SubscribeFragment.TAG;
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);

        if (fragment == null) {
            fragment = new SubscribeFragment();
        }

        if (isNeedToReplace(fragmentManager, fragment)) {
            replaceFragment(fragmentManager, fragment, fragmentTag, true);
        }
    }

    /**
     * popBackStack only queues a pop, so one is queued per entry. With a count of 3, three pops
     * are queued and then run at once by executePendingTransactions.
     */
    static void clearBackStack(FragmentActivity fragmentActivity) {
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        int backStackEntryCount = fragmentManager.getBackStackEntryCount();

        // Logs the entry count at error level before popping.
        Timber.e("BackStackCount: " + backStackEntryCount);

        for (int i = 0; i < backStackEntryCount; i++) {
            fragmentManager.popBackStack();
        }

        fragmentManager.executePendingTransactions();
    }

    public static void showExpiredForThisAccountDialog(FragmentActivity fragmentActivity) {
        String fragmentTag = AccountExpiredDialog.TAG;
        Fragment fragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag(fragmentTag);

        if (fragment == null) {
            fragment = new AccountExpiredDialog();
        }

        // The check compares against whatever findFragmentById returns for the container, not
        // against the dialog alone.
        if (isNeedToReplace(fragmentActivity.getSupportFragmentManager(), fragment)) {
            addFragment(fragmentActivity, fragment, fragmentTag);
        }
    }

    /**
     * Uses add, so the current page stays beneath it, and no back stack entry is recorded.
     */
    private static void addFragment(FragmentActivity fragmentActivity, Fragment fragment, String fragmentTag) {
        fragmentActivity.getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(AnimationHelper.fadeIn(), AnimationHelper.fadeOut())
                .add(FRAGMENT_CONTAINER, fragment, fragmentTag)
                .commit();
    }

    private static void replaceFragment(FragmentManager fragmentManager,
                                        Fragment fragment,
                                        String fragmentTag,
                                        boolean shouldBeAddedToBackStack) {
        // The fade animations are set before replace so they apply to this operation.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction()
                .setCustomAnimations(AnimationHelper.fadeIn(), AnimationHelper.fadeOut())
                .replace(FRAGMENT_CONTAINER, fragment, fragmentTag);

        if (shouldBeAddedToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }

        fragmentTransaction.commit();
    }

    /**
     * True when the container is empty. Otherwise the exact runtime classes are compared with !=,
     * so a subclass counts as a different page.
     */
    private static boolean isNeedToReplace(FragmentManager fragmentManager, Fragment fragment) {
        Fragment currentFragment = getCurrentFragment(fragmentManager);
        if (currentFragment == null) {
            return true;
        }
        return currentFragment.getClass() != fragment.getClass();
    }

    @Nullable
    private static Fragment getCurrentFragment(FragmentManager fragmentManager) {
        // Null when no fragment sits in the container yet.
        return fragmentManager.findFragmentById(FRAGMENT_CONTAINER);
    }

    /**
     * Private so the helper holder cannot be instantiated.
     */
    private AuthRouter() {
    }
}

/*
 * Shows and hides the soft keyboard through the InputMethodManager system service. Every public
 * method catches Exception and does nothing with it, so the explicit throws for a null activity or
 * view, a missing context or service, or a missing window token only end the call silently.
 */
package com.milenex.tv.presentation.view.util;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtil {

    public static void showKeyboard(final View view) {
        try {
            InputMethodManager imm = getInputMethodManager(view);
            // SHOW_FORCED on both calls keeps the keyboard up until it is hidden explicitly rather
            // than closing on implicit hide requests.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
        }
    }

    public static void hideKeyboard(final Activity activity) {
        try {
            if (activity == null) {
                throw new IllegalArgumentException("activity is null.");
            }
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus == null) {
                currentFocus = new View(activity);
            }
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    public static void hideKeyboard(final View view) {
        try {
            InputMethodManager imm = getInputMethodManager(view);
            IBinder windowToken = view.getWindowToken();
            // A view not attached to a window has no token, so the call stops here without
            // reaching the manager.
            if (windowToken == null) {
                throw new IllegalArgumentException("can't get windowToken.");
            }
            imm.hideSoftInputFromWindow(windowToken, 0);
        } catch (Exception e) {
        }
    }

    private static InputMethodManager getInputMethodManager(final View view) {
        if (view == null) {
            throw new IllegalArgumentException("editText is null.");
        }
        Context context = view.getContext();
        if (context == null) {
            throw new IllegalArgumentException("editText is not attached to window (Context is null).");
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            throw new IllegalStateException("can't get SystemService (InputMethodManager).");
        }
        return imm;
    }

    private KeyboardUtil() {
    }
}

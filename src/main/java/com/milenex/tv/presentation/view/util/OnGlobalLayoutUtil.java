package com.milenex.tv.presentation.view.util;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OnGlobalLayoutUtil {

    /**
     * Runs the callback after the next global layout of the view's tree, then stops listening, so
     * it runs only once.
     */
    public static void listenOnce(final View view, final Runnable callback) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                callback.run();
            }
        });
    }

    private OnGlobalLayoutUtil() {
    }
}

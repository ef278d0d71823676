package com.milenex.tv.presentation.view.screen.register;

import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A ClickableSpan that will call the provided callback when a click is triggered.
 */
public class ClickSpan extends ClickableSpan {
    @NonNull
    private OnSpanClick callback;

    /**
     * Use this constructor to provide the callback to be triggered on click.
     *
     * @param callback an OnSpanClick instance, cannot be null.
     */
    public ClickSpan(@NonNull OnSpanClick callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(@NonNull View view) {
        // cancelPendingInputEvents exists only from API 19. It drops clicks and long presses
        // already queued for the view, so a span tap does not also fire the view's own click
        // handling. Older versions skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.cancelPendingInputEvents();
        }
        callback.onSpanClick(view);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // Keeps the base link styling but removes the underline.
        ds.setUnderlineText(false);
    }

    /**
     * This interface must be implemented to handle a click.
     */
    public interface OnSpanClick {
        void onSpanClick(@NonNull View view);
    }
}

/*
 * Debounces text edits: each real change cancels the pending callback and schedules a new one, so
 * onStopTyping fires only after the text has stayed the same for the delay. Example with 150 ms:
 * "a" at 0 ms then "ab" at 100 ms cancels the first run and reports "ab" at 250 ms.
 */
package com.milenex.tv.presentation.view.ui;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;

public abstract class StopTypingTextWatcher implements TextWatcher {

    private static final int DEFAULT_DELAY = 1000;
    private int delay = DEFAULT_DELAY;
    private String prevText = "";
    @NonNull
    private Handler handler = new Handler();
    @Nullable
    private StopTypingRunnable stopTypingRunnable;

    public StopTypingTextWatcher() {
    }

    public StopTypingTextWatcher(int delay) {
        this.delay = delay;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Skipping unchanged text means setting the same content again schedules nothing.
        if (!prevText.equals(editable.toString())) {
            prevText = editable.toString();
            stopLastChangesCallback();
            stopTypingRunnable = new StopTypingRunnable(editable.toString());
            handler.postDelayed(stopTypingRunnable, delay);
        }
    }

    public void stopLastChangesCallback() {
        if (stopTypingRunnable != null) {
            handler.removeCallbacks(stopTypingRunnable);
        }
    }

    public abstract void onStopTyping(String text);

    private class StopTypingRunnable implements Runnable {
        String text;

        public StopTypingRunnable(String text) {
            this.text = text;
        }

        @Override
        public void run() {
            onStopTyping(text);
        }
    }
}

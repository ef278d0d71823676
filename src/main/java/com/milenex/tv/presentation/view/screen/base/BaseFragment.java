/*
 * Shared helpers for fragments: an orientation check, a long Snackbar with white text on a yellow
 * background, and a back action handed to the host activity. Extending the Rx lifecycle fragment
 * lets subclasses bind their subscriptions to the fragment lifecycle.
 */
package com.milenex.tv.presentation.view.screen.base;

import android.content.res.Configuration;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.milenex.tv.R;
import com.trello.rxlifecycle.components.support.RxFragment;

public class BaseFragment extends RxFragment {

    protected boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    protected void showMessage(final String message) {
        final View view = getView();
        // Returns silently before the view exists or after detach, because the Snackbar needs a
        // view to attach to and the color lookup needs a context.
        if (view == null) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        final ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(Color.WHITE);
        final SpannableString savedMessage = new SpannableString(message);
        // The span runs from index 0 to the message length, so every character is drawn white.
        savedMessage.setSpan(foregroundSpan, 0, savedMessage.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        final Snackbar snack = Snackbar.make(view, savedMessage, Snackbar.LENGTH_LONG);
        final int backgroundColor = ContextCompat.getColor(getContext(), R.color.yellow);
        snack.getView().setBackgroundColor(backgroundColor);
        snack.show();
    }

    protected void onBack(){
        final FragmentActivity fragmentActivity = getActivity();
        // getActivity is null once the fragment is detached, so the back press is then skipped.
        if (fragmentActivity != null) {
            fragmentActivity.onBackPressed();
        }
    }
}

/*
 * Builds a subscription offer screen. Three text views get partly bold spans built from string
 * resources, one of them holding the date seven days from now, and the subscribe button hands off
 * to the host activity's purchase flow. Views are bound in onCreateView, so the text setup and
 * click listeners in onViewCreated can rely on them being present.
 */
package com.milenex.tv.presentation.view.screen.subscription;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milenex.tv.R;
import com.milenex.tv.presentation.view.screen.BillingActivity;
import com.milenex.tv.presentation.view.screen.base.BaseFragment;

import java.util.Calendar;

public class SubscribeFragment extends BaseFragment {
    public static final String TAG = "SubscribeFragmentTag";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_subscribe, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initData();
        bindListeners();
    }

    private void bindListeners() {
        // The subscribe tap has an effect only when the host activity is a BillingActivity.
        btnSubscribe.setOnClickListener(view -> startPurchaseFlow());
        imgBack.setOnClickListener(view -> onBack());
    }

    private void initData() {
        makeCancelText();
        makeReminderText();
        makeLastPart();
    }

    private void makeCancelText() {
        // Adds seven days to the current local date. Calendar.MONTH is zero-based, so one is added
        // to show the usual month number, and the text is written month/day/year.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 7);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);

        StyleSpan bss = new StyleSpan(Typeface.BOLD);
        String string1 = getString(R.string.cancel_before) + "\n";
        String string2 = month + "/" + day + "/" + year;
        String string3 = " " + getString(R.string.to_not_be_charged_);
        String text = string1 + string2 + string3;
        SpannableString str = new SpannableString(text);
        // The bold span starts right after the first line, so the date and the phrase after it are
        // bold while the leading sentence stays plain.
        str.setSpan(bss, string1.length(), text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvCancelText.setText(str);
    }

    private void makeReminderText() {
        String string1 = getString(R.string.as_a_reminder) + ",\n";
        String string2 = getString(R.string.we_email_you_);
        String text = string1 + string2;
        SpannableString str = new SpannableString(text);
        // Only the second sentence, after the comma and newline, is bold.
        str.setSpan(new StyleSpan(Typeface.BOLD), string1.length(), str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvReminderText.setText(str);
    }

    private void makeLastPart() {
        String string = getString(R.string.no_commitments);
        StyleSpan bss = new StyleSpan(Typeface.BOLD);
        SpannableString str = new SpannableString(string);
        // The whole resource string is bold.
        str.setSpan(bss, 0, string.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvText.setText(str);
    }

    private void startPurchaseFlow() {
        FragmentActivity activity = getActivity();
        // Any other host, or a detached fragment where getActivity returns null, fails the
        // instanceof check and makes the tap a no-op.
        if (activity instanceof BillingActivity) {
            ((BillingActivity)activity).buySubscription();
        }
    }

    /**
     * These are set by ButterKnife from the inflated layout in onCreateView and stay null until
     * that call.
     */
    @BindView(R.id.btnSubscribeWith)
    Button btnSubscribe;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tvCancelText)
    TextView tvCancelText;
    @BindView(R.id.tvReminderText)
    TextView tvReminderText;
    @BindView(R.id.tvText)
    TextView tvText;
}

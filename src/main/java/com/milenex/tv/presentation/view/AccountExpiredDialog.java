/*
 * Dialog fragment telling the user that the account has expired. onCreateView inflates the dialog
 * layout and binds tvOk through ButterKnife. onViewCreated then attaches a click listener that
 * dismisses the dialog. The binding must happen before bindListeners runs, because tvOk is null
 * until then.
 */
package com.milenex.tv.presentation.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milenex.tv.R;

public class AccountExpiredDialog extends DialogFragment {

	public static final String TAG = "AccountExpiredDialogTag";

	@BindView(R.id.tvOk)
	AppCompatTextView tvOk;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
	                         @Nullable ViewGroup container,
	                         Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.dialog_account_expired, container, false);
		ButterKnife.bind(this, v);
		return v;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		bindListeners();
	}

	private void bindListeners() {
		// Tapping OK only dismisses the dialog; the dialog reports nothing back to the screen that
		// opened it.
		tvOk.setOnClickListener(v -> dismiss());
	}
}

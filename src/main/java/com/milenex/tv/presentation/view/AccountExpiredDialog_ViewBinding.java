/*
 * ButterKnife binder for AccountExpiredDialog. The constructor looks up R.id.tvOk in the inflated
 * view and assigns it to the dialog's tvOk field. unbind clears that field and the binder's own
 * target reference.
 */
package com.milenex.tv.presentation.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milenex.tv.R;

public class AccountExpiredDialog_ViewBinding implements Unbinder {
	private AccountExpiredDialog target;

	@UiThread
	public AccountExpiredDialog_ViewBinding(AccountExpiredDialog target, View source) {
		this.target = target;

		// A view with that id that is missing or of the wrong type makes this lookup fail instead
		// of leaving tvOk null.
		target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", AppCompatTextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AccountExpiredDialog target = this.target;
		// A second unbind fails fast, because the first call has already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvOk = null;
	}
}

/*
 * Fills SubscribeFragment's five view fields from a root view by resource id and clears them again
 * on unbind. The constructor fails if a required id is absent or has the wrong view type. Unbind
 * may run only once, because the target reference is cleared on the first call.
 */
package com.milenex.tv.presentation.view.screen.subscription;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milenex.tv.R;

public class SubscribeFragment_ViewBinding implements Unbinder {
  private SubscribeFragment target;

  @UiThread
  public SubscribeFragment_ViewBinding(SubscribeFragment target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.tvCancelText = Utils.findRequiredViewAsType(source, R.id.tvCancelText, "field 'tvCancelText'", TextView.class);
    target.tvReminderText = Utils.findRequiredViewAsType(source, R.id.tvReminderText, "field 'tvReminderText'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.btnSubscribe = Utils.findRequiredViewAsType(source, R.id.btnSubscribeWith, "field 'btnSubscribe'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeFragment target = this.target;
    // Reading and then nulling the target before clearing the fields makes any later unbind call
    // throw instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvCancelText = null;
    target.tvReminderText = null;
    target.tvText = null;
    target.btnSubscribe = null;
  }
}

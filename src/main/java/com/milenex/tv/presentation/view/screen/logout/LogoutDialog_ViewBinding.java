/*
 * Connects LogoutDialog's two view fields to views found by id under the given root and clears
 * them again on unbind. Each lookup requires the id to exist with the stated widget type, and
 * unbind may run only once per binding.
 */
package com.milenex.tv.presentation.view.screen.logout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milenex.tv.R;

public class LogoutDialog_ViewBinding implements Unbinder {
  private LogoutDialog target;

  @UiThread
  public LogoutDialog_ViewBinding(LogoutDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a TextView; the
    // quoted field name goes into that error.
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tvLogout, "field 'tvLogout'", TextView.class);
    target.lCancel = Utils.findRequiredViewAsType(source, R.id.lCancel, "field 'lCancel'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutDialog target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogout = null;
    target.lCancel = null;
  }
}

/*
 * Binds ProfileFragment's nine view fields: the constructor finds each id inside the given root
 * view and assigns it with its expected type, and unbind sets them all back to null. Unbinding
 * works once, and a second call throws IllegalStateException.
 */
package com.milenex.tv.presentation.view.screen.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milenex.tv.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated unbind is detected.
   */
  private ProfileFragment target;

  @UiThread
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.btnActivate = Utils.findRequiredViewAsType(source, R.id.btnActivate, "field 'btnActivate'", Button.class);
    target.btnActivateOneMonth = Utils.findRequiredViewAsType(source, R.id.btnActivateOneMonth, "field 'btnActivateOneMonth'", Button.class);
    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btnLogout, "field 'btnLogout'", Button.class);
    target.tvAccEmail = Utils.findRequiredViewAsType(source, R.id.tvAccEmail, "field 'tvAccEmail'", TextView.class);
    target.tvExpiredDate = Utils.findRequiredViewAsType(source, R.id.tvExpiredDate, "field 'tvExpiredDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tvPrivacy, "field 'tvPrivacy'", AppCompatTextView.class);
    target.contentRoot = Utils.findRequiredViewAsType(source, R.id.contentRoot, "field 'contentRoot'", ConstraintLayout.class);
    target.groupWillExpired = Utils.findRequiredViewAsType(source, R.id.groupWillExpired, "field 'groupWillExpired'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops holding the fragment.
    this.target = null;

    target.btnActivate = null;
    target.btnActivateOneMonth = null;
    target.btnLogout = null;
    target.tvAccEmail = null;
    target.tvExpiredDate = null;
    target.tvStatus = null;
    target.tvPrivacy = null;
    target.contentRoot = null;
    target.groupWillExpired = null;
  }
}

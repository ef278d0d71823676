/*
 * Looks up the eight views of the login form by id in source, once, and assigns them to the
 * fragment's fields; unbind later sets every field back to null. Since bindListeners and the
 * enable, disable and progress methods use these fields, they may only run between the two.
 */
package com.milenex.tv.presentation.view.screen.register.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milenex.tv.R;

/**
 * Binds the annotated view fields of SignInFragment to views in the inflated layout.
 */
public class SignInFragment_ViewBinding implements Unbinder {
  private SignInFragment target;

  @UiThread
  public SignInFragment_ViewBinding(SignInFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class, throws
    // IllegalStateException with the quoted field text in its message, so the layout must contain
    // all eight ids.
    target.containerLogin = Utils.findRequiredViewAsType(source, R.id.containerLogin, "field 'containerLogin'", ConstraintLayout.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.tvForgotPassword = Utils.findRequiredViewAsType(source, R.id.tvForgotPassword, "field 'tvForgotPassword'", TextView.class);
    target.tvSignUp = Utils.findRequiredViewAsType(source, R.id.tvSignUp, "field 'tvSignUp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInFragment target = this.target;
    // Only the first unbind succeeds; a second finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the binding as used up.
    this.target = null;

    target.containerLogin = null;
    target.btnLogin = null;
    target.imgBack = null;
    target.progress = null;
    target.etEmail = null;
    target.etPassword = null;
    target.tvForgotPassword = null;
    target.tvSignUp = null;
  }
}

/*
 * Connects SignUpFragment's view fields to its inflated layout and later clears them. The
 * constructor is reached through ButterKnife.bind in onCreateView. It looks up each id under the
 * given root view and assigns the result to the matching field. unbind sets every field back to
 * null so the fragment stops holding those views.
 */
package com.milenex.tv.presentation.view.screen.register.signup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milenex.tv.R;

public class SignUpFragment_ViewBinding implements Unbinder {
  private SignUpFragment target;

  @UiThread
  public SignUpFragment_ViewBinding(SignUpFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes the lookup throw
    // with the field named in the message.
    target.containerCreateAccount = Utils.findRequiredViewAsType(source, R.id.containerCreateAccount, "field 'containerCreateAccount'", ConstraintLayout.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btnRegister, "field 'btnRegister'", Button.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
    target.tvLoginNow = Utils.findRequiredViewAsType(source, R.id.tvLoginNow, "field 'tvLoginNow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerCreateAccount = null;
    target.btnRegister = null;
    target.imgBack = null;
    target.progress = null;
    target.etEmail = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.cbAgree = null;
    target.tvLoginNow = null;
  }
}

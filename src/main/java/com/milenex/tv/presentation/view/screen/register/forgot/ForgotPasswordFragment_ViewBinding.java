/*
 * Looks up the five views the reset form uses by id in source and stores them on the fragment,
 * then unbind nulls every one of them; after that, calls such as showProgress or enableResetButton
 * would hit null fields. A binding serves one bind and one unbind.
 */
package com.milenex.tv.presentation.view.screen.register.forgot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milenex.tv.R;

/**
 * Binds the annotated view fields of ForgotPasswordFragment to views in the inflated layout.
 */
public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  private ForgotPasswordFragment target;

  @UiThread
  public ForgotPasswordFragment_ViewBinding(ForgotPasswordFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view has another type, so the layout must contain all five ids.
    target.containerReset = Utils.findRequiredViewAsType(source, R.id.containerReset, "field 'containerReset'", ConstraintLayout.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.btnReset, "field 'btnReset'", Button.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    // Unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerReset = null;
    target.btnReset = null;
    target.imgBack = null;
    target.progress = null;
    target.etEmail = null;
  }
}

/*
 * Connects TutorialFragment's view fields to its inflated layout and clears them again. The
 * constructor is reached through ButterKnife.bind in onCreateView and looks up each required id
 * under the root view. unbind nulls every field so the fragment no longer holds the views.
 */
package com.milenex.tv.presentation.view.screen.register.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milenex.tv.R;

public class TutorialFragment_ViewBinding implements Unbinder {
  private TutorialFragment target;

  @UiThread
  public TutorialFragment_ViewBinding(TutorialFragment target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    // The stepsViewPager id fills the field named viewPager; if the lookup fails, the message
    // names the field, not the id.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.stepsViewPager, "field 'viewPager'", ViewPager.class);
    target.imgStepPicture = Utils.findRequiredViewAsType(source, R.id.imgStepPicture, "field 'imgStepPicture'", ImageView.class);
    target.imgStep1 = Utils.findRequiredViewAsType(source, R.id.imgStep1, "field 'imgStep1'", ImageView.class);
    target.imgStep2 = Utils.findRequiredViewAsType(source, R.id.imgStep2, "field 'imgStep2'", ImageView.class);
    target.imgStep3 = Utils.findRequiredViewAsType(source, R.id.imgStep3, "field 'imgStep3'", ImageView.class);
    target.tvSignIn = Utils.findRequiredViewAsType(source, R.id.tvSignIn, "field 'tvSignIn'", TextView.class);
    target.btnJoin = Utils.findRequiredViewAsType(source, R.id.btnJoin, "field 'btnJoin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.viewPager = null;
    target.imgStepPicture = null;
    target.imgStep1 = null;
    target.imgStep2 = null;
    target.imgStep3 = null;
    target.tvSignIn = null;
    target.btnJoin = null;
  }
}

/*
 * Points a ProgramViewHolder's two text fields at the views with ids txt_time and txt_name, and
 * clears them on unbind.
 */
package com.milenex.tv.presentation.view.screen.programs.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milenex.tv.R;

public class ProgramViewHolder_ViewBinding implements Unbinder {
  private ProgramViewHolder target;

  @UiThread
  public ProgramViewHolder_ViewBinding(ProgramViewHolder target, View source) {
    this.target = target;

    // A missing view, or one that is not a TextView, makes the lookup throw an exception naming
    // the field.
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'textViewTime'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'textViewName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTime = null;
    target.textViewName = null;
  }
}

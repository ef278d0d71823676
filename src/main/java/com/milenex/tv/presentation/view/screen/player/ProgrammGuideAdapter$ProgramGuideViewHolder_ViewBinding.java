/*
 * Binds and releases the two TextViews of one programme guide row for ButterKnife. The constructor
 * finds tvTime and tvProgramName in the row view and stores them on the holder, and unbind clears
 * them along with the held target.
 */
package com.milenex.tv.presentation.view.screen.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milenex.tv.R;

public class ProgrammGuideAdapter$ProgramGuideViewHolder_ViewBinding implements Unbinder {
  private ProgrammGuideAdapter.ProgramGuideViewHolder target;

  @UiThread
  public ProgrammGuideAdapter$ProgramGuideViewHolder_ViewBinding(ProgrammGuideAdapter.ProgramGuideViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not a TextView, and
    // names the field in the message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvProgramName = Utils.findRequiredViewAsType(source, R.id.tvProgramName, "field 'tvProgramName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgrammGuideAdapter.ProgramGuideViewHolder target = this.target;
    // unbind works only once: the first call clears target, so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvProgramName = null;
  }
}

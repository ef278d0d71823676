/*
 * Sets and later clears the one TimeView field of a TimeViewHolder. The lookup fails if the row
 * lacks that id as a TimeView, and a second unbind throws.
 */
package com.milenex.tv.presentation.view.screen.video.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milenex.tv.R;
import com.milenex.tv.presentation.view.ui.player.TimeView;

public class TimeViewHolder_ViewBinding implements Unbinder {
  private TimeViewHolder target;

  @UiThread
  public TimeViewHolder_ViewBinding(TimeViewHolder target, View source) {
    this.target = target;

    target.timeViewProgram = Utils.findRequiredViewAsType(source, R.id.video_time_item_timeview, "field 'timeViewProgram'", TimeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes repeated unbind calls fail.
    this.target = null;

    target.timeViewProgram = null;
  }
}

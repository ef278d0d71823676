/*
 * Assigns ProgramViewHolder's five view fields from a row view by resource id and clears them on
 * unbind. Each lookup fails at construction when the id is missing or the view has another type,
 * so layout changes must keep these ids and types.
 */
package com.milenex.tv.presentation.view.screen.video.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milenex.tv.R;

public class ProgramViewHolder_ViewBinding implements Unbinder {
  private ProgramViewHolder target;

  @UiThread
  public ProgramViewHolder_ViewBinding(ProgramViewHolder target, View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'textViewTitle'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'textViewDescription'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_program_play, "field 'btnPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramViewHolder target = this.target;
    // A second unbind throws, because the target was already set to null here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewDescription = null;
    target.imageView = null;
    target.startTime = null;
    target.btnPlay = null;
  }
}

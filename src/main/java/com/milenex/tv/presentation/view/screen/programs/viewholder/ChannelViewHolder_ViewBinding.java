/*
 * Points a ChannelViewHolder's two fields at the views with ids channel_name and channel_hd.
 * unbind clears both fields again, and it may run only once.
 */
package com.milenex.tv.presentation.view.screen.programs.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milenex.tv.R;

public class ChannelViewHolder_ViewBinding implements Unbinder {
  private ChannelViewHolder target;

  @UiThread
  public ChannelViewHolder_ViewBinding(ChannelViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the view is missing or of the
    // wrong type.
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.channel_name, "field 'textViewName'", TextView.class);
    target.imageViewHd = Utils.findRequiredViewAsType(source, R.id.channel_hd, "field 'imageViewHd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelViewHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewName = null;
    target.imageViewHd = null;
  }
}

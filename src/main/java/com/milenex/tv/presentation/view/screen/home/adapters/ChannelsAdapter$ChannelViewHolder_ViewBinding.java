/*
 * Fills a ChannelViewHolder's card, image and text fields from the views with matching ids in the
 * given item view. It fails if any of them is missing or has another type. unbind clears all three
 * fields again.
 */
package com.milenex.tv.presentation.view.screen.home.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milenex.tv.R;

public class ChannelsAdapter$ChannelViewHolder_ViewBinding implements Unbinder {
  private ChannelsAdapter.ChannelViewHolder target;

  @UiThread
  public ChannelsAdapter$ChannelViewHolder_ViewBinding(ChannelsAdapter.ChannelViewHolder target,
      View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CardView.class);
    target.imgChannelPlaceholder = Utils.findRequiredViewAsType(source, R.id.imgChannelPlaceholder, "field 'imgChannelPlaceholder'", ImageView.class);
    target.tvChannelText = Utils.findRequiredViewAsType(source, R.id.tvChannelText, "field 'tvChannelText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelsAdapter.ChannelViewHolder target = this.target;
    // The target is cleared before the fields are, so only the first unbind succeeds and every
    // later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.imgChannelPlaceholder = null;
    target.tvChannelText = null;
  }
}

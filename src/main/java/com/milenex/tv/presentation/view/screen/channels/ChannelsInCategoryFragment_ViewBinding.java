/*
 * Binds the fragment's RecyclerView field to the view with id rvChannels in the inflated layout
 * and clears it again on unbind.
 */
package com.milenex.tv.presentation.view.screen.channels;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milenex.tv.R;

public class ChannelsInCategoryFragment_ViewBinding implements Unbinder {
  private ChannelsInCategoryFragment target;

  @UiThread
  public ChannelsInCategoryFragment_ViewBinding(ChannelsInCategoryFragment target, View source) {
    this.target = target;

    // Fails at once if the layout has no view with this id or it is not a RecyclerView.
    target.rvChannels = Utils.findRequiredViewAsType(source, R.id.rvChannels, "field 'rvChannels'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelsInCategoryFragment target = this.target;
    // Because target is cleared below, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view reference so the fragment no longer holds a destroyed view.
    target.rvChannels = null;
  }
}

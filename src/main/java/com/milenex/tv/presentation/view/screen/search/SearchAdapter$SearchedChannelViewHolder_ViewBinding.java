/*
 * Wires the channel tile's card and image views into a SearchedChannelViewHolder, and nulls both
 * fields again on unbind so the holder stops referencing those views.
 */
package com.milenex.tv.presentation.view.screen.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milenex.tv.R;

public class SearchAdapter$SearchedChannelViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.SearchedChannelViewHolder target;

  @UiThread
  public SearchAdapter$SearchedChannelViewHolder_ViewBinding(
      SearchAdapter.SearchedChannelViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so the tile layout must contain a CardView with this id and an ImageView
    // with the next one.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CardView.class);
    target.imgChannelPlaceholder = Utils.findRequiredViewAsType(source, R.id.imgChannelPlaceholder, "field 'imgChannelPlaceholder'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.SearchedChannelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.imgChannelPlaceholder = null;
  }
}

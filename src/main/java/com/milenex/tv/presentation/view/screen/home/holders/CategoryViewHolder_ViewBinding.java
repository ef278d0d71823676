/*
 * Assigns CategoryViewHolder's list and title fields from required views; a missing or wrongly
 * typed view fails. The show-all field is looked up as optional and is left null when that view is
 * absent. unbind nulls all three fields, and a second call throws IllegalStateException.
 */
package com.milenex.tv.presentation.view.screen.home.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milenex.tv.R;

public class CategoryViewHolder_ViewBinding implements Unbinder {
  private CategoryViewHolder target;

  @UiThread
  public CategoryViewHolder_ViewBinding(CategoryViewHolder target, View source) {
    this.target = target;

    target.rvChannels = Utils.findRequiredViewAsType(source, R.id.rvChannels, "field 'rvChannels'", RecyclerView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", TextView.class);
    target.tvShowAll = Utils.findOptionalViewAsType(source, R.id.tvShowAll, "field 'tvShowAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChannels = null;
    target.tvCategoryName = null;
    target.tvShowAll = null;
  }
}

/*
 * Binds the six views of a program search result (card, channel image, name, full date, time and
 * day number) to a SearchedProgramViewHolder, and releases all of them on unbind. The constructor
 * and unbind must stay in step: any field assigned here has to be nulled there too.
 */
package com.milenex.tv.presentation.view.screen.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milenex.tv.R;

public class SearchAdapter$SearchedProgramViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.SearchedProgramViewHolder target;

  @UiThread
  public SearchAdapter$SearchedProgramViewHolder_ViewBinding(
      SearchAdapter.SearchedProgramViewHolder target, View source) {
    this.target = target;

    // These two ids match the ones the channel tile binding uses, so the program item layout must
    // also declare a CardView root and an ImageView imgChannelPlaceholder.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CardView.class);
    target.imgChannelPlaceholder = Utils.findRequiredViewAsType(source, R.id.imgChannelPlaceholder, "field 'imgChannelPlaceholder'", ImageView.class);
    target.tvProgramName = Utils.findRequiredViewAsType(source, R.id.tvProgramName, "field 'tvProgramName'", TextView.class);
    target.tvFullDate = Utils.findRequiredViewAsType(source, R.id.tvFullDate, "field 'tvFullDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvDayNum = Utils.findRequiredViewAsType(source, R.id.tvDayNum, "field 'tvDayNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.SearchedProgramViewHolder target = this.target;
    // Clearing target before nulling the fields makes a repeated unbind fail at this check instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.imgChannelPlaceholder = null;
    target.tvProgramName = null;
    target.tvFullDate = null;
    target.tvTime = null;
    target.tvDayNum = null;
  }
}

/*
 * Points a DateViewHolder's three text fields at the views with ids txt_day_number, txt_month_year
 * and txt_day_of_week. unbind clears them again, and it may run only once per binding.
 */
package com.milenex.tv.presentation.view.screen.programs.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milenex.tv.R;

public class DateViewHolder_ViewBinding implements Unbinder {
  private DateViewHolder target;

  @UiThread
  public DateViewHolder_ViewBinding(DateViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if its view is missing from the row layout
    // or is not a TextView.
    target.textViewDateNumber = Utils.findRequiredViewAsType(source, R.id.txt_day_number, "field 'textViewDateNumber'", TextView.class);
    target.textViewMonthYear = Utils.findRequiredViewAsType(source, R.id.txt_month_year, "field 'textViewMonthYear'", TextView.class);
    target.textViewDayOfWeek = Utils.findRequiredViewAsType(source, R.id.txt_day_of_week, "field 'textViewDayOfWeek'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateViewHolder target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewDateNumber = null;
    target.textViewMonthYear = null;
    target.textViewDayOfWeek = null;
  }
}

/*
 * Holds one date row's three text views: day number, month with year, and weekday. ButterKnife
 * fills them in the constructor, before DatesAdapter sets their text and colors.
 */
package com.milenex.tv.presentation.view.screen.programs.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milenex.tv.R;

public class DateViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txt_day_number)
    public TextView textViewDateNumber;
    @BindView(R.id.txt_month_year)
    public TextView textViewMonthYear;
    @BindView(R.id.txt_day_of_week)
    public TextView textViewDayOfWeek;

    public DateViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}

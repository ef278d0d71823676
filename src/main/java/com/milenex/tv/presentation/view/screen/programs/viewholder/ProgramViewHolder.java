/*
 * Holds the time and name text views of one program row. ButterKnife fills both fields in the
 * constructor, before ProgramsAdapter sets their text and colors.
 */
package com.milenex.tv.presentation.view.screen.programs.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milenex.tv.R;

public class ProgramViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txt_time)
    public TextView textViewTime;

    @BindView(R.id.txt_name)
    public TextView textViewName;

    public ProgramViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}

/*
 * Holds the single TimeView of a timeline row, bound from the row layout when the holder is
 * created, for TimeAdapter to fill with program data.
 */
package com.milenex.tv.presentation.view.screen.video.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milenex.tv.R;
import com.milenex.tv.presentation.view.ui.player.TimeView;

public class TimeViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.video_time_item_timeview)
    public TimeView timeViewProgram;

    public TimeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}

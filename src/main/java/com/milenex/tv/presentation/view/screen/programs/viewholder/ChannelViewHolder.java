/*
 * Holds the name text and HD icon of one channel row. The constructor has ButterKnife fill both
 * fields from the row view, so they are set before ChannelsAdapter binds any data.
 */
package com.milenex.tv.presentation.view.screen.programs.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milenex.tv.R;

public class ChannelViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.channel_name)
    public TextView textViewName;
    @BindView(R.id.channel_hd)
    public ImageView imageViewHd;

    public ChannelViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}

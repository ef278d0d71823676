/*
 * Holds the views of one program row: title, description, image, start time and play button, which
 * ProgramAdapter fills on each bind.
 */
package com.milenex.tv.presentation.view.screen.video.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milenex.tv.R;

public class ProgramViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    public TextView textViewTitle;
    @BindView(R.id.description)
    public TextView textViewDescription;
    @BindView(R.id.image)
    public ImageView imageView;
    @BindView(R.id.start_time)
    public TextView startTime;
    @BindView(R.id.btn_program_play)
    public ImageView btnPlay;

    public ProgramViewHolder(View itemView) {
        super(itemView);
        // Binding in the constructor sets the fields before the adapter's first bind.
        ButterKnife.bind(this, itemView);
    }
}

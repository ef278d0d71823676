/*
 * Binds a list of TV programs to rows showing title, description, start time and a downscaled
 * image. Each row also has a play button whose visibility and icon depend on the program's timing
 * relative to now. Taps on programs that have already started go to the listener. The list is kept
 * by reference, so changes to it show only after the adapter is notified.
 */
package com.milenex.tv.presentation.view.screen.video.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milenex.tv.R;
import com.milenex.tv.data.entity.Program;
import com.milenex.tv.presentation.view.screen.video.viewholder.ProgramViewHolder;
import com.milenex.tv.presentation.view.ui.glide.AlphaCleaner;
import com.milenex.tv.presentation.view.util.DateUtil;
import com.bumptech.glide.Glide;

import java.util.Date;
import java.util.List;

public class ProgramAdapter extends RecyclerView.Adapter<ProgramViewHolder> {
    /**
     * Target size in pixels that Glide decodes each image to before the AlphaCleaner transform
     * runs.
     */
    private static final int IMAGE_WIDHT = 384;
    private static final int IMAGE_HEIGHT = 256;


    private final List<Program> programs;
    private final ProgramChooserListener listener;
    private final LayoutInflater inflater;
    private final Context context;

    public ProgramAdapter(Context context, List<Program> programs, ProgramChooserListener listener) {
        this.context = context;
        this.programs = programs;
        this.listener = listener;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public ProgramViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProgramViewHolder(inflater.inflate(R.layout.video_program_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ProgramViewHolder holder, int position) {
        final Program program = programs.get(position);

        // Cancels the recycled row's pending load and clears its previous bitmap, so a program
        // without an image URL shows none.
        Glide.clear(holder.imageView);
        holder.imageView.setImageBitmap(null);
        if (program.getImageUrl() != null) {
            Glide.with(holder.imageView.getContext())
                    .load(program.getImageUrl())
                    .asBitmap()
                    .override(IMAGE_WIDHT, IMAGE_HEIGHT)
                    .transform(new AlphaCleaner(context))
                    .into(holder.imageView);
        }


        holder.textViewTitle.setText(program.getName());
        holder.textViewDescription.setText(program.getDescription());
        // The current time is read once per bind, and the click handler compares against this
        // captured value, not the time of the tap. A row bound before its program began stays
        // unclickable until it is rebound.
        final Date now = new Date();
        final Date dateTimeBegin = new Date(program.getBegin());
        holder.startTime.setText(DateUtil.formatTimeDefault(dateTimeBegin));

        holder.itemView.setOnClickListener(v -> {
            if (now.getTime() > dateTimeBegin.getTime()) {
                listener.onProgramSelected(program);
            }
        });

        // Worked cases with begin 1000 ms and length 500 ms: now 900 hides the button. Now 1200
        // shows the live icon, since 1000 < 1200 < 1500, and now 1600 shows the plain play icon.
        // When now equals begin the button is visible with the play icon, but a tap is ignored
        // because the click check needs strict greater-than.
        holder.btnPlay.setVisibility(dateTimeBegin.getTime() > now.getTime() ? View.INVISIBLE : View.VISIBLE);
        if (dateTimeBegin.getTime() < now.getTime() && program.getBegin() + program.getLength() > now.getTime()) {
            holder.btnPlay.setImageResource(R.drawable.ic_bf_player_efir_normal);
        } else {
            holder.btnPlay.setImageResource(R.drawable.ic_bf_tv_play_normal);
        }
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }

    public interface ProgramChooserListener {
        void onProgramSelected(Program program);
    }
}

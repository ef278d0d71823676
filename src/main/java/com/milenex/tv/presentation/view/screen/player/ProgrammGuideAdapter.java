/*
 * Shows a channel's programme guide as a list, with one row per Program giving its start time and
 * name. Each row is coloured by whether its programme has ended, is on air, or is still to come,
 * judged against the device clock when the row is bound. The list passed to the constructor is
 * stored as given and returned by getItems, so changes made through it affect rows bound later.
 */
package com.milenex.tv.presentation.view.screen.player;

import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milenex.tv.R;
import com.milenex.tv.data.entity.Program;
import com.milenex.tv.presentation.view.util.DateUtil;

import java.util.Date;
import java.util.List;

public class ProgrammGuideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    private List<Program> items;

    public ProgrammGuideAdapter(@NonNull List<Program> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProgramGuideViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_program, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only ProgramGuideViewHolder rows are bound, and onCreateViewHolder creates no other
        // type.
        if (holder instanceof ProgramGuideViewHolder){
            Program program = items.get(position);
            ((ProgramGuideViewHolder)holder).bind(program);

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    public List<Program> getItems() {
        return items;
    }


    static class ProgramGuideViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvProgramName)
        TextView tvProgramName;

        public ProgramGuideViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(Program program){
            long start = program.getBegin();
            // begin and length are added directly, so the colour test holds only if both are in
            // the same milliseconds as Date.getTime().
            long end = start + program.getLength();
            tvTime.setText(DateUtil.convertToHHmm(start));
            tvProgramName.setText(program.getName());
            // The colour reflects the moment of binding; a row keeps it until it is bound again.
            long currentTime = new Date().getTime();
            // Finished programmes, the one on air, and upcoming ones get different colours
            if (end < currentTime) {
                // Example with begin 1000 and length 600, so end is 1600: at time 1700 the row is
                // light grey; at 1200, or exactly 1600, it is primary; at 900 it is gray. Both
                // ends of the on-air window are inclusive.
                setTextColor(R.color.light_gray);
            } else if (currentTime >= start && currentTime <= end) {
                setTextColor(R.color.colorPrimary);
            } else {
                setTextColor(R.color.gray);
            }
        }

        private void setTextColor(@ColorRes int colorId) {
            // The colour resource is resolved through the row's own context, and the same colour
            // goes to both text views.
            int color = itemView.getContext().getResources().getColor(colorId);
            tvTime.setTextColor(color);
            tvProgramName.setTextColor(color);
        }
    }
}

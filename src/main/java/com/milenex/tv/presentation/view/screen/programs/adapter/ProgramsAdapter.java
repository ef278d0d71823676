/*
 * Lists programs with their time range and name, and keeps at most one row highlighted.
 * setPrograms replaces the list and clears the highlight without notifying the listener. A click
 * highlights the row, reports its program to the ProgramListener, and redraws every row so the
 * colors move.
 */
package com.milenex.tv.presentation.view.screen.programs.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.milenex.tv.R;
import com.milenex.tv.data.entity.Program;
import com.milenex.tv.presentation.view.screen.programs.viewholder.ProgramViewHolder;
import com.milenex.tv.presentation.view.util.DateUtil;

import java.util.Date;
import java.util.List;

public class ProgramsAdapter extends RecyclerView.Adapter<ProgramViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    private final ProgramListener listener;
    private List<Program> programs;
    /**
     * -1 means no row is highlighted, which is the state after every setPrograms call.
     */
    private int selectedPosition = -1;

    public ProgramsAdapter(Context context, ProgramListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setPrograms(List<Program> programs) {
        this.programs = programs;
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public ProgramViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProgramViewHolder(inflater.inflate(R.layout.item_programs_list_program, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProgramViewHolder holder, int position) {
        final Program program = programs.get(position);

        holder.itemView.setOnClickListener(v -> {
            // The position captured when the row was bound is what gets highlighted.
            selectedPosition = position;
            listener.onProgramSelected(program);
            notifyDataSetChanged();
        });

        // getBegin and getLength are passed to Date, so they are treated as milliseconds. For
        // example, a begin of 0 and a length of 5,400,000 give an end 90 minutes later.
        String begin = DateUtil.formatTimeDefault(new Date(program.getBegin()));
        String end = DateUtil.formatTimeDefault(new Date(program.getBegin() + program.getLength()));
        holder.textViewTime.setText(begin + " - " + end);
        holder.textViewName.setText(program.getName());

        int colorText = position == selectedPosition ? R.color.white : R.color.black;
        int colorBackground = position == selectedPosition ? R.color.yellow_light : R.color.white;
        // Both text views get the same pair of colors: white on yellow_light when the row is
        // selected, and black on white otherwise.
        holder.textViewTime.setTextColor(context.getResources().getColor(colorText));
        holder.textViewTime.setBackgroundColor(context.getResources().getColor(colorBackground));
        holder.textViewName.setTextColor(context.getResources().getColor(colorText));
        holder.textViewName.setBackgroundColor(context.getResources().getColor(colorBackground));
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setPrograms call, yields no rows.
        return programs == null ? 0 : programs.size();
    }

    public interface ProgramListener {
        void onProgramSelected(Program program);
    }
}

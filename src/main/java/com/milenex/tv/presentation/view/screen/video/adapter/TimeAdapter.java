/*
 * Binds programs to timeline rows, each drawing its program's span, a label of start time and
 * name, and the shared playing time. Touches on a row become a relative position within that row
 * and go to the seek listener. setPlayingTime rebinds every row so all timelines move together.
 */
package com.milenex.tv.presentation.view.screen.video.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.milenex.tv.R;
import com.milenex.tv.data.entity.Program;
import com.milenex.tv.presentation.view.screen.video.viewholder.TimeViewHolder;
import com.milenex.tv.presentation.view.util.DateUtil;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeAdapter extends RecyclerView.Adapter<TimeViewHolder> {
    private final List<Program> programs;
    private final OnSeekListener listener;
    private final LayoutInflater inflater;

    /**
     * Shared by all rows; only setPlayingTime changes it after construction.
     */
    private long playingTime;

    public TimeAdapter(Context context, List<Program> programs, OnSeekListener listener, long playingTime) {
        this.programs = programs;
        this.listener = listener;
        this.playingTime = playingTime;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimeViewHolder(inflater.inflate(R.layout.video_time_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TimeViewHolder holder, int position) {
        final Program program = programs.get(position);
        holder.timeViewProgram.setData(
                program.getBegin(),
                program.getLength(),
                playingTime,
                String.format(Locale.US, "%s %s", DateUtil.formatTimeDefault(new Date(program.getBegin())), program.getName()));
    }

    public void dispatchTouch(int pos, View view, MotionEvent event) {
        Program program = programs.get(pos);
        int action = event.getAction();
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        // Progress is the touch x minus the view's left edge on screen, divided by the view's
        // width: edge 100, x 300 and width 400 give 0.5. The value is not clamped, so a point past
        // either edge gives a value below 0 or above 1.
        float progress = event.getX() - location[0];
        progress /= view.getWidth();
        // The raw x is truncated to int. Only ACTION_UP marks the end of the gesture; every other
        // action, including cancel, is sent with false.
        listener.onSeekTo(program, progress, (int) event.getX(), action == MotionEvent.ACTION_UP);
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }

    public void setPlayingTime(long playingTime) {
        this.playingTime = playingTime;
        // A full notify is used because every row draws the playing time.
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<Program> getPrograms() {
        return programs;
    }

    public interface OnSeekListener {
        void onSeekTo(Program program, float progress, int x, boolean userInteractionEnd);
    }
}

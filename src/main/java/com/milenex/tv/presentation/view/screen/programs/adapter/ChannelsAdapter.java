/*
 * Shows a list of channels and keeps one row highlighted. setChannels replaces the list and
 * highlights the first row. onBindViewHolder draws each row's name, HD icon and highlight colors.
 * A click moves the highlight and reports the channel to the ChannelListener. The highlight lives
 * only in selectedPosition, so each change is followed by a full redraw of every row.
 */
package com.milenex.tv.presentation.view.screen.programs.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milenex.tv.R;
import com.milenex.tv.data.entity.Channel;
import com.milenex.tv.presentation.view.screen.programs.viewholder.ChannelViewHolder;

import java.util.List;

public class ChannelsAdapter extends RecyclerView.Adapter<ChannelViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    private final ChannelListener listener;
    private List<Channel> channels;
    /**
     * Index of the highlighted row, or -1 when no row is highlighted. Each bound position is
     * compared with it to pick the row's colors.
     */
    private int selectedPosition = -1;

    public ChannelsAdapter(Context context, ChannelListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * A non-empty list always highlights its first channel, but the listener is told only when
     * simulateSelect is false. A null or empty list clears the highlight.
     */
    public void setChannels(List<Channel> channels, boolean simulateSelect) {
        this.channels = channels;

        if (channels == null || channels.isEmpty()) {
            selectedPosition = -1;
        } else {
            selectedPosition = 0;
            if (!simulateSelect) {
                listener.onChannelSelected(channels.get(0));
            }
        }

        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChannelViewHolder(inflater.inflate(R.layout.item_programs_list_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
        // channels is non-null whenever this runs, because getItemCount reports 0 rows for a null
        // list.
        final Channel channel = channels.get(position);

        holder.itemView.setOnClickListener(v -> {
            // The position captured at bind time is stored, then notifyDataSetChanged redraws
            // every row so the previous row loses its highlight colors.
            selectedPosition = position;
            listener.onChannelSelected(channel);
            notifyDataSetChanged();
        });

        holder.textViewName.setText(channel.getName());

        holder.imageViewHd.setVisibility(channel.isHd() ? View.VISIBLE : View.GONE);
        int colorText = position == selectedPosition ? R.color.white : R.color.black;
        int colorBackground = position == selectedPosition ? R.color.yellow_light : R.color.white;
        holder.textViewName.setTextColor(context.getResources().getColor(colorText));
        holder.textViewName.setBackgroundColor(context.getResources().getColor(colorBackground));
    }

    @Override
    public int getItemCount() {
        return channels == null ? 0 : channels.size();
    }

    public interface ChannelListener {
        void onChannelSelected(Channel channel);
    }
}

/*
 * RecyclerView adapter base that ties each holder's presenter to binding. Binding attaches a new
 * presenter, and recycling or a failed recycle detaches it.
 */
package com.milenex.tv.presentation.mvprecycler;

import android.support.v7.widget.RecyclerView;

public abstract class MvpAdapter<VH extends MvpViewHolder> extends RecyclerView.Adapter<VH> {

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Subclasses overriding this must call super, otherwise the holder has no presenter and a
        // later onDetach hits null.
        holder.onAttach();
    }

    @Override
    public boolean onFailedToRecycleView(VH holder) {
        holder.onDetach();
        return super.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewRecycled(VH holder) {
        holder.onDetach();
        super.onViewRecycled(holder);
    }
}

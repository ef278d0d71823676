/*
 * ViewHolder that acts as its own presenter's view. Each attach creates a new presenter and hands
 * it this holder, and detach destroys that presenter.
 */
package com.milenex.tv.presentation.mvprecycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class MvpViewHolder<P extends MvpPresenter> extends RecyclerView.ViewHolder implements MvpView {

    public MvpViewHolder(View itemView) {
        super(itemView);
    }

    protected abstract P createPresenter();
    public volatile P presenter;

    @Override
    public void onAttach() {
        presenter = createPresenter();
        presenter.initState(this);
    }

    @Override
    public void onDetach() {
        // A detach before any attach finds presenter null and throws a NullPointerException.
        presenter.destroy();
    }
}

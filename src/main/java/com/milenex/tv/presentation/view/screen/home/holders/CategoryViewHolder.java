/*
 * Holds one category row: a title, an optional "show all" link and a horizontal channel list
 * backed by its own ChannelsAdapter, built with the row's view type. CategoriesAdapter calls bind
 * to set the title, the list height and the channels, then may call bindState to restore a scroll
 * position. When the list settles, the first completely visible channel position goes to the
 * listener given in bind. Favourites rows switch between a centred empty layout and the normal
 * one, depending on whether their list is the single-null marker.
 */
package com.milenex.tv.presentation.view.screen.home.holders;

import android.graphics.Paint;
import android.support.annotation.DimenRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milenex.tv.R;
import com.milenex.tv.data.entity.Channel;
import com.milenex.tv.presentation.view.models.CategoryItem;
import com.milenex.tv.presentation.view.screen.home.adapters.CategoriesAdapter;
import com.milenex.tv.presentation.view.screen.home.adapters.ChannelsAdapter;

import java.util.ArrayList;
import java.util.List;

public class CategoryViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rvChannels) RecyclerView rvChannels;
    @BindView(R.id.tvCategoryName) TextView tvCategoryName;
    /**
     * May be absent from the inflated layout, so each use checks for null.
     */
    @Nullable @BindView(R.id.tvShowAll) TextView tvShowAll;
    /**
     * Created once per holder and refilled on each bind.
     */
    private ChannelsAdapter adapter;
    private int viewType;
    /**
     * Replaced on every bind, so scroll reports go to the category currently shown.
     */
    private CategoriesAdapter.PositionChangedListener listener;

    public CategoryViewHolder(View itemView, int viewType) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.viewType = viewType;
        initRecycler();
        // ORs in the underline flag so existing paint flags are kept.
        if (tvShowAll != null) tvShowAll.setPaintFlags(tvShowAll.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    private void initRecycler() {
        // Starts empty until bind. The row's viewType fixes the card size for every channel this
        // holder will show.
        adapter = new ChannelsAdapter(new ArrayList<>(), viewType);
        rvChannels.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvChannels.setAdapter(adapter);
        rvChannels.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Reports only when scrolling stops, giving one update per settled scroll. The
                // position is RecyclerView.NO_POSITION (-1) when no card is completely visible,
                // and it is passed on unchanged.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    listener.onPositionChanged(
                            ((LinearLayoutManager)rvChannels.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
                } else {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            }
        });
    }

    public void bind(@NonNull CategoryItem item, CategoriesAdapter.PositionChangedListener listener) {
        this.listener = listener;
        List<Channel> channels = item.getChannels();
        updateCategoryHeader(item, channels);
        // An empty list keeps the title's space but hides it. The favourites marker list has one
        // entry, so its title stays visible.
        tvCategoryName.setVisibility(channels.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        adapter.setItems(channels);
    }

    public void bindState(int pos) {
        // Jumps without animation. It is called after bind so the position applies to the new
        // channels.
        rvChannels.scrollToPosition(pos);
    }

    private void updateCategoryHeader(@NonNull CategoryItem item, List<Channel> channels) {
        // Any id but favourites' and recents' uses the category's own name.
        switch (item.getCategory().getId()) {
            case CategoryItem.FAVORITE_ID:
                tvCategoryName.setText(itemView.getContext().getString(R.string.favorite_upper));
                updateRvHeight(R.dimen.recycler_favorite_channel_height);
                checkIsEmptyFavorites(channels);
                break;
            case CategoryItem.RECENTLY_ID:
                tvCategoryName.setText(itemView.getContext().getString(R.string.recently_upper));
                updateRvHeight(R.dimen.recycler_recent_channel_height);
                break;
            default:
                tvCategoryName.setText(item.getCategory().getName());
                updateRvHeight(R.dimen.recycler_channel_height);
                break;
        }
    }

    private void updateRvHeight(@DimenRes int id) {
        // Applies the height by editing the existing params object in place.
        rvChannels.getLayoutParams().height = itemView.getContext().getResources().getDimensionPixelSize(id);
    }

    private void checkIsEmptyFavorites(List<Channel> channels) {
        // The same marker test as in ChannelsAdapter.getItemViewType: exactly one null entry.
        if (channels.size() == 1 && channels.get(0) == null) {
            emptyFavorites();
        } else {
            containsFavoriteChannels();
        }
    }

    private void emptyFavorites() {
        // The cast requires rvChannels to sit directly in a RelativeLayout. Wrap width plus
        // horizontal centring puts the lone message card under a centred title.
        RelativeLayout.LayoutParams rvParams = (RelativeLayout.LayoutParams)rvChannels.getLayoutParams();
        rvParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        rvParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tvCategoryName.setGravity(Gravity.CENTER);
        if (tvShowAll != null) {
            tvShowAll.setVisibility(View.GONE);
        }
    }

    private void containsFavoriteChannels() {
        // Resets the centring, width, gravity and link that emptyFavorites changed, since a reused
        // favourites row may still carry them.
        RelativeLayout.LayoutParams rvParams = (RelativeLayout.LayoutParams)rvChannels.getLayoutParams();
        rvParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        rvParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        tvCategoryName.setGravity(Gravity.START);
        if (tvShowAll != null) {
            tvShowAll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * CategoriesAdapter uses this to attach its channel click listener on every bind.
     */
    public ChannelsAdapter getAdapter() {
        return adapter;
    }

    @Nullable
    public TextView getTvShowAll() {
        return tvShowAll;
    }
}

/*
 * Supplies the rows of a vertical home list, where each row is one category with its own
 * horizontal channel list held by a CategoryViewHolder. The row type depends on position and is
 * passed on to that row's channel adapter, which uses it to size the cards. A map from category id
 * to channel scroll position is shared by all rows. Each holder writes into it when its list stops
 * scrolling, and binding reads it back. The map can be fetched with getInnerState and handed back
 * through the constructor or setItems. Channel clicks and "show all" clicks go to the two
 * listeners given at construction.
 */
package com.milenex.tv.presentation.view.screen.home.adapters;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.milenex.tv.R;
import com.milenex.tv.data.entity.Category;
import com.milenex.tv.data.entity.Channel;
import com.milenex.tv.presentation.view.models.CategoryItem;
import com.milenex.tv.presentation.view.screen.home.holders.CategoryViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoryViewHolder> {
    /**
     * These values also reach ChannelsAdapter as its card type: ITEM_CHANNELS gives small cards,
     * ITEM_RECENTLY medium ones, and any other value, ITEM_FAVORITE included, big ones.
     */
    static final int ITEM_FAVORITE = 0;
    static final int ITEM_RECENTLY = 1;
    static final int ITEM_CHANNELS = 2;
    @NonNull private List<CategoryItem> items;
    private OnChannelClick onChannelClick;
    private OnCategoriesClick onCategoryClick;
    /**
     * Keyed by category id, holding the first completely visible channel position from that row's
     * last settled scroll.
     */
    @NonNull private Map<String, Integer> innerState;

    public CategoriesAdapter(@NonNull List<CategoryItem> items, @Nullable Map<String, Integer> innerState,
                             @NonNull OnChannelClick onChannelClick, @NonNull OnCategoriesClick onCategoryClick) {
        this.items = items;
        this.onChannelClick = onChannelClick;
        this.onCategoryClick = onCategoryClick;
        setInnerState(innerState);
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only ITEM_FAVORITE gets the favourites layout; the recents and plain channel types share
        // the category layout and differ only in card size.
        switch (viewType) {
            case ITEM_FAVORITE:
                return new CategoryViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_favorite_channels, parent, false), viewType);
            default:
                return new CategoryViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_channels_category, parent, false), viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        CategoryItem item = items.get(position);

        // The lambda captures this row's item, so a recycled holder always writes into the entry
        // of the category it currently shows. bind runs first so the scroll below applies to the
        // new channel list.
        holder.bind(item, channelPosition -> innerState.put(item.getCategory().getId(), channelPosition));
        // With no entry for this category, no scroll position is applied.
        final Integer pos = innerState.get(item.getCategory().getId());
        if (pos != null) {
            holder.bindState(pos);
        }
        // Set on every bind because each holder owns a separate ChannelsAdapter.
        holder.getAdapter().setOnItemClick(onChannelClick);
        if (holder.getTvShowAll() != null) {
            // The click looks the category up with the position captured at bind time.
            holder.getTvShowAll().setOnClickListener(v -> onCategoryClick.onNext(items.get(position).getCategory()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 always uses the favourites layout. Row 1 gets the medium size only when its
        // category is the recents. Every other row gets the small channel size.
        if (position == 1) {
            // For example, [favourites, recents, news] gives types 0, 1 and 2, while [favourites,
            // news] gives 0 and 2.
            return items.get(1).getCategory().getId().equals(CategoryItem.RECENTLY_ID) ? ITEM_RECENTLY : ITEM_CHANNELS;
        } else return position == 0 ? ITEM_FAVORITE : ITEM_CHANNELS;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Passing null for the state starts an empty map, dropping all saved scroll positions.
     */
    public void setItems(@NonNull List<CategoryItem> items, @Nullable Map<String, Integer> innerState) {
        this.items = items;
        setInnerState(innerState);
        notifyDataSetChanged();
    }

    /**
     * A non-null map is kept as given, so later scroll updates write straight into the caller's
     * map.
     */
    private void setInnerState(@Nullable Map<String, Integer> newState) {
        if (newState == null) {
            innerState = new HashMap<>();
        } else {
            innerState = newState;
        }
    }

    /**
     * Returns the live map. Passing it back into setItems or the constructor keeps each category's
     * scroll position.
     */
    @NonNull
    public Map<String, Integer> getInnerState() {
        return innerState;
    }

    public interface OnChannelClick {
        void onNext(Channel channel);
    }

    public interface OnCategoriesClick {
        void onNext(Category category);
    }

    /**
     * CategoryViewHolder calls this with the first completely visible channel whenever its list
     * becomes idle.
     */
    public interface PositionChangedListener {
        void onPositionChanged(int pos);
    }

}

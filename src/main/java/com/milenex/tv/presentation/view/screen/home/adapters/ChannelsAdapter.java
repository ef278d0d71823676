/*
 * Shows one category's channels as cards in a horizontal list. Card size comes from the type
 * passed in by the owning row, and each holder applies it once when it is created. A list holding
 * exactly one null entry marks "no favourites". That entry gets its own type, which shows a
 * message card in place of an image. Card clicks go to an optional listener set through
 * setOnItemClick. Items are only replaced as a whole through setItems.
 */
package com.milenex.tv.presentation.view.screen.home.adapters;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milenex.tv.R;
import com.milenex.tv.data.entity.Channel;
import com.bumptech.glide.Glide;

import java.util.List;

public class ChannelsAdapter extends RecyclerView.Adapter {

    /**
     * Set to -1 so it cannot clash with the row types 0 to 2 from CategoriesAdapter.
     */
    private static final int EMPTY_FAV = -1;
    private List<Channel> items;
    /**
     * Clicks are ignored while this is null.
     */
    @Nullable private CategoriesAdapter.OnChannelClick onItemClick;
    /**
     * One type for every item, fixed per adapter; only the empty-favourites marker overrides it.
     */
    private int viewType;

    public ChannelsAdapter(@NonNull List<Channel> items, int viewType) {
        this.items = items;
        this.viewType = viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType here is what getItemViewType returned: EMPTY_FAV or the constructor's type.
        return new ChannelViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_channel, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The adapter uses the raw ViewHolder type, so the cast is guarded.
        if (holder instanceof ChannelViewHolder) {
            ChannelViewHolder viewHolder = (ChannelViewHolder) holder;
            viewHolder.bind(items.get(position));
            // The click listener checks for a null onItemClick at click time, so setOnItemClick
            // may be called after binding.
            viewHolder.root.setOnClickListener(v -> {
                if (onItemClick != null) {
                    onItemClick.onNext(items.get(position));
                }
            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, [null] yields EMPTY_FAV, while [] or [null, channel] yield the
        // constructor's type.
        if (items.size() == 1 && items.get(0) == null) {
            return EMPTY_FAV;
        } else {
            return viewType;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(@NonNull List<Channel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<Channel> getItems() {
        return items;
    }

    public void setOnItemClick(CategoriesAdapter.OnChannelClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public static class ChannelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root) CardView root;
        @BindView(R.id.imgChannelPlaceholder) ImageView imgChannelPlaceholder;
        @BindView(R.id.tvChannelText) TextView tvChannelText;
        /**
         * Stored only for EMPTY_FAV holders; all others keep the default 0, which bind compares
         * with EMPTY_FAV.
         */
        int viewType;

        public ChannelViewHolder(View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Sizing happens once here, because RecyclerView only reuses a holder for the same
            // view type. EMPTY_FAV and every type other than ITEM_CHANNELS and ITEM_RECENTLY end
            // up with big dimensions.
            if (viewType == EMPTY_FAV) {
                this.viewType = viewType;
                updateEmptyFavLayoutParams();
            } else {
                if (viewType == CategoriesAdapter.ITEM_CHANNELS) {
                    updateChannelsLayoutParams();
                } else if (viewType == CategoriesAdapter.ITEM_RECENTLY) {
                    updateMediumLayoutParams();
                } else {
                    updateBigLayoutParams();
                }
            }
        }

        private void updateChannelsLayoutParams() {
            // The params come from inflating against the RecyclerView parent, hence the cast. They
            // are edited in place before the card is first laid out.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) root.getLayoutParams();
            params.width = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.small_channel_width);
            params.height = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.small_channel_height);
        }

        private void updateBigLayoutParams() {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) root.getLayoutParams();
            params.width = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.big_channel_width);
            params.height = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.big_channel_height);
        }

        private void updateMediumLayoutParams() {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) root.getLayoutParams();
            params.width = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.medium_channel_width);
            params.height = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.medium_channel_height);
        }

        /**
         * Uses the big card size so the message card matches favourites cards.
         */
        private void updateEmptyFavLayoutParams() {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) root.getLayoutParams();
            params.width = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.big_channel_width);
            params.height = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.big_channel_height);
        }

        public void bind(@Nullable Channel item) {
            // The message appears only for a null item in an EMPTY_FAV holder. Every other item
            // hides the text and loads its image URL, center-cropped, through Glide.
            if (item == null && viewType == EMPTY_FAV) {
                tvChannelText.setVisibility(View.VISIBLE);
                tvChannelText.setText(R.string.dont_have_fav);
            } else {
                tvChannelText.setVisibility(View.GONE);
                Glide.with(itemView.getContext())
                        .load(item.getImageUrl())
                        .centerCrop()
                        .into(imgChannelPlaceholder);
            }
        }
    }
}

/*
 * Shows search results in a RecyclerView as one of four row kinds: a category text row, a channel
 * image tile, a program card, or a not-found row. For each position, getItemViewType picks the
 * kind from the type of that BaseItem's data, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it only when the holder and data types agree. Clicks on any bound row are
 * pushed as that row's BaseItem through a PublishSubject that callers get from getOnItemClick.
 * setItems replaces the whole list and redraws every row.
 */
package com.milenex.tv.presentation.view.screen.search;

import android.graphics.Color;
import android.support.annotation.NonNull;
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
import com.milenex.tv.data.entity.Category;
import com.milenex.tv.data.entity.Channel;
import com.milenex.tv.data.entity.Program;
import com.milenex.tv.presentation.view.models.BaseItem;
import com.milenex.tv.presentation.view.util.DateUtil;
import com.bumptech.glide.Glide;

import java.util.List;

import rx.subjects.PublishSubject;

public class SearchAdapter extends RecyclerView.Adapter {
    private static final int ITEM_CATEGORY = 0;
    private static final int ITEM_CHANNEL = 1;
    private static final int ITEM_PROGRAM = 2;
    private static final int ITEM_EMPTY = 3;
    /**
     * A PublishSubject only delivers to current subscribers, so clicks made before anyone
     * subscribes are dropped.
     */
    private PublishSubject<BaseItem> onItemClick = PublishSubject.create();
    @NonNull
    private List<BaseItem> items;

    public SearchAdapter(@NonNull List<BaseItem> items) { this.items = items; }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_CATEGORY) {
            return new SearchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_category, parent, false));
        } else if (viewType == ITEM_CHANNEL) {
            return new SearchedChannelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_grid, parent, false));
        } else if (viewType == ITEM_EMPTY) {
            return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_not_found, parent, false));
        } else if (viewType == ITEM_PROGRAM) {
            return new SearchedProgramViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_program, parent, false));
        } else {
            // Any other view type falls back to the category layout; the default type from
            // super.getItemViewType for out-of-range positions is 0, which already equals
            // ITEM_CATEGORY.
            return new SearchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_category, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Returns early on an empty list so the items.get call below cannot be reached with no
        // data.
        if (items.size() == 0) {
            return;
        }
        // For the not-found placeholder getData() is null, so none of the instanceof checks match
        // and the inflated not-found layout is shown as is.
        Object object = items.get(position).getData();
        if (holder instanceof SearchViewHolder && object instanceof Category) {
            SearchViewHolder searchViewHolder = (SearchViewHolder) holder;
            searchViewHolder.bind((Category) object, position);
            searchViewHolder.tvCategoryName.setOnClickListener(v -> {
                // Emits the whole BaseItem rather than the unwrapped Category, so subscribers
                // receive the same wrapper type for every row kind.
                onItemClick.onNext(items.get(position));
            });
        } else if (holder instanceof SearchedChannelViewHolder && object instanceof Channel) {
            SearchedChannelViewHolder searchedChannelViewHolder = (SearchedChannelViewHolder) holder;
            searchedChannelViewHolder.bind((Channel) object);
            searchedChannelViewHolder.root.setOnClickListener(v -> {
                onItemClick.onNext(items.get(position));
            });
        } else if (holder instanceof SearchedProgramViewHolder && object instanceof Program) {
            SearchedProgramViewHolder searchedProgramViewHolder = (SearchedProgramViewHolder) holder;
            searchedProgramViewHolder.bind((Program) object);
            searchedProgramViewHolder.root.setOnClickListener(v -> onItemClick.onNext(items.get(position)));
        }
    }

    public PublishSubject<BaseItem> getOnItemClick() {
        return onItemClick;
    }

    @Override
    public int getItemViewType(int position) {
        // Exactly one item with null data means no results. For example, [item(null)] gives
        // ITEM_EMPTY, while [item(null), item(category)] falls through to the normal mapping.
        if (items.size() == 1 && items.get(0).getData() == null) {
            return ITEM_EMPTY;
        }
        if (position < 0 || position >= items.size()) {
            return super.getItemViewType(position);
        }
        // Any data that is neither a Category nor a Channel maps to ITEM_PROGRAM. That includes
        // null data in a longer list, which then stays unbound because the instanceof Program
        // check fails.
        return items.get(position).getData() instanceof Category ? ITEM_CATEGORY :
                items.get(position).getData() instanceof Channel ? ITEM_CHANNEL : ITEM_PROGRAM;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the given list reference as is. notifyDataSetChanged rebinds every visible row against
     * it, so click lambdas read from this list.
     */
    public void setItems(@NonNull List<BaseItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    class SearchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvCategoryName)
        TextView tvCategoryName;

        public SearchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(Category category, int position) {
            int itemNumber = position + 1;
            // Stripes rows by their 1-based number. Position 0 is item 1, which is odd, so it gets
            // the gray pane color; position 1 is item 2, which is even, so it gets white.
            if (itemNumber % 2 == 1) {
                tvCategoryName.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.gray_programs_pane));
            } else {
                tvCategoryName.setBackgroundColor(Color.WHITE);
            }
            // toUpperCase() here uses the device's default locale.
            tvCategoryName.setText(category.getName().toUpperCase());
        }
    }

    public class SearchedChannelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        CardView root;
        @BindView(R.id.imgChannelPlaceholder)
        ImageView imgChannelPlaceholder;

        public SearchedChannelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(@NonNull Channel channel) {
            // Glide loads the channel image from its URL and center-crops it to fill the tile; the
            // image comes from the program's channel in the program card.
            Glide.with(itemView.getContext()).load(channel.getImageUrl()).centerCrop().into(imgChannelPlaceholder);
        }
    }

    class SearchedProgramViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        CardView root;
        @BindView(R.id.tvFullDate)
        TextView tvFullDate;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvProgramName)
        TextView tvProgramName;
        @BindView(R.id.imgChannelPlaceholder)
        ImageView imgChannelPlaceholder;
        @BindView(R.id.tvDayNum)
        TextView tvDayNum;

        public SearchedProgramViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(Program program) {
            tvProgramName.setText(program.getHighlightedName());
            Glide.with(itemView.getContext()).load(program.getChannel().getImageUrl()).centerCrop().into(imgChannelPlaceholder);
            // The time, full date and day number are all derived from the program's single begin
            // value through DateUtil; the full date also needs a Context.
            tvTime.setText(DateUtil.convertToHHmm(program.getBegin()));
            tvFullDate.setText(DateUtil.getFullDate(itemView.getContext(), program.getBegin()));
            tvDayNum.setText(String.valueOf(DateUtil.getDay(program.getBegin())));
        }

    }

    /**
     * Holds the not-found layout without any bound views; onBindViewHolder never matches it, so
     * nothing is set on it.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}

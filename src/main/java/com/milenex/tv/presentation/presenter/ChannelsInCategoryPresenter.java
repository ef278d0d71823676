/*
 * Shows the channels of one category. initState restores the category id and name from the bundle
 * it receives. loadChannels fetches all channels and keeps those tagged with that category, or the
 * favourite or recent ones for the two special ids. The result goes to the view on the main
 * thread, and the screen title is set from the id. The constructor and setChannelRepository both
 * assign the repository, and a later setter call, such as the one the members injector makes,
 * replaces the constructor's value.
 */
package com.milenex.tv.presentation.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.milenex.tv.BfreeApplication;
import com.milenex.tv.R;
import com.milenex.tv.data.entity.Category;
import com.milenex.tv.data.entity.Channel;
import com.milenex.tv.data.repository.channels.ChannelRepository;
import com.milenex.tv.presentation.view.models.BaseItem;
import com.milenex.tv.presentation.view.models.CategoryItem;
import com.milenex.tv.presentation.view.screen.channels.ChannelsInCategoryView;
import com.milenex.tv.presentation.view.screen.channels.ChannelsInCategoryFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ChannelsInCategoryPresenter extends BasePresenter<ChannelsInCategoryView> {

    @Inject
    public void setChannelRepository(ChannelRepository channelRepository) {
        this.channelRepository = channelRepository;
    }
    private ChannelRepository channelRepository;

    /**
     * Both fields start empty, so without a bundle carrying the id, loadChannels returns at once
     * and nothing is loaded.
     */
    @NonNull
    private String categoryId = "";
    @NonNull
    private String categoryName = "";

    public ChannelsInCategoryPresenter(@NonNull ChannelRepository channelRepository) {
        this.channelRepository = channelRepository;
    }

    @Override
    public void initState(ChannelsInCategoryView view, Bundle savedState) {
        super.initState(view, savedState);

        BfreeApplication.getDataComponent().inject(this);

        if (savedState != null) {
            // The bundle is read with the fragment's argument keys, and a missing key gives an
            // empty string.
            this.categoryId = savedState.getString(ChannelsInCategoryFragment.ARG_CATEGORY_ID, "");
            this.categoryName = savedState.getString(ChannelsInCategoryFragment.ARG_CATEGORY_NAME, "");
        }
    }

    public void onChannelClick(BaseItem item) {
        // Items whose data is not a Channel, null included, are ignored.
        Object data = item.getData();
        if (data instanceof Channel) {
            getView().openPlayerScreen(((Channel) data).getId());
        }
    }

    public void loadChannels() {
        // An empty id also skips the title update below.
        if (categoryId.isEmpty()) {
            return;
        }

        // Each load fills a new list, so repeated loads do not stack up results and the list the
        // view was given is never changed.
        final List<BaseItem> channelsOfCategory = new ArrayList<>();
        // observeOn moves only the filtering onto an io thread; the subscription to loadChannels
        // happens on the calling thread. A second emission within one load appends to the same
        // list and sends it again. Errors are only logged, so the view keeps what it had.
        channelRepository.loadChannels()
                .observeOn(Schedulers.io())
                .flatMap(channels -> {

                    // The same favourites and recents ids that HomePresenter gives those rows.
                    if (categoryId.equals(CategoryItem.FAVORITE_ID)) {
                        channelsOfCategory.addAll(getFavorites(channels));
                    } else if (categoryId.equals(CategoryItem.RECENTLY_ID)) {
                        channelsOfCategory.addAll(getRecents(channels));
                    } else
                        for (Channel channel : channels) {
                            if (channel == null) {
                                continue;
                            }

                            List<Category> channelCategories = channel.getCategories();
                            if (channelCategories == null) {
                                continue;
                            }

                            for (Category category : channelCategories) {
                                if (category == null) {
                                    continue;
                                }

                                // Only the channel side is lower-cased, so categoryId must already
                                // be lower case to match: channel category "Sport" matches
                                // "sport", but never "Sport". A channel listing the same category
                                // twice is added twice.
                                if (category.getId().toLowerCase().equals(categoryId)) {
                                    BaseItem channelItem = new BaseItem(channel);
                                    channelsOfCategory.add(channelItem);
                                }
                            }
                        }

                    return Observable.just(channelsOfCategory);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().bindToLifecycle())
                .subscribe(getView()::setChannels, Timber::e);

        // The title is set right away, before the channels arrive.
        if (categoryId.equals(CategoryItem.RECENTLY_ID)) {
            getView().setTitle(getView().getContext().getString(R.string.recently_upper));
        } else if (categoryId.equals(CategoryItem.FAVORITE_ID)) {
            getView().setTitle(getView().getContext().getString(R.string.favorite_upper));
        } else {
            getView().setTitle(categoryName);
        }
    }

    /**
     * Null channels are skipped, and order follows the repository list; getRecents below works the
     * same way with isRecent.
     */
    private List<BaseItem> getFavorites(List<Channel> channels) {
        List<BaseItem> items = new ArrayList<>();
        for (Channel channel : channels) {
            if (channel != null && channel.isFavorite()) {
                items.add(new BaseItem(channel));
            }
        }
        return items;
    }

    private List<BaseItem> getRecents(List<Channel> channels) {
        List<BaseItem> items = new ArrayList<>();
        for (Channel channel : channels) {
            if (channel != null && channel.isRecent()) {
                items.add(new BaseItem(channel));
            }
        }
        return items;
    }
}

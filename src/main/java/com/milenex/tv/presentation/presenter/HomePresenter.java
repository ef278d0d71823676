/*
 * Builds the home screen rows. loadData clears its cached lists, loads categories and then
 * channels on an io thread, and splits out the favourite and recent channels. It then merges
 * everything into CategoryItem rows that reach the view after a 250 ms main-thread delay.
 * initState turns every key of a saved bundle into an int entry of innerState, which goes back to
 * the view with the rows. saveInnerViewState writes such a map into an outgoing bundle.
 */
package com.milenex.tv.presentation.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.milenex.tv.BfreeApplication;
import com.milenex.tv.data.entity.Category;
import com.milenex.tv.data.entity.Channel;
import com.milenex.tv.data.repository.category.CategoryRepository;
import com.milenex.tv.data.repository.channels.ChannelRepository;
import com.milenex.tv.presentation.view.models.CategoryItem;
import com.milenex.tv.presentation.view.screen.home.HomeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter extends BasePresenter<HomeView> {

    @NonNull
    private final ChannelRepository channelRepository;
    @NonNull
    private final CategoryRepository categoryRepository;

    /**
     * These lists are reused by each load. The view receives channelsByCategories itself, so the
     * next loadData clears the list the view holds.
     */
    private List<Channel> allChannels = new ArrayList<>();
    private List<Channel> favoriteChannels = new ArrayList<>();
    private List<Channel> recentlyChannels = new ArrayList<>();
    private List<Category> categories = new ArrayList<>();
    private List<CategoryItem> channelsByCategories = new ArrayList<>();

    /**
     * Stays null unless initState got a bundle, and the view then receives null with the rows.
     */
    private Map<String, Integer> innerState;


    public HomePresenter(@NonNull ChannelRepository channelRepository, @NonNull CategoryRepository categoryRepository) {
        this.channelRepository = channelRepository;
        this.categoryRepository = categoryRepository;
    }

    @Override
    public void initState(HomeView view, Bundle savedState) {
        super.initState(view, savedState);

        BfreeApplication.getDataComponent().inject(this);

        if(savedState != null) {
            this.innerState = new HashMap<>();

            // getInt returns 0 for a key whose value is not an int, so every key of the bundle
            // becomes an entry.
            for(String key : savedState.keySet()) {
                final int value = savedState.getInt(key, 0);
                this.innerState.put(key, value);
            }
        }
    }

    public void saveInnerViewState(@NonNull Map<String, Integer> innerState, @NonNull Bundle outState) {
        for(Map.Entry<String, Integer> entry : innerState.entrySet()) {
            outState.putInt(entry.getKey(), entry.getValue());
        }
    }

    public void loadData() {
        getView().showLoading();

        categories.clear();
        allChannels.clear();
        favoriteChannels.clear();
        recentlyChannels.clear();
        channelsByCategories.clear();

        // subscribeOn moves the whole chain to io wherever it sits. The steps run in sequence, so
        // categories are stored before channels arrive and both before the merge.
        categoryRepository.loadCategories()
                .compose(getView().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .flatMap(loadedCategories -> {
                    this.categories.addAll(loadedCategories);
                    return channelRepository.loadChannels();
                })
                .flatMap(channels -> {
                    this.allChannels.addAll(channels);
                    fillFavoriteChannels(channels);
                    fillRecentlyChannels(channels);
                    return Observable.just(channels);
                })
                .flatMap(channels -> {
                    mergeCategoryWithChannels();
                    return Observable.just(channelsByCategories);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    // small delay
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        // The delayed runnable is posted outside the lifecycle-bound chain.
                        getView().hideLoading();
                        getView().setCategories(item, innerState);
                    }, 250);
                }, error -> {
                    getView().hideLoading();
                    // A failure only hides loading and prints the trace, so no rows are set.
                    error.printStackTrace();
                });
    }
    private void fillFavoriteChannels(List<Channel> channels) {
        for (Channel channel : channels) {
            if (channel.isFavorite()) {
                favoriteChannels.add(channel);
            }
        }
    }

    private void fillRecentlyChannels(List<Channel> channels) {
        for (Channel channel : channels) {
            if (channel.isRecent()) {
                recentlyChannels.add(channel);
            }
        }
    }

    private void mergeCategoryWithChannels() {
        // keep the favorites row even when there are no favorite channels

        if (favoriteChannels.isEmpty()) {
            // The null item keeps the row non-empty, and onChannelClick ignores it. It stays in
            // favoriteChannels until the next loadData.
            favoriteChannels.add(null);
        }
        // Rows come in a fixed order: favourites always, recents only when present, then
        // categories. The special ids match those ChannelsInCategoryPresenter checks.
        channelsByCategories.add(new CategoryItem(new Category(CategoryItem.FAVORITE_ID, "", ""), favoriteChannels));
        if (!recentlyChannels.isEmpty()) {
            channelsByCategories.add(new CategoryItem(new Category(CategoryItem.RECENTLY_ID, "", ""), recentlyChannels));
        }

        for (Category category : categories) {
            // A row is only added when a category has channels. With categories A and B and
            // channels c1{A}, c2{A,B} and c3{}, the rows are A:[c1,c2] and B:[c2].
            CategoryItem categoryItem = new CategoryItem(new Category(), new ArrayList<>());

            List<Channel> channels = new ArrayList<>();
            for (Channel channel : allChannels) {
                // A null entry ends the scan of that channel's categories, so with {A, null, B}
                // the channel never joins B.
                for (Category channelCategory : channel.getCategories()) {
                    if (channelCategory == null) {
                        break;
                    }
                    // Ids are compared exactly here, unlike the lower-cased compare in
                    // ChannelsInCategoryPresenter.
                    if (channelCategory.getId().equals(category.getId())) {
                        channels.add(channel);
                    }
                }
            }

            if (channels.isEmpty()) {
                continue;
            }

            categoryItem.setCategory(category);
            categoryItem.setChannels(channels);
            channelsByCategories.add(categoryItem);
        }
    }

    public void onChannelClick(@Nullable Channel channel) {
        // Null comes from the placeholder item in the favourites row.
        if(channel == null) {
            return;
        }

        getView().openPlayerScreen(channel.getId());
    }

    public void onShowAllChannels(Category category) {
        getView().openChannelsInCategoryScreen(category.getId(), category.getName());
    }
}

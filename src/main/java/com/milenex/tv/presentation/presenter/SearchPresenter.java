/*
 * Runs the search screen in two modes. While the search is collapsed it lists categories, and once
 * it is expanded it filters either channels or programs by the typed query, as chosen by
 * searchType. Every change of query, type or expansion goes through updateSearch, which cancels
 * the single shared subscription before starting a new load, so only the latest request reaches
 * the view. Results are kept in searchedItems and handed to the view by postItemsToView, with a
 * column count that depends on content and orientation.
 */
package com.milenex.tv.presentation.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.milenex.tv.BfreeApplication;
import com.milenex.tv.R;
import com.milenex.tv.data.entity.Category;
import com.milenex.tv.data.entity.Channel;
import com.milenex.tv.data.entity.Program;
import com.milenex.tv.data.repository.category.CategoryRepository;
import com.milenex.tv.data.repository.channels.ChannelRepository;
import com.milenex.tv.presentation.exception.ErrorMessageFactory;
import com.milenex.tv.presentation.model.util.SubscriptionUtil;
import com.milenex.tv.presentation.view.models.BaseItem;
import com.milenex.tv.presentation.view.screen.search.SearchFragment;
import com.milenex.tv.presentation.view.screen.search.SearchView;
import com.milenex.tv.presentation.view.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchPresenter extends BasePresenter<SearchView> {
    /**
     * These are the values of searchType, and updateSearch switches on them; any other value
     * starts no search.
     */
    public static final int SEARCH_CHANNEL = 0;
    public static final int SEARCH_PROGRAMS = 1;
    private static final String ARG_SEARCH_TYPE = "ARG_SEARCH_TYPE";
    private static final String ARG_QUERY = "ARG_QUERY";

    @NonNull private final CategoryRepository categoryRepository;
    @NonNull private final ChannelRepository channelRepository;
    private Subscription subscription;
    private List<BaseItem> searchedItems = new ArrayList<>();
    private int searchType = SEARCH_CHANNEL;

    /**
     * The query starts empty, so an expanded search shows nothing until text is typed. ddMMyyyy is
     * set to today in initState and is not saved in the bundle.
     */
    private String query = "";
    private String ddMMyyyy = "";
    private boolean isShowCategories = true;

    public SearchPresenter(@NonNull CategoryRepository categoryRepository,
            @NonNull ChannelRepository channelRepository) {
        this.categoryRepository = categoryRepository;
        this.channelRepository = channelRepository;
    }

    @Override public void initState(SearchView view, Bundle savedState) {
        super.initState(view, savedState);
        BfreeApplication.getDataComponent().inject(this);
        ddMMyyyy = DateUtil.convertToddMMyyyy(System.currentTimeMillis());
        // Without a bundle the defaults stand: an empty query, channel search, and categories
        // shown.
        if (savedState == null) return;
        query = savedState.getString(ARG_QUERY, "");
        searchType = savedState.getInt(ARG_SEARCH_TYPE, SEARCH_CHANNEL);
        // The expanded flag is read under SearchFragment's key and inverted. When it is absent it
        // counts as not expanded, so categories are shown.
        isShowCategories = !savedState.getBoolean(SearchFragment.ARG_IS_EXPAND, false);
    }

    /**
     * Nothing is loaded until this is called; it shows progress before the first category load or
     * search.
     */
    public void loadData() {
        getView().showProgress();
        updateSearch();
    }

    @Override public void saveState(Bundle outState) {
        outState.putString(ARG_QUERY, query);
        outState.putInt(ARG_SEARCH_TYPE, searchType);
    }

    public void onSearchItemClick(BaseItem searchItem) {
        // Dispatches on the runtime type of the wrapped data. The placeholder item made by
        // postItemsToView wraps null, matches no branch and is ignored.
        if (searchItem.getData() instanceof Channel) {
            onChannelClick((Channel) searchItem.getData());
        } else if (searchItem.getData() instanceof Category) {
            onCategoryClick((Category) searchItem.getData());
        } else if (searchItem.getData() instanceof Program) {
            onProgramClick((Program) searchItem.getData());
        }
    }

    private void updateSearch() {
        SubscriptionUtil.unsubscribe(subscription);
        if (isShowCategories) {
            loadCategories();
        } else {
            // An empty query in search mode clears the results and returns without starting a
            // request or updating the view.
            if (query.isEmpty()) {
                searchedItems.clear();
                return;
            }
            getView().showProgress();
            switch (searchType) {
                case SEARCH_CHANNEL:
                    searchByChannels();
                    break;
                case SEARCH_PROGRAMS:
                    searchByPrograms();
                    break;
            }
        }
    }

    private void loadCategories() {
        subscription = categoryRepository.loadCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(categories -> {
                    searchedItems.clear();
                    for (Category category : categories) {
                        searchedItems.add(new BaseItem(category));
                    }

                    // Categories are always laid out in one column.
                    postItemsToView(1);
                    getView().hideProgress();
                }, throwable -> {
                    throwable.printStackTrace();
                    getView().hideProgress();
                    getView().showMessage(
                            ErrorMessageFactory.create(getView().getContext(), throwable));
                });
    }

    private void searchByChannels() {
        subscription = channelRepository.loadChannels()
                .compose(filterChannelSearchResults(query))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(filteredChannels -> {
                    searchedItems.clear();
                    searchedItems = filteredChannels;
                    // Channels use 2 columns in portrait and 4 in landscape; an empty result still
                    // drops to 1 column in postItemsToView.
                    int spanCount = getView().isPortraitOrientation() ? 2 : 4;
                    postItemsToView(spanCount);
                    getView().hideProgress();
                }, error -> {
                    // As for programs: the placeholder item and an error message.
                    searchedItems.clear();
                    postItemsToView(1);
                    getView().hideProgress();
                    getView().showMessage(
                            ErrorMessageFactory.create(getView().getContext(), error));
                });
    }

    private void searchByPrograms() {
        searchedItems.clear();
        getView().showProgress();
        SubscriptionUtil.unsubscribe(subscription);
        // Loads all programs for the date held in ddMMyyyy, then filters and highlights them
        // before switching to the main thread.
        subscription = channelRepository.loadAllPrograms(ddMMyyyy, false)
                .subscribeOn(Schedulers.io())
                .flatMap(programs -> Observable.just(filterProgramSearchResults(query, programs)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(filteredPrograms -> {
                    searchedItems = filteredPrograms;
                    getView().hideProgress();
                    // Programs use 1 column in portrait and 2 in landscape.
                    int spanCount = getView().isPortraitOrientation() ? 1 : 2;
                    postItemsToView(spanCount);
                }, error -> {
                    searchedItems.clear();
                    postItemsToView(1);
                    getView().hideProgress();
                    error.printStackTrace();
                    getView().showMessage(
                            ErrorMessageFactory.create(getView().getContext(), error));
                });
    }

    /**
     * Changes searchedItems itself when it is empty, so the list handed to the view holds the
     * placeholder until the next search clears or replaces it.
     */
    private void postItemsToView(int spanCount) {
        // An empty result is shown as a single placeholder item
        if (searchedItems.isEmpty()) {
            searchedItems.add(new BaseItem(null));
            spanCount = 1;
        }
        getView().setSearchItems(searchedItems, spanCount);
    }

    /**
     * Keeps each channel whose lower-cased name contains the lower-cased query and wraps it in a
     * BaseItem. For the query "news", a channel named "Evening News" is kept and one named "Sport"
     * is not.
     */
    private Observable.Transformer<? super List<Channel>, List<BaseItem>> filterChannelSearchResults(String query) {
        return (Observable<List<Channel>> observable) ->
                observable.map(channels -> {
                    List<BaseItem> tempSearchedItems = new ArrayList<>();
                    for (Channel channel : channels) {
                        if (channel.getName().toLowerCase().contains(query.toLowerCase()))
                            tempSearchedItems.add(new BaseItem(channel));
                    }
                    return tempSearchedItems;
                });
    }

    /**
     * Uses the same case-insensitive substring test as the channel filter. Each matching program
     * is also given a highlighted name before it is wrapped, so the Program objects themselves are
     * changed.
     */
    private List<BaseItem> filterProgramSearchResults(String query, List<Program> programs) {
        List<BaseItem> filteredPrograms = new ArrayList<>();
        for (Program program : programs) {
            if (program.getName().toLowerCase().contains(query.toLowerCase())) {
                highlightProgramName(program);
                filteredPrograms.add(new BaseItem(program));
            }
        }
        return filteredPrograms;
    }

    /**
     * Colours every match of the query by searching the lower-cased name and placing spans at the
     * same positions in the original text. Each search starts right after the previous match, so
     * matches never overlap. For "News at Newsroom" and the query "news", spans cover 0 to 4 and 8
     * to 12; for "aaa" and "aa", only 0 to 2 is coloured. The loop relies on a non-empty query,
     * which updateSearch ensures; an empty one would leave fromIndex where it was.
     */
    private void highlightProgramName(Program program) {
        String lowerCaseName = program.getName().toLowerCase();
        SpannableString highlightedName = new SpannableString(program.getName());
        int yellowColor = getView().getContext().getResources().getColor(R.color.yellow_light);

        int fromIndex = 0;
        while (true) {
            int indexOfString = lowerCaseName.indexOf(query.toLowerCase(), fromIndex);
            if (indexOfString == -1) {
                break;
            }
            highlightedName.setSpan(new ForegroundColorSpan(yellowColor), indexOfString,
                    indexOfString + query.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            fromIndex = indexOfString + query.length();
        }
        program.setHighlightedName(highlightedName);
    }

    private void onChannelClick(Channel channel) {
        getView().openPlayerScreen(channel.getId());
    }

    private void onCategoryClick(Category category) {
        getView().openChannelsInCategoryScreen(category.getId(), category.getName());
    }

    private void onProgramClick(Program program) {
        // The program's channel is opened rather than the program itself, and its last playing
        // time is first set to the program's begin value.
        program.getChannel().setLastPlayingTime(program.getBegin());
        getView().openPlayerScreen(program.getChannel().getId());
    }

    public void onQueryChanged(String query) {
        // A query equal to the current one is ignored, so repeated text events start no new
        // request.
        if (this.query.equals(query)) {
            return;
        }
        this.query = query;
        updateSearch();
    }

    public void changeToChannelsType() {
        searchType = SEARCH_CHANNEL;
        updateSearch();
    }

    public void changeToProgramsType() {
        searchType = SEARCH_PROGRAMS;
        updateSearch();
    }

    @Override public void destroy() {
        SubscriptionUtil.unsubscribe(subscription);
        super.destroy();
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchExpanded(boolean isExpanded) {
        // Expanding switches from categories to query search and collapsing switches back; either
        // way the results are reloaded.
        this.isShowCategories = !isExpanded;
        updateSearch();
    }
}

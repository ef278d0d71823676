/*
 * Search screen that connects a search input holder, a results RecyclerView and an injected
 * SearchPresenter. The presenter is injected in onAttach. onViewCreated then restores the
 * presenter's state, wires the holder's events, builds the list and asks the presenter to load
 * data, in that order, because the holder reads the presenter's search type. Query, type and
 * expansion changes from the holder go to the presenter, which sends results and navigation back
 * through the SearchView methods. The expanded state is saved under ARG_IS_EXPAND next to the
 * presenter's own state.
 */
package com.milenex.tv.presentation.view.screen.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milenex.tv.BfreeApplication;
import com.milenex.tv.R;
import com.milenex.tv.presentation.presenter.SearchPresenter;
import com.milenex.tv.presentation.view.helper.AnimationHelper;
import com.milenex.tv.presentation.view.models.BaseItem;
import com.milenex.tv.presentation.view.screen.base.BaseFragment;
import com.milenex.tv.presentation.view.screen.navigation.NavigationParent;
import com.milenex.tv.presentation.view.ui.NpaGridLayoutManager;
import com.milenex.tv.presentation.view.ui.SearchHolder;
import com.milenex.tv.presentation.view.ui.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchFragment extends BaseFragment implements SearchView {

    public static final String TAG = "TAG_SEARCH_FRAGMENT";
    public static final String ARG_IS_EXPAND = "IS_EXPAND";
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.rvSearch)
    RecyclerView rvSearch;
    @BindView(R.id.fragmentRoot)
    ConstraintLayout fragmentRoot;
    private NpaGridLayoutManager layout;
    private SearchAdapter searchAdapter;
    private SearchPresenter presenter;
    private SearchHolder searchHolder;

    @Inject
    public void setPresenter(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to finish here because onViewCreated calls the presenter straight away.
        BfreeApplication.plusPresenterComponent(getActivity()).inject(this);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initState runs first so the presenter has its view and any saved state before the holder
        // reads getSearchType and before loadData.
        presenter.initState(this, savedInstanceState);
        bindSearchHolder(view, savedInstanceState);
        bindSearchRv();
        presenter.loadData();
    }

    private void bindSearchHolder(View view, Bundle savedInstanceState){
        searchHolder = new SearchHolder(view);
        searchHolder.getOnQueryChanged().subscribe(data -> presenter.onQueryChanged(data));
        // Switching search type empties the list before the presenter changes type, so results of
        // the other kind are not left on screen while new ones load.
        searchHolder.getOnInChannelsType().subscribe( data -> {
            clearRv();
            presenter.changeToChannelsType();
        });
        searchHolder.getOnClearClick().subscribe(data -> clearRv());
        searchHolder.getOnInProgramsType().subscribe(data -> {
            clearRv();
            presenter.changeToProgramsType();
        });
        searchHolder.getOnTransitionStart().subscribe( data -> clearRv());
        // After the expand or collapse transition, the list is emptied again and the presenter
        // receives the holder's final expanded state.
        searchHolder.getOnTransitionEnd().subscribe(data -> {
            clearRv();
            presenter.setSearchExpanded(searchHolder.isExpand());
        });
        searchHolder.setSearchType(presenter.getSearchType());
        // The expanded flag is only applied when the screen is recreated; a missing key means
        // collapsed.
        if (savedInstanceState != null) {
            boolean isExpand = savedInstanceState.getBoolean(ARG_IS_EXPAND, false);
            searchHolder.setExpand(isExpand);
        }
    }

    private void clearRv(){
        // Stopping the scroll before swapping in an empty list halts any fling still running over
        // the old rows.
        rvSearch.stopScroll();
        searchAdapter.setItems(new ArrayList<>());
    }

    private void bindSearchRv() {
        searchAdapter = new SearchAdapter(new ArrayList<>());
        searchAdapter.getOnItemClick().subscribe(data -> {
            presenter.onSearchItemClick(data);
        });
        // Starts with one column; setSearchItems changes the span count for each result set.
        layout = new NpaGridLayoutManager(getContext(), 1);
        rvSearch.setLayoutManager(layout);
        rvSearch.setAdapter(searchAdapter);
        rvSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The holder may only animate while the list is idle. Dragging and settling both
                // block it, so its animation never overlaps a scroll.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        searchHolder.setCanAnimating(true);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        searchHolder.setCanAnimating(false);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        searchHolder.setCanAnimating(false);
                        break;
                }
            }
        });
        rvSearch.addItemDecoration(new SpaceItemDecoration(getContext().getResources().getDimensionPixelSize(R.dimen.margin_16dp)));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter's state and the holder's expanded flag are saved together and restored
        // together in onViewCreated.
        presenter.saveState(outState);
        outState.putBoolean(ARG_IS_EXPAND, searchHolder.isExpand());

    }

    @Override
    public void setSearchItems(List<BaseItem> items, int spanCount) {
        // Holder animation stays blocked until the first callback re-enables it. The second
        // callback swaps the items and the span count together, so the adapter and the grid change
        // as one step.
        rvSearch.clearAnimation();
        searchHolder.setCanAnimating(false);
        AnimationHelper.animateItemsChanged(rvSearch, 200, () -> {
            searchHolder.setCanAnimating(true);
        },  () -> {
            searchAdapter.setItems(items);
            layout.setSpanCount(spanCount);
        });
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void openChannelsInCategoryScreen(String categoryId, String categoryName) {
        FragmentActivity activity = getActivity();
        // Navigation only happens when the host activity implements NavigationParent; otherwise
        // the request is ignored.
        if (activity instanceof NavigationParent) {
            ((NavigationParent)activity).openChannelsInCategoryScreen(categoryId, categoryName);
        }
    }

    @Override
    public boolean isPortraitOrientation() {
        return isPortrait();
    }

    @Override
    public void openPlayerScreen(String channelId) {
        FragmentActivity activity = getActivity();
        if (activity instanceof NavigationParent) {
            ((NavigationParent)activity).openPlayerScreen(channelId);
        }
    }

    @Override
    public void showMessage(String msg) {
        // Passes straight to BaseFragment's implementation to satisfy the SearchView contract.
        super.showMessage(msg);
    }
}

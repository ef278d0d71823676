/*
 * Home screen listing categories in a vertical list, each category carrying its channels, with a
 * progress bar that replaces the list while loading. The presenter is injected on attach, gets
 * this view and a state bundle when the view is created, and reloads data on every resume. The
 * adapter's inner state is handed to presenter.saveInnerViewState on stop, into the fragment-held
 * innerState, and on save, into outState, so it can come back through initState. Channel taps and
 * show-all requests go from the adapter straight to the presenter, and navigation goes to the host
 * activity when it is a NavigationParent.
 */
package com.milenex.tv.presentation.view.screen.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milenex.tv.BfreeApplication;
import com.milenex.tv.R;
import com.milenex.tv.presentation.presenter.HomePresenter;
import com.milenex.tv.presentation.view.models.CategoryItem;
import com.milenex.tv.presentation.view.screen.base.BaseFragment;
import com.milenex.tv.presentation.view.screen.home.adapters.CategoriesAdapter;
import com.milenex.tv.presentation.view.screen.navigation.NavigationParent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class HomeFragment extends BaseFragment implements HomeView {

    public static String TAG = "TAG_HOME_FRAGMENT";

    @BindView(R.id.root)
    RelativeLayout root;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    @BindView(R.id.rvCategories)
    RecyclerView rvCategories;

    /**
     * Lives as long as the fragment instance, so state written in onStop is still there when the
     * view is rebuilt without a saved bundle; it is empty on first creation.
     */
    private Bundle innerState = new Bundle();

    private CategoriesAdapter categoriesAdapter;
    private HomePresenter presenter;


    @Inject
    public void setPresenter(HomePresenter presenter) {
        this.presenter = presenter;
    }


    // region Lifecycle
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        BfreeApplication.plusPresenterComponent(getActivity()).inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // A saved bundle exists only when the fragment is being recreated; otherwise the
        // fragment's own innerState is used.
        if (savedInstanceState == null) {
            presenter.initState(this, innerState);
        } else {
            presenter.initState(this, savedInstanceState);
        }

        // Runs after initState; the adapter holds the presenter's click handlers through method
        // references taken here.
        initCategoriesRV();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means returning to this screen always fetches data again.
        presenter.loadData();
    }

    // endregion

    // region Inner inits
    private void initCategoriesRV() {
        // The adapter starts with an empty list and map; setCategories replaces both.
        final List<CategoryItem> categories = new ArrayList<>();
        final Map<String, Integer> channelPositions = new HashMap<>();

        categoriesAdapter = new CategoriesAdapter(categories, channelPositions,
                presenter::onChannelClick,
                presenter::onShowAllChannels);

        rvCategories.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCategories.setAdapter(categoriesAdapter);
    }
    // endregion

    // region View
    @Override
    public void openPlayerScreen(String channelId) {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof NavigationParent) {
            ((NavigationParent) fragmentActivity).openPlayerScreen(channelId);
        }
    }

    @Override
    public void openChannelsInCategoryScreen(String categoryId, String categoryName) {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof NavigationParent) {
            ((NavigationParent) fragmentActivity).openChannelsInCategoryScreen(categoryId, categoryName);
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the framework tears the fragment down.
        presenter.destroy();
        super.onDestroy();
    }

    // endregion

    @Override
    public void showLoading() {
        // List and progress bar are shown one at a time; hideLoading reverses both settings.
        rvCategories.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        rvCategories.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        // Saves into innerState before stopping so a later onViewCreated without a saved bundle
        // can restore it.
        presenter.saveInnerViewState(categoriesAdapter.getInnerState(), innerState);
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same state as in onStop, written into the bundle the system keeps across recreation.
        presenter.saveInnerViewState(categoriesAdapter.getInnerState(), outState);
    }

    // region MVP
    @Override
    public void setCategories(@NonNull List<CategoryItem> categories, @Nullable Map<String, Integer> channelPositions) {
        // channelPositions may be null and is passed to the adapter as given.
        categoriesAdapter.setItems(categories, channelPositions);
    }


    // endregion
}

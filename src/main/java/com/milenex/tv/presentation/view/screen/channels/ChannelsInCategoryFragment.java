/*
 * Shows the channels of one category as a grid whose column count follows screen orientation. The
 * fragment is built by newInstance with the category id and name as arguments; on attach the
 * presenter is injected, and on view creation the presenter gets this view and those arguments
 * before the toolbar, grid and click stream are set up and loading starts. The presenter answers
 * through setChannels, setTitle and openPlayerScreen. A tapped item goes from the adapter's click
 * stream to presenter.onChannelClick, and opening the player is handed to the host activity when
 * it is a NavigationParent.
 */
package com.milenex.tv.presentation.view.screen.channels;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milenex.tv.BfreeApplication;
import com.milenex.tv.R;
import com.milenex.tv.presentation.presenter.ChannelsInCategoryPresenter;
import com.milenex.tv.presentation.view.helper.AnimationHelper;
import com.milenex.tv.presentation.view.models.BaseItem;
import com.milenex.tv.presentation.view.screen.base.BaseFragment;
import com.milenex.tv.presentation.view.screen.navigation.NavigationParent;
import com.milenex.tv.presentation.view.screen.search.SearchAdapter;
import com.milenex.tv.presentation.view.ui.DefaultToolbarHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChannelsInCategoryFragment extends BaseFragment implements ChannelsInCategoryView {

    public static final String TAG = "TAG_CHANNELS_IN_CATEGORY_FRAGMENT";
    public static final String ARG_CATEGORY_ID = "ARG_CATEGORY_ID";
    public static final String ARG_CATEGORY_NAME = "ARG_CATEGORY_NAME";

    @BindView(R.id.rvChannels)
    RecyclerView rvChannels;

    private ChannelsInCategoryPresenter presenter;
    private DefaultToolbarHolder toolbarHolder;
    private SearchAdapter adapter;
    private GridLayoutManager layoutManager;

    /**
     * Id and name go into the arguments bundle, which the fragment keeps across recreation;
     * onViewCreated passes that bundle to presenter.initState.
     */
    public static ChannelsInCategoryFragment newInstance(final String categoryId, final String categoryName) {
        final ChannelsInCategoryFragment fragment = new ChannelsInCategoryFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(ARG_CATEGORY_ID, categoryId);
        bundle.putString(ARG_CATEGORY_NAME, categoryName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Inject
    public void setPresenter(final ChannelsInCategoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Injection happens here so the presenter is set before onViewCreated uses it.
        BfreeApplication.plusPresenterComponent(getActivity()).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_channels_in_category, container, false);

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the presenter must hold the view before loadChannels, bindListeners needs
        // the adapter made by initRvItems, and loadChannels comes last because setChannels uses
        // the adapter, layout manager and toolbar.
        presenter.initState(this, getArguments());
        bindToolbar(view);
        initRvItems();
        bindListeners();
        presenter.loadChannels();
    }

    private void bindToolbar(final View view) {
        toolbarHolder = new DefaultToolbarHolder(view);
        // bindToLifecycle ends this subscription at the matching teardown event, so back taps stop
        // reaching a destroyed view; a null activity, as after detach, makes the tap a no-op.
        toolbarHolder.getOnBackClick()
                .compose(bindToLifecycle())
                .subscribe(v -> {
                    final FragmentActivity activity = getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                });
    }

    private void initRvItems() {
        // The grid starts empty with two columns; setChannels sets the real items and corrects the
        // span count for orientation.
        adapter = new SearchAdapter(new ArrayList<>());
        layoutManager = new GridLayoutManager(getContext(), 2);
        rvChannels.setAdapter(adapter);
        rvChannels.setLayoutManager(layoutManager);
    }

    private void bindListeners() {
        //noinspection ResultOfMethodCallIgnored
        adapter.getOnItemClick()
                .compose(bindToLifecycle())
                .subscribe(presenter::onChannelClick);
    }

    @Override
    public void setChannels(final List<BaseItem> items) {
        // Stops any running animation before starting a new one. The new span count and items are
        // applied inside the animation callback, for example after rotating to landscape the grid
        // goes from 2 to 4 columns together with the new items; the span is only reset when it
        // differs.
        rvChannels.clearAnimation();
        // обновление связанной RV идет с анимацией
        AnimationHelper.animateItemsChanged(rvChannels, 200, null, () -> {
            // число колонок зависит от ориентации экрана
            final int newSpanCount = isPortrait() ? 2 : 4;
            if (layoutManager.getSpanCount() != newSpanCount) {
                layoutManager.setSpanCount(newSpanCount);
            }
            adapter.setItems(items);
        });
    }

    @Override
    public void openPlayerScreen(final String channelId) {
        // Does nothing if the host is not a NavigationParent, including when getActivity is null
        // after detach.
        final FragmentActivity parent = getActivity();
        if (parent instanceof NavigationParent) {
            ((NavigationParent) parent).openPlayerScreen(channelId);
        }
    }

    @Override
    public void setTitle(final String title) {
        // toolbarHolder exists only after bindToolbar has run in onViewCreated, so this must not
        // be called earlier.
        toolbarHolder.setTitle(title);
    }
}

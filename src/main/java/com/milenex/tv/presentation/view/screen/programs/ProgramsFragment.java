/*
 * Shows the programs list screen: dates and channels to pick from and the programs of the picked
 * channel, each in a vertical RecyclerView. In portrait the lists live on pages of a
 * BfreeViewPager and are found only after the first layout; in landscape they sit directly in the
 * fragment's view. Picks from the adapters go to the presenter, which answers through showChannels
 * and showPrograms, and choosing a program opens the player through the host activity. The
 * portrait flag, holder and adapters are shared fields set in onCreateView and then onViewCreated,
 * in that order.
 */
package com.milenex.tv.presentation.view.screen.programs;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milenex.tv.BfreeApplication;
import com.milenex.tv.R;
import com.milenex.tv.data.entity.Channel;
import com.milenex.tv.data.entity.Program;
import com.milenex.tv.presentation.presenter.ProgramsListPresenter;
import com.milenex.tv.presentation.view.screen.base.BaseFragment;
import com.milenex.tv.presentation.view.screen.navigation.NavigationParent;
import com.milenex.tv.presentation.view.screen.programs.adapter.ChannelsAdapter;
import com.milenex.tv.presentation.view.screen.programs.adapter.DatesAdapter;
import com.milenex.tv.presentation.view.screen.programs.adapter.ProgramsAdapter;
import com.milenex.tv.presentation.view.screen.programs.pager.ProgramListPagerAdapter;
import com.milenex.tv.presentation.view.ui.BfreeViewPager;
import com.milenex.tv.presentation.view.util.OnGlobalLayoutUtil;

import java.util.List;

import javax.inject.Inject;

public class ProgramsFragment extends BaseFragment implements ProgramsView, DatesAdapter.DateListener, ChannelsAdapter.ChannelListener, ProgramsAdapter.ProgramListener {
    public static final String TAG = ProgramsFragment.class.getSimpleName();
    private ProgramsListPresenter presenter;
    private ViewHolder holder;

    private ProgramListPagerAdapter pagerAdapter;

    private DatesAdapter datesAdapter;
    private ChannelsAdapter channelsAdapter;
    private ProgramsAdapter programsAdapter;

    /**
     * Fixed once per view creation from the current configuration; it picks the setup path and
     * whether show calls move the pager.
     */
    private boolean isPortrait;

    @Inject
    public void setPresenter(ProgramsListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The arguments bundle is empty; it only gives the fragment an arguments object to read later.
     */
    public static ProgramsFragment getInstance() {
        ProgramsFragment fragment = new ProgramsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        BfreeApplication.plusPresenterComponent((FragmentActivity) activity).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection runs again on every view creation, ahead of the listeners and initState that
        // use the presenter.
        BfreeApplication.plusPresenterComponent(getActivity()).inject(this);
        holder = new ViewHolder(inflater.inflate(R.layout.fragment_programs_list, container, false));
        holder.buttonGrid.setOnClickListener(v -> presenter.onShowGrid());
        holder.buttonBookmarks.setOnClickListener(v -> presenter.onShowBookmarks());

        // Read here, before onViewCreated, because that method chooses the portrait or landscape
        // setup from it.
        isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        // The list button marks the current screen: it is tinted yellow_light and disabled in
        // ViewHolder, while grid and bookmarks are dark_gray.
        holder.buttonList.setColorFilter(ContextCompat.getColor(getContext(), R.color.yellow_light));
        holder.buttonGrid.setColorFilter(getContext().getResources().getColor(R.color.dark_gray));
        holder.buttonBookmarks.setColorFilter(getContext().getResources().getColor(R.color.dark_gray));


        return holder.itemView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Adapters are created before either setup path so showChannels and showPrograms have an
        // adapter to fill even before the portrait recyclers are attached.
        datesAdapter = new DatesAdapter(getContext(), this);
        channelsAdapter = new ChannelsAdapter(getContext(), this);
        programsAdapter = new ProgramsAdapter(getContext(), this);

        if (isPortrait) {
            initPortrait(view, savedInstanceState);
        } else {
            initLandscape(view, savedInstanceState);
        }

        // In portrait this runs before the deferred layout callback, so the presenter may already
        // push data into adapters that no RecyclerView shows yet.
        presenter.initState(this, savedInstanceState);
    }



    private void initPortrait(View view, Bundle savedInstanceState) {
        pagerAdapter = new ProgramListPagerAdapter(getContext());

        holder.viewPager.setAdapter(pagerAdapter);
        // Using the page count as the limit keeps every page alive, so the recyclers found on
        // those pages are not destroyed when paging away.
        holder.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        holder.viewPager.setPageMargin(0);
        holder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Paging is set false on page 0 and true on any later page; for example selecting
                // page 1 enables it and returning to page 0 disables it again.
                holder.viewPager.setPagingEnabled(position > 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The pages are read through pagerAdapter only after the view's first global layout; until
        // then the three recycler fields are null and no adapter is attached.
        OnGlobalLayoutUtil.listenOnce(view, () -> {
            holder.recyclerDates = pagerAdapter.getDateChannels().findViewById(R.id.programs_list_date_recycler);
            holder.recyclerChannels = pagerAdapter.getDateChannels().findViewById(R.id.programs_list_channel_recycler);
            holder.recyclerPrograms = pagerAdapter.getPrograms().findViewById(R.id.programs_list_programs_recycler);

            initAdapters();
        });

    }

    private void initLandscape(View view, Bundle savedInstanceState) {
        holder.recyclerDates = view.findViewById(R.id.programs_list_date_recycler);
        holder.recyclerChannels = view.findViewById(R.id.programs_list_channel_recycler);
        holder.recyclerPrograms = view.findViewById(R.id.programs_list_programs_recycler);

        initAdapters();
    }

    private void initAdapters() {
        // Each list gets its own LinearLayoutManager, since one layout manager cannot serve more
        // than one RecyclerView.
        LinearLayoutManager dateLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        holder.recyclerDates.setLayoutManager(dateLayoutManager);
        holder.recyclerDates.setAdapter(datesAdapter);

        LinearLayoutManager channelLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        holder.recyclerChannels.setLayoutManager(channelLayoutManager);
        holder.recyclerChannels.setAdapter(channelsAdapter);

        LinearLayoutManager programLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        holder.recyclerPrograms.setLayoutManager(programLayoutManager);
        holder.recyclerPrograms.setAdapter(programsAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, holder is unusable until onCreateView builds a new one; the adapters and
        // isPortrait keep their values.
        holder = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.saveState(outState);
    }

    @Override
    public void showChannels(List<Channel> channels) {
        // In portrait a new channel list jumps straight back to the dates and channels page,
        // without animation.
        if (isPortrait) {
            holder.viewPager.setCurrentItem(ProgramListPagerAdapter.PAGE_DATE_CHANNELS, false);
        }
        channelsAdapter.setChannels(channels, isPortrait);
    }

    @Override
    public void showPrograms(List<Program> programs) {
        if (isPortrait) {
            // New programs scroll the pager to the programs page with animation, unlike the
            // instant jump in showChannels.
            holder.viewPager.setCurrentItem(ProgramListPagerAdapter.PAGES_PROGRAMS, true);
        }
        programsAdapter.setPrograms(programs);
    }

    @Override
    public void onChannelSelected(Channel channel) {
        presenter.onChannelSelected(channel);
    }

    @Override
    public void onProgramSelected(Program program) {
        // The program's start time is stored on its channel before the player opens with that
        // channel's id; the store happens even when the host is not a NavigationParent and no
        // navigation follows.
        program.getChannel().setLastPlayingTime(program.getBegin());
        FragmentActivity activity = getActivity();
        if (activity instanceof NavigationParent) {
            ((NavigationParent) activity).openPlayerScreen(program.getChannel().getId());
        }


    }

    @Override
    public void onDateSelected(String day) {
        // Date and channel picks are only forwarded; the fragment itself keeps no selection state.
        presenter.onDateSelected(day);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(String message) {


    }

    @Override
    public void showGrid() {
        FragmentActivity activity = getActivity();
        // Screen changes happen only if the host implements NavigationParent; otherwise the
        // request is ignored.
        if (activity instanceof NavigationParent) {
            ((NavigationParent) activity).openProgramsGridScreen();
        }
    }

    @Override
    public void showBookmarks() {
        FragmentActivity activity = getActivity();
        if (activity instanceof NavigationParent) {
            ((NavigationParent) activity).openHomeScreen();
        }
    }

    static class ViewHolder {
        @BindView(R.id.programs_grid_switcher) ImageView buttonGrid;
        @BindView(R.id.programs_list_switcher) ImageView buttonList;
        @BindView(R.id.programs_bookmarks) ImageView buttonBookmarks;
        /**
         * viewPager is looked up with plain findViewById, so it is null in a layout without
         * R.id.pager; only the portrait path uses it.
         */
        BfreeViewPager viewPager;
        /**
         * The recyclers stay null until initPortrait's layout callback or initLandscape fills
         * them.
         */
        RecyclerView recyclerDates;
        RecyclerView recyclerChannels;
        RecyclerView recyclerPrograms;

        final View itemView;

        public ViewHolder(View view) {
            this.itemView = view;
            ButterKnife.bind(this, view);
            viewPager = itemView.findViewById(R.id.pager);
            buttonList.setEnabled(false);
        }
    }

}

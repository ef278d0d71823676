/*
 * Shows the programs grid screen: a fragment that hands channels and a selected date to a
 * ProgramsView grid and offers buttons to switch to the list screen or to bookmarks. The presenter
 * is injected on attach, given this view in onViewCreated, and asked to save state along with the
 * fragment; it pushes data back through setChannelsWithPrograms. Button clicks go to the
 * presenter, while the actual screen changes happen in showList and showBookmarks through the host
 * activity.
 */
package com.milenex.tv.presentation.view.screen.programs;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milenex.tv.BfreeApplication;
import com.milenex.tv.R;
import com.milenex.tv.data.entity.Channel;
import com.milenex.tv.presentation.presenter.AllProgramsPresenter;
import com.milenex.tv.presentation.view.screen.base.BaseFragment;
import com.milenex.tv.presentation.view.screen.navigation.NavigationParent;

import java.util.List;

import javax.inject.Inject;

public class AllProgramsFragment extends BaseFragment implements AllProgramsView {

    public static final String TAG = AllProgramsFragment.class.getSimpleName();
    private AllProgramsPresenter presenter;
    private ViewHolder holder;

    @Inject
    public void setPresenter(AllProgramsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a FragmentActivity or this cast throws; injecting here sets presenter
        // before any view callback uses it.
        BfreeApplication.plusPresenterComponent((FragmentActivity) activity).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_programs_grid, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initState runs before holder is built, so anything it delivers synchronously to
        // setChannelsWithPrograms is dropped by the null check there.
        presenter.initState(this, savedInstanceState);
        holder = new ViewHolder(view);
        holder.buttonList.setOnClickListener(v -> presenter.onShowList());
        holder.buttonBookmarks.setOnClickListener(v -> presenter.onShowBookmarks());
        // The grid button stands for this screen, so it stays disabled with no click listener and
        // is tinted yellow_light while the list and bookmarks buttons are dark_gray.
        holder.buttonGrid.setEnabled(false);
        holder.buttonList.setColorFilter(ContextCompat.getColor(getContext(), R.color.dark_gray));
        holder.buttonGrid.setColorFilter(getContext().getResources().getColor(R.color.yellow_light));
        holder.buttonBookmarks.setColorFilter(getContext().getResources().getColor(R.color.dark_gray));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.saveState(outState);
    }

    @Override
    public void setChannelsWithPrograms(List<Channel> channels, String selectedDate) {
        // Until onViewCreated creates the holder there is nowhere to show the data, so the call is
        // ignored.
        if (holder != null) {
            holder.programsView.setData(channels, selectedDate);
        }
    }

    /**
     * Progress and errors have no display on this screen; these three calls do nothing.
     */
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
    public void showList() {
        FragmentActivity activity = getActivity();
        // Navigation happens only when the host activity implements NavigationParent; otherwise
        // the request is ignored.
        if(activity instanceof NavigationParent) {
            ((NavigationParent) activity).openProgramsScreen();
        }
    }

    @Override
    public void showBookmarks() {
        FragmentActivity activity = getActivity();
        if(activity instanceof NavigationParent) {
            ((NavigationParent) activity).openHomeScreen();
        }
    }

    static class ViewHolder {
        @BindView(R.id.programs_grid) com.milenex.tv.presentation.view.ui.programsgrid.ProgramsView programsView;
        @BindView(R.id.programs_grid_switcher) ImageView buttonGrid;
        @BindView(R.id.programs_list_switcher) ImageView buttonList;
        @BindView(R.id.programs_bookmarks) ImageView buttonBookmarks;

        final View itemView;

        public ViewHolder(View view) {
            this.itemView = view;
            ButterKnife.bind(this, view);
            this.buttonGrid.setEnabled(false);
        }
    }

}

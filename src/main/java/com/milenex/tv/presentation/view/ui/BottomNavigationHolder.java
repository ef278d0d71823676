/*
 * Drives a bottom navigation bar of four buttons, each with a circle backdrop, a tinted icon and
 * an optional title. Clicks are not acted on here: the tapped view's id is pushed into
 * onItemClicked, and the caller later reports a 0–3 index through updateCurrentSelection. That
 * method shrinks the old circle and greys its icon and title, then grows the new circle and
 * whitens its icon and title. All the lookups read currentSelection, so the order of reads and
 * assignment matters.
 */
package com.milenex.tv.presentation.view.ui;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milenex.tv.R;

import rx.subjects.PublishSubject;

public class BottomNavigationHolder extends RecyclerView.ViewHolder {

    /**
     * Scale animations last 150 ms, and circles move between scale 0 (invisible) and 1 (full
     * size).
     */
    private static final int ANIM_DURATION = 150;
    private static final float SCALE_UNSELECTED = 0.0f;
    private static final float SCALE_SELECTED = 1.0f;

    @BindView(R.id.bottomNavRoot)
    LinearLayout bottomNavigationRoot;
    @BindView(R.id.menuHome)
    View menuHome;
    @BindView(R.id.menuSearch)
    View menuSearch;
    @BindView(R.id.menuPrograms)
    View menuPrograms;
    @BindView(R.id.menuProfile)
    View menuProfile;
    @BindView(R.id.homeCircle)
    ImageView homeCircle;
    @BindView(R.id.searchCircle)
    ImageView searchCircle;
    @BindView(R.id.programsCircle)
    ImageView programsCircle;
    @BindView(R.id.profileCircle)
    ImageView profileCircle;
    @BindView(R.id.homeIcon)
    ImageView homeIcon;
    @BindView(R.id.searchIcon)
    ImageView searchIcon;
    @BindView(R.id.programsIcon)
    ImageView programsIcon;
    @BindView(R.id.profileIcon)
    ImageView profileIcon;
    /**
     * Titles are optional: a layout without them leaves these null, and the highlight code then
     * skips the text colour.
     */
    @Nullable
    @BindView(R.id.tvStaticHome)
    TextView tvStaticHome;
    @Nullable
    @BindView(R.id.tvStaticSearch)
    TextView tvStaticSearch;
    @Nullable
    @BindView(R.id.tvStaticPrograms)
    TextView tvStaticPrograms;
    @Nullable
    @BindView(R.id.tvStaticProfile)
    TextView tvStaticProfile;

    /**
     * Emits the resource id of the tapped menu view, not the 0–3 selection index.
     */
    private PublishSubject<Integer> onItemClicked = PublishSubject.create();

    /**
     * Highlighted button: 0 home, 1 search, 2 programs, 3 profile; starts at home to match the
     * constructor.
     */
    private int currentSelection = 0;

    public BottomNavigationHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // With currentSelection at 0, the home circle starts at full scale and home is whitened
        // without animation.
        homeCircle.setScaleX(SCALE_SELECTED);
        homeCircle.setScaleY(SCALE_SELECTED);
        setSelectedIcon(homeIcon);

        bindListeners();
    }

    private void bindListeners() {
        menuHome.setOnClickListener(view -> onItemClicked.onNext(view.getId()));
        menuSearch.setOnClickListener(view -> onItemClicked.onNext(view.getId()));
        menuPrograms.setOnClickListener(view -> onItemClicked.onNext(view.getId()));
        menuProfile.setOnClickListener(view -> onItemClicked.onNext(view.getId()));
    }

    /**
     * Example: moving from 0 to 2 animates the home circle to 0 and greys home, then animates the
     * programs circle to 1 and whitens programs. Passing the current index returns early, so
     * nothing re-animates.
     */
    public void updateCurrentSelection(int selection) {
        if(currentSelection == selection) {
            return;
        }

        // Must run before currentSelection changes, because the circle, icon and title lookups all
        // read it to find the old button.
        animateUnselected(getCurrentCircle());
        setUnselectedIcon(getCurrentIcon());

        currentSelection = selection;

        animateSelected(getCurrentCircle());
        setSelectedIcon(getCurrentIcon());
    }

    private void animateUnselected(View view) {
        view.animate()
                .scaleX(SCALE_UNSELECTED)
                .scaleY(SCALE_UNSELECTED)
                .setDuration(ANIM_DURATION)
                .start();
    }

    private void animateSelected(View view) {
        view.animate()
                .scaleX(SCALE_SELECTED)
                .scaleY(SCALE_SELECTED)
                .setDuration(ANIM_DURATION)
                .start();
    }

    /**
     * The icon is passed in, but the title comes from getButtonTitle, so it is whichever title
     * currentSelection names at call time.
     */
    private void setSelectedIcon(ImageView iv) {
        iv.setColorFilter(Color.WHITE);
        TextView titleTextView = getButtonTitle();
        if(titleTextView != null) {
            titleTextView.setTextColor(Color.WHITE);
        }
    }

    private void setUnselectedIcon(ImageView iv) {
        int color = itemView.getContext().getResources().getColor(R.color.dark_gray);

        iv.setColorFilter(color);
        TextView titleTextView = getButtonTitle();
        if(titleTextView != null) {
            titleTextView.setTextColor(color);
        }
    }

    public void hideNavigation() {
        bottomNavigationRoot.setVisibility(View.GONE);
    }

    public void showNavigation() {
        bottomNavigationRoot.setVisibility(View.VISIBLE);
    }

    @NonNull
    private View getCurrentCircle() {
        // An index outside 0–3 falls back to the home circle, as getCurrentIcon does.
        switch (currentSelection) {
            case 0:
                return homeCircle;
            case 1:
                return searchCircle;
            case 2:
                return programsCircle;
            case 3:
                return profileCircle;
            default:
                return homeCircle;
        }
    }

    @NonNull
    private ImageView getCurrentIcon() {
        switch (currentSelection) {
            case 0:
                return homeIcon;
            case 1:
                return searchIcon;
            case 2:
                return programsIcon;
            case 3:
                return profileIcon;
            default:
                return homeIcon;
        }
    }

    @Nullable
    private TextView getButtonTitle() {
        // Unlike the other lookups, an unknown index yields null rather than home; unbound
        // optional titles are null too.
        switch (currentSelection) {
            case 0:
                return tvStaticHome;
            case 1:
                return tvStaticSearch;
            case 2:
                return tvStaticPrograms;
            case 3:
                return tvStaticProfile;
            default:
                return null;
        }
    }

    public PublishSubject<Integer> getOnItemClicked() {
        return onItemClicked;
    }
}

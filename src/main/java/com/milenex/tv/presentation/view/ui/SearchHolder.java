/*
 * Controls a search bar that expands into an editing state with a clear button and a
 * channels/programs type switch, and collapses back. Two ConstraintSets cloned from root in the
 * constructor hold the collapsed and expanded arrangements; animateChanges moves between them
 * through a delayed auto transition, while setExpand applies one at once. Touching the field
 * expands it, typing emits the query once input pauses, the clear button resets and collapses, and
 * the two pills emit a type choice. isExpand and isCanAnimating are shared by the touch handler,
 * the clear button and the transitions.
 */
package com.milenex.tv.presentation.view.ui;

import android.annotation.SuppressLint;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.transition.AutoTransition;
import android.support.transition.TransitionManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milenex.tv.R;
import com.milenex.tv.presentation.presenter.SearchPresenter;
import com.milenex.tv.presentation.view.helper.AnimationHelper;
import com.milenex.tv.presentation.view.util.KeyboardUtil;

import rx.subjects.PublishSubject;

public class SearchHolder extends RecyclerView.ViewHolder {

    // Transition animation duration when the search field expands or collapses
    private static final int ANIM_DURATION = 100;
    /**
     * Pause in typing, in milliseconds, before the query is emitted on onQueryChanged.
     */
    private static final int TYPING_DURATION = 150;

    // Blocks new transitions while one is running
    private boolean isCanAnimating = true;

    /**
     * Tracks which ConstraintSet is on root; animateChanges uses it to skip a transition to the
     * state already shown.
     */
    private boolean isExpand = false;

    @BindView(R.id.fragmentRoot)
    ConstraintLayout fragmentRoot;
    @BindView(R.id.containerSearchBy)
    ConstraintLayout containerSearchBy;
    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvClear)
    TextView tvClear;
    @BindView(R.id.tvInChannels)
    TextView tvInChannels;
    @BindView(R.id.tvInPrograms)
    TextView tvInPrograms;
    @BindView(R.id.tvStaticSearch)
    TextView tvStaticSearch;
    @BindView(R.id.icSearch)
    ImageView icSearch;

    private ConstraintSet collapsedSet = new ConstraintSet();
    private ConstraintSet expandedSet = new ConstraintSet();

    private PublishSubject<Void> onSearchClick = PublishSubject.create();
    private PublishSubject<Void> onClearClick = PublishSubject.create();
    private PublishSubject<String> onQueryChanged = PublishSubject.create();
    private PublishSubject<Void> onInChannelsType = PublishSubject.create();
    private PublishSubject<Void> onInProgramsType = PublishSubject.create();
    private PublishSubject<Void> onTransitionStart = PublishSubject.create();
    private PublishSubject<Void> onTransitionEnd = PublishSubject.create();

    public SearchHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        bindListeners();

        // Save origin state of ConstraintSet
        collapsedSet.clone(root);
        fillExpandedSet();

        // Prefilled text hides the search icon and static label up front.
        if(!etSearch.getText().toString().isEmpty()) {
            icSearch.setVisibility(View.GONE);
            tvStaticSearch.setVisibility(View.GONE);
        }
        etSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners() {
        // Returning true consumes every touch event, so the EditText's own touch handling never
        // runs and focus and keyboard are requested here. While a transition runs, touches do
        // nothing at all.
        etSearch.setOnTouchListener((view, motionEvent) -> {
            if (isCanAnimating) {
                animateChanges(true);
                etSearch.requestFocus();
                KeyboardUtil.showKeyboard(etSearch);
            }
            return true;
        });

        // Example: after "ab" is typed and the field stays unchanged for 150 ms, onQueryChanged
        // emits "ab"; each keystroke restarts that wait.
        etSearch.addTextChangedListener(new StopTypingTextWatcher(TYPING_DURATION) {
            @Override
            public void onStopTyping(String s) {
                onQueryChanged.onNext(s);
            }
        });

        // Clearing also passes through the watcher: if the field held "abc", an empty query is
        // emitted 150 ms after onClearClick. Focus moves to fragmentRoot before the collapse.
        tvClear.setOnClickListener(view -> {
            onClearClick.onNext(null);
            etSearch.setText("");
            fragmentRoot.requestFocus();
            animateChanges(false);
        });

        // Programs gets the selected right background with colorPrimary text and channels the
        // unselected left one with white text, the same pairs setSearchType uses.
        tvInPrograms.setOnClickListener(view -> {
            updateTypeDrawables(R.drawable.bg_rounded_left_unselected, R.drawable.bg_rounded_right_selected, R.color.white, R.color.colorPrimary);
            onInProgramsType.onNext(null);
        });

        tvInChannels.setOnClickListener(view -> {
            updateTypeDrawables(R.drawable.bg_rounded_left_selected, R.drawable.bg_rounded_right_unselected, R.color.colorPrimary, R.color.white);
            onInChannelsType.onNext(null);
        });
    }

    /**
     * left and leftTextColor style tvInChannels, right and rightTextColor style tvInPrograms;
     * colours are resource ids resolved through the item's context.
     */
    private void updateTypeDrawables(@DrawableRes int left, @DrawableRes int right, @ColorRes int leftTextColor, @ColorRes int rightTextColor) {
        tvInChannels.setBackgroundResource(left);
        tvInChannels.setTextColor(itemView.getContext().getResources().getColor(leftTextColor));
        tvInPrograms.setBackgroundResource(right);
        tvInPrograms.setTextColor(itemView.getContext().getResources().getColor(rightTextColor));
    }

    /**
     * Returns early while transitions are locked or when the requested state is already applied.
     * The start callback locks isCanAnimating and the end callback unlocks it, so touches and the
     * clear button cannot start a second transition mid-way.
     */
    private void animateChanges(boolean isExpand) {
        if (!isCanAnimating || this.isExpand == isExpand) {
            return;
        }

        AutoTransition auto = AnimationHelper.makeAutoTransition(ANIM_DURATION, () -> {
            onTransitionStart.onNext(null);
            isCanAnimating = false;
        }, () -> {
            onTransitionEnd.onNext(null);
            isCanAnimating = true;
        });

        // beginDelayedTransition must precede applyTo so the transition captures the old layout
        // and animates to the new constraints.
        TransitionManager.beginDelayedTransition(fragmentRoot, auto);
        if (isExpand) {
            expandedSet.applyTo(root);
        } else {
            collapsedSet.applyTo(root);
        }
        this.isExpand = isExpand;
    }

    /**
     * Starts from the same layout as collapsedSet; detaching tvStaticSearch's right edge and the
     * three visibility changes are its only differences.
     */
    private void fillExpandedSet() {
        expandedSet.clone(root);
        expandedSet.clear(R.id.tvStaticSearch, ConstraintSet.RIGHT);
        expandedSet.setVisibility(R.id.tvClear, View.VISIBLE);
        expandedSet.setVisibility(R.id.tvStaticSearch, View.GONE);
        expandedSet.setVisibility(R.id.containerSearchBy, View.VISIBLE);
    }

    /**
     * SEARCH_CHANNEL selects channels and SEARCH_PROGRAMS selects programs. Other values leave
     * both pills unchanged.
     */
    public void setSearchType(int searchType) {
        switch (searchType) {
            case SearchPresenter.SEARCH_CHANNEL:
                updateTypeDrawables(R.drawable.bg_rounded_left_selected, R.drawable.bg_rounded_right_unselected, R.color.colorPrimary, R.color.white);
                break;
            case SearchPresenter.SEARCH_PROGRAMS:
                updateTypeDrawables(R.drawable.bg_rounded_left_unselected, R.drawable.bg_rounded_right_selected, R.color.white, R.color.colorPrimary);
                break;
        }
    }

    /**
     * Applies the set immediately with no transition and ignores isCanAnimating, so neither
     * transition event is emitted.
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
        if (isExpand) {
            expandedSet.applyTo(root);
        } else {
            collapsedSet.applyTo(root);
        }
    }

    public boolean isCanAnimating() {
        return isCanAnimating;
    }

    public void setCanAnimating(boolean canAnimating) {
        isCanAnimating = canAnimating;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public PublishSubject<Void> getOnSearchClick() {
        return onSearchClick;
    }

    public PublishSubject<Void> getOnClearClick() {
        return onClearClick;
    }

    public PublishSubject<String> getOnQueryChanged() {
        return onQueryChanged;
    }

    public PublishSubject<Void> getOnInChannelsType() {
        return onInChannelsType;
    }

    public PublishSubject<Void> getOnInProgramsType() {
        return onInProgramsType;
    }

    public PublishSubject<Void> getOnTransitionEnd() {
        return onTransitionEnd;
    }

    public PublishSubject<Void> getOnTransitionStart() {
        return onTransitionStart;
    }
}

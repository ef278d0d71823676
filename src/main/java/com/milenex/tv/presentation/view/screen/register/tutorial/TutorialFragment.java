/*
 * Shows a three-page tutorial in a ViewPager, with a large picture, three step icons that follow
 * the selected page, and links to sign in and sign up. Selecting a page, by swiping or by tapping
 * a step icon, fades the picture out, swaps in that page's drawable and fades it back in. It also
 * tints the matching icon yellow and the others gray. When the host activity is an AuthView, the
 * fragment watches its AccountManager and hides the join button while the account status is
 * ACTIVE.
 */
package com.milenex.tv.presentation.view.screen.register.tutorial;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.transition.TransitionManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milenex.tv.R;
import com.milenex.tv.data.account.AccountManager;
import com.milenex.tv.presentation.view.screen.base.BaseFragment;
import com.milenex.tv.presentation.view.screen.register.AuthView;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TutorialFragment extends BaseFragment {
    public static final String TAG = "TAG_TUTORIAL_FRAGMENT";

    @BindView(R.id.root) ConstraintLayout root;
    @BindView(R.id.stepsViewPager) ViewPager viewPager;
    @BindView(R.id.imgStepPicture) ImageView imgStepPicture;
    @BindView(R.id.imgStep1) ImageView imgStep1;
    @BindView(R.id.imgStep2) ImageView imgStep2;
    @BindView(R.id.imgStep3) ImageView imgStep3;
    @BindView(R.id.tvSignIn) TextView tvSignIn;
    @BindView(R.id.btnJoin) Button btnJoin;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tutorial, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initViewPager();
        bindListeners();

        // A clickable root consumes taps on empty areas, so they stop here instead of reaching
        // views beneath this layout.
        view.setClickable(true);

        FragmentActivity activity = getActivity();
        if (activity instanceof AuthView) {
            AccountManager accountManager = ((AuthView) activity).getAccountManager();
            // The subscription ends when the view is destroyed, so no update touches unbound
            // views. The emitted model is ignored and the status is read again from the manager;
            // errors are only logged.
            accountManager.getOnAccountUpdated().compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(accountModel -> accountStateUpdated(accountManager.getAccountModel().getStatus()), Timber::e);
            // Applies the current status at once rather than waiting for the next update.
            accountStateUpdated(accountManager.getAccountModel().getStatus());
        }
    }

    private void accountStateUpdated(String accountStatus) {
        // INVISIBLE keeps the button's space in the layout; any status other than ACTIVE shows it.
        if (accountStatus.equals("ACTIVE")) {
            btnJoin.setVisibility(View.INVISIBLE);
        } else {
            btnJoin.setVisibility(View.VISIBLE);
        }
    }

    private void initViewPager() {
        // Page order matters: positions 0 to 2 here match the cases in handleNewPageSelected, the
        // step icons and the tutorial drawables, so adding a page needs all of them extended.
        List<TutorialItem> items = new ArrayList<>();
        items.add(new TutorialItem(getString(R.string.toturial_header_1), getString(R.string.tutorial_desc_1)));
        items.add(new TutorialItem(getString(R.string.tutorial_header_2), getString(R.string.tutorial_desc_2)));
        items.add(new TutorialItem(getString(R.string.tutorial_header_3), getString(R.string.tutorial_desc_3)));

        viewPager.setAdapter(new TutorialPagerAdapter(items));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                handleNewPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void bindListeners() {
        tvSignIn.setOnClickListener(v -> openSignIn());
        btnJoin.setOnClickListener(v -> openSignUp());

        // Tapping a step icon changes the page, and that change reaches handleNewPageSelected
        // through onPageSelected, just like a swipe.
        imgStep1.setOnClickListener(v -> viewPager.setCurrentItem(0));
        imgStep2.setOnClickListener(v -> viewPager.setCurrentItem(1));
        imgStep3.setOnClickListener(v -> viewPager.setCurrentItem(2));
    }

    private void handleNewPageSelected(int newPosition) {
        // Positions outside 0 to 2 still start the transition but change nothing.
        TransitionManager.beginDelayedTransition(root);
        switch (newPosition) {
            case 0:
                firstTutorialSelected();
                break;
            case 1:
                secondTutorialSelected();
                break;
            case 2:
                thirdTutorialSelected();
                break;
        }
    }

    private void firstTutorialSelected() {
        animateChangingImage(R.drawable.tutorial1);
        updateCurrentStep(imgStep1, imgStep2, imgStep3);
    }

    private void secondTutorialSelected() {
        animateChangingImage(R.drawable.tutorial2);
        updateCurrentStep(imgStep2, imgStep1, imgStep3);
    }

    private void thirdTutorialSelected() {
        animateChangingImage(R.drawable.tutorial3);
        updateCurrentStep(imgStep3, imgStep2, imgStep1);
    }

    /**
     * Fades the picture out over 150 ms and sets the new drawable only when that fade ends. It
     * then attaches a 150 ms fade-in that starts on the view's next draw, so the old image is
     * replaced only after it has faded out.
     */
    private void animateChangingImage(@DrawableRes int resId) {
        final Animation out = new AlphaAnimation(1.0f, 0.0f);
        final Animation in = new AlphaAnimation(0.0f, 1.0f);

        out.setDuration(150);
        in.setDuration(150);

        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imgStepPicture.setImageResource(resId);
                imgStepPicture.setAnimation(in);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        imgStepPicture.startAnimation(out);
    }

    /**
     * Tints the first icon yellow_light and the other two gray, so the order of the last two
     * arguments does not matter; colours are read from resources on each call.
     */
    private void updateCurrentStep(ImageView currentViewTutorial, ImageView viewTutorial2, ImageView viewTutorial3) {
        int yellowColor = getContext().getResources().getColor(R.color.yellow_light);
        int grayColor = getContext().getResources().getColor(R.color.gray);

        currentViewTutorial.setColorFilter(yellowColor);
        viewTutorial2.setColorFilter(grayColor);
        viewTutorial3.setColorFilter(grayColor);
    }

    /**
     * Like openSignUp, this navigates only when the host activity implements AuthView; otherwise
     * the tap does nothing.
     */
    private void openSignIn() {
        FragmentActivity activity = getActivity();
        if (activity instanceof AuthView) {
            ((AuthView) activity).openSignInFragment();
        }
    }

    private void openSignUp() {
        FragmentActivity activity = getActivity();
        if (activity instanceof AuthView) {
            ((AuthView) activity).openSignUpFragment();
        }
    }

    public void invalidateSignUpButton() {

    }
}

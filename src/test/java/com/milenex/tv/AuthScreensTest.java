package com.milenex.tv;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.milenex.tv.presentation.view.AccountExpiredDialog;
import com.milenex.tv.presentation.view.screen.register.AuthActivity;
import com.milenex.tv.presentation.view.screen.register.forgot.ForgotPasswordFragment;
import com.milenex.tv.presentation.view.screen.register.signin.SignInFragment;
import com.milenex.tv.presentation.view.screen.register.signup.SignUpFragment;
import com.milenex.tv.presentation.view.screen.register.tutorial.TutorialFragment;
import com.milenex.tv.presentation.view.screen.subscription.SubscribeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AuthScreensTest {

    /** The auth screen as the splash opens it: no user stored. */
    private static <A extends AuthActivity> A open(Class<A> type) {
        A auth = Robolectric.buildActivity(type).setup().get();
        Screens.idle();
        return auth;
    }

    private static Fragment page(AuthActivity auth) {
        return auth.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void tap(AuthActivity auth, int id) {
        assertTrue(auth.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static void assertDot(AuthActivity auth, int id, int color) {
        int argb = auth.getResources().getColor(color);
        assertEquals(new PorterDuffColorFilter(argb, PorterDuff.Mode.SRC_ATOP), ((ImageView) auth.findViewById(id)).getColorFilter());
    }

    @Test
    public void tutorialPagesDotsAndLinks() {
        AuthActivity auth = open(AuthActivity.class);
        assertTrue(page(auth) instanceof TutorialFragment);
        android.support.v4.view.ViewPager pager = auth.findViewById(R.id.stepsViewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, auth.findViewById(R.id.btnJoin).getVisibility());

        tap(auth, R.id.imgStep3);
        assertEquals(2, pager.getCurrentItem());
        assertDot(auth, R.id.imgStep3, R.color.yellow_light);
        assertDot(auth, R.id.imgStep1, R.color.gray);
        assertEquals(R.drawable.tutorial3, shadowOf(((ImageView) auth.findViewById(R.id.imgStepPicture)).getDrawable()).getCreatedFromResId());

        pager.setCurrentItem(1);
        Screens.idle();
        assertDot(auth, R.id.imgStep2, R.color.yellow_light);
        assertDot(auth, R.id.imgStep3, R.color.gray);

        tap(auth, R.id.tvSignIn);
        assertTrue(page(auth) instanceof SignInFragment);
        auth.onBackPressed();
        Screens.idle();
        tap(auth, R.id.btnJoin);
        assertTrue(page(auth) instanceof SignUpFragment);
    }

    @Test
    public void backWalksThePagesAsStacked() {
        AuthActivity auth = open(AuthActivity.class);
        tap(auth, R.id.tvSignIn);
        tap(auth, R.id.tvForgotPassword);
        assertTrue(page(auth) instanceof ForgotPasswordFragment);
        tap(auth, R.id.imgBack);
        assertTrue(page(auth) instanceof SignInFragment);
        tap(auth, R.id.tvSignUp);
        tap(auth, R.id.tvLoginNow);
        assertTrue(page(auth) instanceof SignInFragment);
        auth.onBackPressed();
        Screens.idle();
        assertTrue(page(auth) instanceof SignUpFragment);
        tap(auth, R.id.imgBack);
        assertTrue(page(auth) instanceof SignInFragment);
        auth.onBackPressed();
        Screens.idle();
        assertTrue(page(auth) instanceof TutorialFragment);
        assertFalse(auth.isFinishing());
        auth.onBackPressed();
        Screens.idle();
        assertTrue(auth.isFinishing());
    }

    @Test
    public void expiredDialogClosesOnOk() {
        AuthActivity auth = open(AuthActivity.class);
        auth.showExpiredForThisAccountDialog();
        Screens.idle();
        assertTrue(page(auth) instanceof AccountExpiredDialog);
        tap(auth, R.id.tvOk);
        assertTrue(page(auth) instanceof TutorialFragment);
        assertTrue(auth.getSupportFragmentManager().findFragmentByTag(AccountExpiredDialog.TAG) == null);
    }

    /** Records what the store answers the billing flow. */
    public static class Store extends AuthActivity {
        int purchaseError = -1;

        @Override
        public void onPurchaseError(int errorCode) {
            purchaseError = errorCode;
        }
    }

    @Test
    public void subscribePageTextsBackAndStoreFlow() {
        Store auth = open(Store.class);
        auth.openSubscribeFragment();
        Screens.idle();
        assertTrue(page(auth) instanceof SubscribeFragment);
        Calendar week = Calendar.getInstance();
        week.add(Calendar.DATE, 7);
        String date = (week.get(Calendar.MONTH) + 1) + "/" + week.get(Calendar.DAY_OF_MONTH) + "/" + week.get(Calendar.YEAR);
        assertEquals(auth.getString(R.string.cancel_before) + "\n" + date + " " + auth.getString(R.string.to_not_be_charged_),
                ((TextView) auth.findViewById(R.id.tvCancelText)).getText().toString());
        assertEquals(auth.getString(R.string.no_commitments), ((TextView) auth.findViewById(R.id.tvText)).getText().toString());
        assertTrue(((TextView) auth.findViewById(R.id.tvReminderText)).getText().toString().startsWith(auth.getString(R.string.as_a_reminder)));

        tap(auth, R.id.btnSubscribeWith);
        // The store stand-in buys nothing: BILLING_UNAVAILABLE, and the page stays.
        assertEquals(3, auth.purchaseError);
        assertTrue(page(auth) instanceof SubscribeFragment);
        assertFalse(auth.isFinishing());
        tap(auth, R.id.imgBack);
        assertTrue(page(auth) instanceof TutorialFragment);
    }
}

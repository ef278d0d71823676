/*
 * Walks the auth activity's pages (tutorial, sign in, sign up, forgot password, subscribe and the
 * expired dialog) through clicks, typing and back presses. Each page replaces the last in
 * R.id.container. The helpers tap and type advance the main looper after each action so that
 * posted work runs before the next assertion. Answers that arrive asynchronously, such as
 * snackbars, paid status or finishing, are polled with Screens.until. Accounts are made through
 * UserRepository and then signed out, so each screen opens as it would with nobody stored.
 */
package com.milenex.tv;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.milenex.tv.data.account.AccountManager;
import com.milenex.tv.data.prefs.AppPreferences;
import com.milenex.tv.data.repository.user.UserRepository;
import com.milenex.tv.presentation.view.AccountExpiredDialog;
import com.milenex.tv.presentation.view.screen.navigation.NavigationActivity;
import com.milenex.tv.presentation.view.screen.register.AuthActivity;
import com.milenex.tv.presentation.view.screen.register.forgot.ForgotPasswordFragment;
import com.milenex.tv.presentation.view.screen.register.signin.SignInFragment;
import com.milenex.tv.presentation.view.screen.register.signup.SignUpFragment;
import com.milenex.tv.presentation.view.screen.register.tutorial.TutorialFragment;
import com.milenex.tv.presentation.view.screen.subscription.SubscribeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AuthScreensTest {

    /**
     * Runs after every test and starts the services again. One test calls PaidBilling.use, and
     * without this step the next test would start in that state.
     */
    @After
    public void unpaidAgain() {
        Services.start();
    }

    /** An account on the TV stand-in, signed out again as the auth screen finds it. */
    private static String account(String password) throws Exception {
        // The sign-up stores the user and the token. clearUser then removes them, so the auth
        // screen treats the device as signed out while the account still exists for signing in.
        String email = "auth" + System.nanoTime() + "@example.com";
        Services.graph(UserRepository.class).signup(email, email, password).toBlocking().first();
        Services.graph(AppPreferences.class).clearUser();
        return email;
    }

    /** The auth screen as the splash opens it: no user stored. */
    private static <A extends AuthActivity> A open(Class<A> type) {
        // setup drives the activity through create, start and resume. Screens.idle then lets the
        // first page's pending work settle before any lookup.
        A auth = Robolectric.buildActivity(type).setup().get();
        Screens.idle();
        return auth;
    }

    private static Fragment page(AuthActivity auth) {
        // All auth pages and the expired dialog are placed in R.id.container, so this returns
        // whichever one is showing.
        return auth.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void tap(AuthActivity auth, int id) {
        // performClick returns true only if a click listener ran, so a view with no listener fails
        // the test here. The 300 ms advance lets posted work and fragment transactions complete.
        assertTrue(auth.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static void type(AuthActivity auth, int id, String text) {
        ((EditText) auth.findViewById(id)).setText(text);
        // setText fires the field's text watchers. The looper is advanced afterwards so that
        // button enabling and other posted reactions are visible to the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static void untilSnack(AuthActivity auth, int message) throws Exception {
        // Polls until a snackbar exists and shows exactly the given string. A snackbar with
        // different text keeps waiting.
        Screens.until(() -> {
            TextView text = auth.findViewById(android.support.design.R.id.snackbar_text);
            return text != null && text.getText().toString().equals(auth.getString(message));
        });
    }

    private static boolean shown(AuthActivity auth, int id) {
        return auth.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void assertDot(AuthActivity auth, int id, int color) {
        // The expected filter is built from the colour resource in SRC_ATOP mode. The comparison
        // relies on PorterDuffColorFilter.equals matching both colour and mode.
        int argb = auth.getResources().getColor(color);
        assertEquals(new PorterDuffColorFilter(argb, PorterDuff.Mode.SRC_ATOP), ((ImageView) auth.findViewById(id)).getColorFilter());
    }

    private static int picture(AuthActivity auth) {
        // Robolectric's shadow records the resource id a drawable was created from, which
        // identifies the tutorial picture on show.
        return shadowOf(((ImageView) auth.findViewById(R.id.imgStepPicture)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tutorialPagesDotsAndLinks() throws Exception {
        AuthActivity auth = open(AuthActivity.class);
        assertTrue(page(auth) instanceof TutorialFragment);
        ViewPager pager = auth.findViewById(R.id.stepsViewPager);
        // The tutorial has three pages. Tapping the third dot moves the pager to index 2, lights
        // that dot yellow_light, greys the others and shows tutorial3.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, auth.findViewById(R.id.btnJoin).getVisibility());

        tap(auth, R.id.imgStep3);
        assertEquals(2, pager.getCurrentItem());
        assertDot(auth, R.id.imgStep3, R.color.yellow_light);
        assertDot(auth, R.id.imgStep1, R.color.gray);
        assertEquals(R.drawable.tutorial3, picture(auth));

        // Moving the pager directly checks that the dots and the picture follow page changes, not
        // only dot taps.
        pager.setCurrentItem(1);
        Screens.idle();
        assertDot(auth, R.id.imgStep2, R.color.yellow_light);
        assertDot(auth, R.id.imgStep3, R.color.gray);
        assertEquals(R.drawable.tutorial2, picture(auth));

        tap(auth, R.id.tvSignIn);
        assertTrue(page(auth) instanceof SignInFragment);
        // the tutorial's views are gone, and so is its hold on the account
        assertFalse(Services.graph(AccountManager.class).getOnAccountUpdated().hasObservers());
        // Back from sign-in returns to the tutorial, whose Join button leads to sign-up.
        auth.onBackPressed();
        Screens.idle();
        tap(auth, R.id.btnJoin);
        assertTrue(page(auth) instanceof SignUpFragment);

        // with no browser on the device, a terms link says it can't be opened
        shadowOf(auth.getApplication()).checkActivities(true);
        TextView agree = auth.findViewById(R.id.cbAgree);
        ((Spanned) agree.getText()).getSpans(0, agree.length(), ClickableSpan.class)[0].onClick(agree);
        untilSnack(auth, R.string.exception_message_generic);
    }

    @Test
    public void tutorialHidesJoinForAPaidAccount() throws Exception {
        PaidBilling.use();
        // The user is stored before the screen opens. Because paid status arrives asynchronously,
        // the test polls until Join turns INVISIBLE.
        Services.graph(AppPreferences.class).setUser(account("password1"), "token");
        AuthActivity auth = open(AuthActivity.class);
        Screens.until(() -> auth.findViewById(R.id.btnJoin).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void backWalksThePagesAsStacked() {
        // Back presses follow the order in which pages were stacked: tutorial, sign-in, forgot,
        // then back to sign-in, then sign-up and a second sign-in. Backing out walks down to the
        // tutorial, and only a back press on the tutorial finishes the activity.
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
        // The dialog is shown in the container. OK brings back the tutorial and leaves no fragment
        // under AccountExpiredDialog.TAG.
        auth.showExpiredForThisAccountDialog();
        Screens.idle();
        assertTrue(page(auth) instanceof AccountExpiredDialog);
        tap(auth, R.id.tvOk);
        assertTrue(page(auth) instanceof TutorialFragment);
        assertTrue(auth.getSupportFragmentManager().findFragmentByTag(AccountExpiredDialog.TAG) == null);
    }

    @Test
    public void subscribePageTextsBackAndStoreFlow() {
        // BillingTest.Auth records every purchase error code it receives, so the store's answer
        // can be asserted.
        BillingTest.Auth auth = open(BillingTest.Auth.class);
        auth.openSubscribeFragment();
        Screens.idle();
        assertTrue(page(auth) instanceof SubscribeFragment);
        Calendar week = Calendar.getInstance();
        week.add(Calendar.DATE, 7);
        // The expected date is seven days ahead, formatted as month/day/year with no zero padding.
        // One is added to the month because Calendar.MONTH counts from 0, so January gives 1.
        String date = (week.get(Calendar.MONTH) + 1) + "/" + week.get(Calendar.DAY_OF_MONTH) + "/" + week.get(Calendar.YEAR);
        assertEquals(auth.getString(R.string.cancel_before) + "\n" + date + " " + auth.getString(R.string.to_not_be_charged_),
                ((TextView) auth.findViewById(R.id.tvCancelText)).getText().toString());
        assertEquals(auth.getString(R.string.no_commitments), ((TextView) auth.findViewById(R.id.tvText)).getText().toString());
        assertTrue(((TextView) auth.findViewById(R.id.tvReminderText)).getText().toString().startsWith(auth.getString(R.string.as_a_reminder)));

        tap(auth, R.id.btnSubscribeWith);
        // The store stand-in buys nothing: BILLING_UNAVAILABLE, and the page stays.
        assertEquals(Collections.singletonList(BillingClient.BillingResponse.BILLING_UNAVAILABLE), auth.errors);
        assertTrue(page(auth) instanceof SubscribeFragment);
        assertFalse(auth.isFinishing());
        tap(auth, R.id.imgBack);
        assertTrue(page(auth) instanceof TutorialFragment);
    }

    @Test
    public void signInWrongPasswordThenMainScreen() throws Exception {
        // Login stays disabled with only the email filled in and enables once the password is
        // typed. Progress is visible while the request runs and is hidden again once the
        // wrong-password snackbar appears.
        String email = account("password1");
        AuthActivity auth = open(AuthActivity.class);
        tap(auth, R.id.tvSignIn);
        type(auth, R.id.etEmail, email);
        assertFalse(auth.findViewById(R.id.btnLogin).isEnabled());
        type(auth, R.id.etPassword, "wrong-password");
        assertTrue(auth.findViewById(R.id.btnLogin).isEnabled());
        assertTrue(auth.findViewById(R.id.btnLogin).performClick());
        assertTrue(shown(auth, R.id.progress));
        untilSnack(auth, R.string.exception_message_wrong_login_or_password);
        assertFalse(shown(auth, R.id.progress));

        type(auth, R.id.etPassword, "password1");
        tap(auth, R.id.btnLogin);
        // A successful login finishes the auth activity, starts NavigationActivity and stores the
        // user and a token.
        Screens.until(auth::isFinishing);
        assertEquals(NavigationActivity.class.getName(), shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
        assertEquals(email, Services.graph(AppPreferences.class).getUser());
        assertTrue(Services.graph(AppPreferences.class).getToken() != null);
    }

    @Test
    public void signUpTakenEmailThenSubscribePageSignedIn() throws Exception {
        String taken = account("password1");
        AuthActivity auth = open(AuthActivity.class);
        tap(auth, R.id.btnJoin);
        type(auth, R.id.etEmail, taken);
        type(auth, R.id.etPassword, "new-password");
        type(auth, R.id.etConfirmPassword, "new-password");
        // With all three fields filled, Register stays disabled until the agree checkbox is
        // ticked.
        assertFalse(auth.findViewById(R.id.btnRegister).isEnabled());
        tap(auth, R.id.cbAgree);
        assertTrue(auth.findViewById(R.id.btnRegister).isEnabled());
        assertTrue(auth.findViewById(R.id.btnRegister).performClick());
        assertTrue(shown(auth, R.id.progress));
        untilSnack(auth, R.string.exception_message_signup_exists);
        assertFalse(shown(auth, R.id.progress));

        // Prefixing "new" to a registered address gives one that is not yet taken. Registering it
        // stores the user and a token and moves on to the subscribe page.
        String email = "new" + taken;
        type(auth, R.id.etEmail, email);
        tap(auth, R.id.btnRegister);
        Screens.until(() -> page(auth) instanceof SubscribeFragment);
        AppPreferences prefs = Services.graph(AppPreferences.class);
        assertEquals(email, prefs.getUser());
        assertTrue(prefs.getToken() != null);
    }

    @Test
    public void signUpValidationMessages() throws Exception {
        AuthActivity auth = open(AuthActivity.class);
        tap(auth, R.id.btnJoin);
        type(auth, R.id.etEmail, "someone@example.com");
        // Checks run in order: a five-character password gives the minimum-size message first. A
        // long password that differs from the confirmation then gives the equal-password message.
        type(auth, R.id.etPassword, "short");
        type(auth, R.id.etConfirmPassword, "short");
        tap(auth, R.id.cbAgree);
        tap(auth, R.id.btnRegister);
        untilSnack(auth, R.string.exception_message_password_min_size);
        type(auth, R.id.etPassword, "long-enough");
        tap(auth, R.id.btnRegister);
        untilSnack(auth, R.string.exception_message_equal_password);
        // A field emptied and the button tapped before the form is checked again.
        ((EditText) auth.findViewById(R.id.etEmail)).setText("");
        tap(auth, R.id.btnRegister);
        // With a field empty, the tap yields the all-fields-required message, and Register is
        // disabled again afterwards.
        untilSnack(auth, R.string.exception_message_registration_all_fields_required);
        assertFalse(auth.findViewById(R.id.btnRegister).isEnabled());
    }

    @Test
    public void forgotPasswordUnknownEmailThenSent() throws Exception {
        String email = account("password1");
        AuthActivity auth = open(AuthActivity.class);
        tap(auth, R.id.tvSignIn);
        tap(auth, R.id.tvForgotPassword);
        // Reset is disabled while the email is empty. An unknown address shows email-not-found and
        // clears progress, and a registered one shows password-was-sent.
        assertFalse(auth.findViewById(R.id.btnReset).isEnabled());
        type(auth, R.id.etEmail, "nobody@example.com");
        assertTrue(auth.findViewById(R.id.btnReset).isEnabled());
        assertTrue(auth.findViewById(R.id.btnReset).performClick());
        assertTrue(shown(auth, R.id.progress));
        untilSnack(auth, R.string.exception_message_email_not_found);
        assertFalse(shown(auth, R.id.progress));

        type(auth, R.id.etEmail, email);
        tap(auth, R.id.btnReset);
        untilSnack(auth, R.string.auth_password_was_sent);
    }
}

/*
 * Robolectric tests of the unpaid NavigationActivity. Before each test, signIn calls open(false,
 * null). open sets up billing, signs up a fresh user or stores a given token, and builds the
 * activity with setup(). It then turns the main looper until AppPreferences holds an account
 * model, and checks that model's status. The static opened field keeps the last
 * ActivityController, so a test can later drive the screen through pause, stop and destroy. The
 * helpers current, click and text read the fragment in R.id.container, click a view, and read a
 * TextView's text.
 */
package com.milenex.tv;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.milenex.tv.data.account.AccountManager;
import com.milenex.tv.data.account.AccountModel;
import com.milenex.tv.data.entity.User;
import com.milenex.tv.data.prefs.AppPreferences;
import com.milenex.tv.data.repository.user.UserRepository;
import com.milenex.tv.presentation.view.screen.logout.LogoutDialog;
import com.milenex.tv.presentation.view.screen.navigation.NavigationActivity;
import com.milenex.tv.presentation.view.screen.profile.ProfileFragment;
import com.milenex.tv.presentation.view.screen.register.AuthActivity;
import com.milenex.tv.presentation.view.util.DateUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screens of NavigationActivity for an account that is not paid: the lock, Profile, logout. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    /**
     * The email put into the account models in profileShowsEmailExpiryAndEachStatus. It differs
     * from the signed-up address, so a match proves the shown email comes from the model.
     */
    static final String EMAIL = "main@example.com";

    private Application app;
    private NavigationActivity activity;
    /**
     * Static because the static open() sets it; logoutDialogCancelsOrLogsOut uses it to destroy
     * the screen.
     */
    static ActivityController<NavigationActivity> opened;

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Unpaid, with no token, so a fresh user is signed up.
        activity = open(false, null);
    }

    /**
     * Signs up and in on the TV stand-in (user and token stored as sign-in stores them), or stores
     * the token given, opens NavigationActivity and waits for the billing answer: the stand-in's
     * (unpaid) or PaidBilling's.
     */
    static NavigationActivity open(boolean paid, String token) throws Exception {
        // A paid account points milenex.billing.host at PaidBilling's local server; otherwise
        // Services.start() points it back.
        if (paid) {
            PaidBilling.use();
        } else {
            Services.start();
        }
        String email = "main" + System.nanoTime() + "@example.com";
        if (token == null) {
            // toBlocking().first() waits for the sign-up to finish before the activity opens.
            Services.graph(UserRepository.class).signup(email, email, "password1").toBlocking().first();
        } else {
            // With a token, the user and token are stored directly and no sign-up is made.
            Services.graph(AppPreferences.class).setUser(email, token);
        }
        opened = Robolectric.buildActivity(NavigationActivity.class).setup();
        NavigationActivity activity = opened.get();
        AppPreferences prefs = Services.graph(AppPreferences.class);
        // The billing answer arrives after setup(), so the main looper is turned until the model
        // is stored.
        waitFor(() -> prefs.getAccountModel() != null);
        // The two billing paths are told apart by status: unpaid gives EXPIRED, paid gives ACTIVE.
        assertEquals(paid ? "ACTIVE" : "EXPIRED", prefs.getAccountModel().getStatus());
        return activity;
    }

    /** Runs the main looper, its clock advancing, until the condition holds (at most 10 s). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline uses wall-clock time. Each round sleeps 10 ms of real time and then
        // advances the main looper's clock by 50 ms, so delayed posts also run. If the condition
        // already holds, the looper is never turned.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // Fails only when the condition is still false after the 10 s have passed.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Screens.idle() runs before the lookup, so the fragment found reflects what the preceding
     * click queued.
     */
    static Fragment current(NavigationActivity activity) {
        Screens.idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static void click(NavigationActivity activity, int id) {
        activity.findViewById(id).performClick();
        Screens.idle();
    }

    @Test
    public void unpaidNavigationStaysOnProfile() {
        // An unpaid account opens on Profile.
        assertTrue(current(activity) instanceof ProfileFragment);
        // Each of the three menu items is clicked in turn, and after each one Profile must still
        // be shown.
        for (int id : new int[]{R.id.menuHome, R.id.menuSearch, R.id.menuPrograms}) {
            click(activity, id);
            assertTrue(current(activity) instanceof ProfileFragment);
        }
        // Back on Profile neither finishes the activity nor leaves the screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertTrue(current(activity) instanceof ProfileFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnActivate).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnActivateOneMonth).getVisibility());
    }

    @Test
    public void profilePurchaseButtonsLaunchTheStoreFlow() {
        // billingManager is read by reflection because the test checks its private
        // lastResponseCode.
        Object billing = ReflectionHelpers.getField(activity, "billingManager");
        for (int id : new int[]{R.id.btnActivate, R.id.btnActivateOneMonth}) {
            // Reset to -1 before each click, so the assertion passes only if that click's own flow
            // wrote a new code.
            ReflectionHelpers.setField(billing, "lastResponseCode", -1);
            click(activity, id);
            // the store stand-in answers every flow BILLING_UNAVAILABLE: nothing is bought
            assertEquals(BillingClient.BillingResponse.BILLING_UNAVAILABLE,
                    (int) ReflectionHelpers.getField(billing, "lastResponseCode"));
        }
        assertTrue(current(activity) instanceof ProfileFragment);
    }

    @Test
    public void profileShowsEmailExpiryAndEachStatus() throws Exception {
        // Before any update, the email shown is the signed-up user from preferences.
        assertEquals(Services.graph(AppPreferences.class).getUser(), text(activity, R.id.tvAccEmail));
        AccountManager accounts = Services.graph(AccountManager.class);
        long expiry = 1700000000000L;
        // Each row holds a status, the status text expected for it, and the expected visibility of
        // btnActivate. ACTIVE_NOT_FOR_IT shows the expired text yet hides btnActivate.
        Object[][] cases = {
                {"ACTIVE", app.getString(R.string.active), View.GONE},
                {"TRIAL", app.getString(R.string.active), View.GONE},
                {"EXPIRED", app.getString(R.string.expired), View.VISIBLE},
                {"ACTIVE_NOT_FOR_IT", app.getString(R.string.expired), View.GONE}};
        for (Object[] c : cases) {
            // Every model has the same email and expiry, so only the status changes between
            // rounds.
            accounts.updateModel(new AccountModel(EMAIL, expiry, (String) c[0]));
            Screens.idle();
            assertEquals(EMAIL, text(activity, R.id.tvAccEmail));
            assertEquals(DateUtil.convertToddMMyyyy(expiry), text(activity, R.id.tvExpiredDate));
            // The status is passed as the assertion message, so a failure names the failing case.
            assertEquals((String) c[0], c[1], text(activity, R.id.tvStatus));
            assertEquals((String) c[0], c[2], activity.findViewById(R.id.btnActivate).getVisibility());
        }
        // btnActivateOneMonth stays visible after every status.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnActivateOneMonth).getVisibility());

        TextView privacy = activity.findViewById(R.id.tvPrivacy);
        // This local list shadows the static opened field inside this method.
        List<String> opened = new ArrayList<>();
        // Each link span is clicked in the order getSpans returns it, and the data URI of the
        // activity it started is recorded. The expected order is terms, then privacy.
        for (ClickableSpan link : ((Spanned) privacy.getText()).getSpans(0, privacy.length(), ClickableSpan.class)) {
            link.onClick(privacy);
            opened.add(shadowOf(activity).getNextStartedActivity().getDataString());
        }
        assertEquals(Arrays.asList(app.getString(R.string.terms_link), app.getString(R.string.privacy_link)), opened);

        // with no browser on the device, a link says it can't be opened
        shadowOf(app).checkActivities(true);
        ((Spanned) privacy.getText()).getSpans(0, privacy.length(), ClickableSpan.class)[0].onClick(privacy);
        Screens.idle();
        // checkActivities(true) makes a start with no matching activity fail. The first link then
        // shows the generic error in a snackbar.
        assertEquals(app.getString(R.string.exception_message_generic),
                text(activity, android.support.design.R.id.snackbar_text));
    }

    @Test
    public void logoutDialogCancelsOrLogsOut() throws Exception {
        // Collects every user the repository emits, so the last entry shows the state after
        // logout.
        List<User> users = new ArrayList<>();
        Services.graph(UserRepository.class).getUser().subscribe(users::add);
        click(activity, R.id.btnLogout);
        LogoutDialog dialog = (LogoutDialog) activity.getSupportFragmentManager().findFragmentByTag(LogoutDialog.TAG);
        assertTrue(dialog.isAdded());
        // Cancel removes the dialog and starts no activity.
        click(activity, R.id.lCancel);
        assertFalse(dialog.isAdded());
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(activity, R.id.btnLogout);
        // Confirming starts AuthActivity, finishes this screen, and clears the stored token.
        click(activity, R.id.tvLogout);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // A new AppPreferences instance reads what is actually stored, not the graph's instance.
        assertNull(new AppPreferences(app).getToken());
        // After logout, the repository's last emission is null.
        assertNull(users.get(users.size() - 1));

        // the finished screen no longer follows the account
        opened.pause().stop().destroy();
        // After destroy, AccountManager's account-update source has no subscribers left.
        assertFalse(Services.graph(AccountManager.class).getOnAccountUpdated().hasObservers());
    }

    /**
     * Throws ClassCastException if the view with this id is not a TextView.
     */
    static String text(NavigationActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

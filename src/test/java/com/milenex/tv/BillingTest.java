/*
 * Runs BillingManager as the navigation and auth activities create it, with every store purchase
 * flow unpaid and the billing service either unpaid or switched by PaidBilling. Nav and Auth
 * subclass the two activities only to keep the injected BillingManager and NavigationRouter and to
 * record purchase error codes, and they always call through to super. Each test starts the
 * services, then checks the account status stored in AppPreferences, the router's navigation lock
 * and what the profile screen shows.
 */
package com.milenex.tv;

import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.milenex.tv.data.account.AccountModel;
import com.milenex.tv.data.billing.BillingManager;
import com.milenex.tv.data.prefs.AppPreferences;
import com.milenex.tv.presentation.view.screen.navigation.NavigationActivity;
import com.milenex.tv.presentation.view.screen.navigation.NavigationRouter;
import com.milenex.tv.presentation.view.screen.profile.ProfileFragment;
import com.milenex.tv.presentation.view.screen.register.AuthActivity;
import com.milenex.tv.presentation.view.screen.search.SearchFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * BillingManager as the navigation and auth screens create it, on the billing client stand-in (no
 * purchases, every flow unpaid) and the billing service stand-in (unpaid) or PaidBilling.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    /** The navigation screen, keeping what it is given and the purchase errors it hears. */
    public static class Nav extends NavigationActivity {
        /**
         * Each setter stores its argument and passes it on to super, so the activity behaves as
         * usual while the test can reach the manager and the router.
         */
        BillingManager billing;
        NavigationRouter router;
        final List<Integer> errors = new ArrayList<>();

        @Override public void setBillingManager(BillingManager b) { super.setBillingManager(billing = b); }
        @Override public void setRouter(NavigationRouter r) { super.setRouter(router = r); }
        @Override public void onPurchaseError(int code) { errors.add(code); super.onPurchaseError(code); }
    }

    /** The auth screen, keeping the purchase errors it hears. */
    public static class Auth extends AuthActivity {
        final List<Integer> errors = new ArrayList<>();

        @Override public void onPurchaseError(int code) { errors.add(code); super.onPurchaseError(code); }
    }

    private AppPreferences prefs;

    @Before
    public void setUp() {
        Services.start();
        // A fresh AppPreferences on the application reads and writes the same stored values the
        // screens use, so the tests can seed an account and observe the result.
        prefs = new AppPreferences(RuntimeEnvironment.getApplication());
    }

    private String status() {
        AccountModel model = prefs.getAccountModel();
        // Null when no account model has been stored yet, so polling on it before the first check
        // does not throw.
        return model == null ? null : model.getStatus();
    }

    private static ProfileFragment profile(NavigationActivity nav) {
        // The cast assumes the container shows the profile screen. Any other fragment there makes
        // these helpers throw ClassCastException.
        return (ProfileFragment) nav.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String statusText(NavigationActivity nav) {
        return ((TextView) profile(nav).getView().findViewById(R.id.tvStatus)).getText().toString();
    }

    @Test
    public void signedInExpiredStatusGoesOnToStoreAndLocksNavigation() throws Exception {
        prefs.setUser("user@example.com", "token");
        // The stored model claims ACTIVE, but the billing check with a signed-in user overwrites
        // it with EXPIRED, locks navigation and shows "Expired" on the profile.
        prefs.setAccountModel(new AccountModel("user@example.com", 0L, "ACTIVE"));
        Nav nav = Robolectric.buildActivity(Nav.class).setup().get();
        Screens.until(() -> "EXPIRED".equals(status()));

        assertEquals("EXPIRED", status());
        assertTrue(nav.router.isLockedNavigation());
        assertEquals("Expired", statusText(nav));
    }

    @Test
    public void withoutEmailStorePurchasesDecideAndTutorialFollows() throws Exception {
        // With an empty email and no stored user, the status is decided by store purchases. There
        // are none, so it becomes EXPIRED and the tutorial keeps Join visible.
        prefs.setAccountModel(new AccountModel("", 0L, "ACTIVE"));
        AuthActivity auth = Robolectric.buildActivity(Auth.class).setup().get();
        Screens.until(() -> "EXPIRED".equals(status()));

        assertEquals("EXPIRED", auth.getAccountManager().getAccountModel().getStatus());
        assertEquals(View.VISIBLE, auth.findViewById(R.id.btnJoin).getVisibility());
    }

    @Test
    public void purchaseFlowsReachStoreWhichAnswersUnpaid() throws Exception {
        Nav nav = Robolectric.buildActivity(Nav.class).setup().get();
        Screens.idle();
        // Two purchase flows from the profile and one from the subscribe page each end in
        // BILLING_UNAVAILABLE. The navigation activity records two codes and the auth activity
        // one, and the account stays EXPIRED and locked.
        profile(nav).getView().findViewById(R.id.btnActivate).performClick();
        profile(nav).getView().findViewById(R.id.btnActivateOneMonth).performClick();
        Screens.idle();

        Auth auth = Robolectric.buildActivity(Auth.class).setup().get();
        auth.openSubscribeFragment();
        Screens.idle();
        auth.findViewById(R.id.btnSubscribeWith).performClick();
        Screens.idle();

        List<Integer> unavailable = Arrays.asList(BillingClient.BillingResponse.BILLING_UNAVAILABLE,
                BillingClient.BillingResponse.BILLING_UNAVAILABLE);
        assertEquals(unavailable, nav.errors);
        assertEquals(unavailable.subList(0, 1), auth.errors);
        assertEquals("EXPIRED", status());
        assertTrue(nav.router.isLockedNavigation());
    }

    @Test
    public void securityRefusesEvenAWellSignedPurchase() throws Exception {
        Nav nav = Robolectric.buildActivity(Nav.class).setup().get();
        Screens.idle();
        // The purchase JSON is signed with a freshly generated RSA key using SHA1withRSA and then
        // Base64-encoded without line breaks. The signature is well formed but made with a key
        // that no other code holds.
        String json = "{\"productId\":\"subscription_bfree_month\",\"purchaseToken\":\"tok\"}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate());
        signer.update(json.getBytes(StandardCharsets.UTF_8));
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);

        // The purchase is fed straight to the listener with response OK. It is still refused: no
        // purchase token is stored, the progress layout is gone and the account stays EXPIRED and
        // locked.
        nav.billing.onPurchasesUpdated(BillingClient.BillingResponse.OK,
                Collections.singletonList(new Purchase(json, signature)));
        Screens.idle();

        assertEquals("", prefs.getPurchaseToken());
        assertEquals(View.GONE, nav.findViewById(R.id.progressLayout).getVisibility());
        assertEquals("EXPIRED", status());
        assertTrue(nav.router.isLockedNavigation());
    }

    @Test
    public void paidAccountFromBillingServiceUnlocksNavigation() throws Exception {
        PaidBilling.use();
        // With PaidBilling the service answers ACTIVE for the stored user. Navigation unlocks, the
        // profile shows "Active", and the search tab opens SearchFragment.
        prefs.setUser("paid@example.com", "token");
        Nav nav = Robolectric.buildActivity(Nav.class).setup().get();
        Screens.until(() -> "ACTIVE".equals(status()));

        assertEquals("paid@example.com", prefs.getAccountModel().getEmail());
        assertFalse(nav.router.isLockedNavigation());
        assertEquals("Active", statusText(nav));
        nav.findViewById(R.id.menuSearch).performClick();
        Screens.idle();
        assertTrue(nav.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SearchFragment);
    }
}

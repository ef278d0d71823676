/*
 * Drives sign-up, sign-in, logout, password change and reset, and the billing status through
 * repositories taken from the app's graph. After each step it checks what was stored in
 * AppPreferences and AccountManager. Each test signs up its own address, made unique by the
 * nanosecond clock, so no test finds an account that another test left behind. Failing calls go
 * through message, which blocks on the observable and turns the thrown RuntimeException into the
 * string the user would see.
 */
package com.milenex.tv;

import android.content.Context;

import com.milenex.tv.data.account.AccountManager;
import com.milenex.tv.data.account.AccountModel;
import com.milenex.tv.data.entity.User;
import com.milenex.tv.data.prefs.AppPreferences;
import com.milenex.tv.data.repository.billing.BillingRepository;
import com.milenex.tv.data.repository.user.UserRepository;
import com.milenex.tv.presentation.exception.ErrorMessageFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Accounts through the app's repositories, as its Dagger graph builds them, against the service stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets a fresh address and its
     * first sign-up never meets an existing account.
     */
    private final String email = "user" + System.nanoTime() + "@example.com";
    private final Context context = RuntimeEnvironment.getApplication();
    private UserRepository users;
    private AppPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // Services.start runs before the graph lookups so that the repositories and preferences
        // come from a graph that is already running.
        Services.start();
        users = Services.graph(UserRepository.class);
        prefs = Services.graph(AppPreferences.class);
    }

    @Test
    public void signUpThenSignInStoresUserAndTokenAndTellsAccountManager() throws Exception {
        User user = users.signup(email, email, "password1").toBlocking().first();
        assertEquals(email, prefs.getUser());
        assertEquals(user.getToken(), prefs.getToken());
        assertEquals(email, Services.graph(AccountManager.class).getAccountModel().getEmail());

        users.logout();
        User again = users.login(email, "password1").toBlocking().first();
        assertEquals(email, prefs.getUser());
        assertEquals(again.getToken(), prefs.getToken());
        // A second sign-in issues a new token, and the stored token follows the latest login, not
        // the one from sign-up.
        assertNotEquals(user.getToken(), again.getToken());
    }

    @Test
    public void signUpAndSignInFailuresBecomeMessages() {
        users.signup(email, email, "password1").toBlocking().first();
        // Signing up the same address a second time must fail with the signup-exists message, not
        // the generic one.
        assertEquals(context.getString(R.string.exception_message_signup_exists),
                message(users.signup(email, email, "password1")));
        assertEquals(context.getString(R.string.exception_message_wrong_login_or_password),
                message(users.login(email, "wrong-password")));
    }

    @Test
    public void changeAndResetPassword() {
        users.signup(email, email, "password1").toBlocking().first();
        // The arguments are old password, new password, its confirmation and the email. After the
        // change only the new password signs in.
        assertTrue(users.changePassword("password1", "password2", "password2", email).toBlocking().first());
        users.login(email, "password2").toBlocking().first();
        assertEquals(context.getString(R.string.exception_message_wrong_login_or_password),
                message(users.login(email, "password1")));

        assertTrue(users.resetPassword(email).toBlocking().first());
        // Prefixing "nobody" gives an address that was never registered, so the reset fails with
        // email-not-found.
        assertEquals(context.getString(R.string.exception_message_email_not_found),
                message(users.resetPassword("nobody" + email)));
    }

    @Test
    public void billingAnswersTheAccountUnpaid() throws Exception {
        users.signup(email, email, "password1").toBlocking().first();
        AccountModel account = Services.graph(BillingRepository.class).getStatus().toBlocking().first();
        assertEquals(email, account.getEmail());
        // A freshly registered account reports status EXPIRED and isActive false until something
        // marks it paid.
        assertEquals("EXPIRED", account.getStatus());
        assertFalse(account.isActive());
    }

    /**
     * If the observable emits instead of failing, fail ends the test. The return null after it
     * only satisfies Java's rule that every path returns a value.
     */
    private String message(Observable<?> failing) {
        try {
            failing.toBlocking().first();
        } catch (RuntimeException e) {
            return ErrorMessageFactory.create(context, e);
        }
        fail("no error");
        return null;
    }
}

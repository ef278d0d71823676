/*
 * Drives the app's start in Robolectric and checks where it leads. Without a stored user, the
 * splash opens AuthActivity, whose container shows TutorialFragment. With a user and token stored
 * in AppPreferences, the splash opens NavigationActivity. The last test checks that, once
 * ExceptionHandlerWrapper.wrap has run, the handler that was installed before it receives the
 * IllegalStateException but not the TimeoutException.
 */
package com.milenex.tv;

import android.content.Intent;

import com.milenex.tv.data.prefs.AppPreferences;
import com.milenex.tv.presentation.model.exception.ExceptionHandlerWrapper;
import com.milenex.tv.presentation.view.screen.navigation.NavigationActivity;
import com.milenex.tv.presentation.view.screen.register.AuthActivity;
import com.milenex.tv.presentation.view.screen.register.tutorial.TutorialFragment;
import com.milenex.tv.presentation.view.screen.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeoutException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void withoutTokenSplashOpensAuthWithTutorial() throws Exception {
        // No user is stored in this test, so the splash has no token. afterSplash waits up to 5 s
        // of real time for the activity the splash starts.
        Intent next = Screens.afterSplash(Robolectric.setupActivity(SplashActivity.class));
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());

        // The auth screen is built from the splash's own intent, so whatever the splash put in it
        // reaches AuthActivity as in the app.
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, next).setup().get();
        // Runs posted work, such as the fragment transaction that fills R.id.container, before the
        // container is checked.
        Screens.idle();
        assertTrue(auth.getSupportFragmentManager().findFragmentById(R.id.container) instanceof TutorialFragment);
    }

    @Test
    public void withTokenSplashOpensNavigation() throws Exception {
        // The user is stored before the splash is created, so the splash reads a token on start.
        new AppPreferences(RuntimeEnvironment.getApplication()).setUser("user@example.com", "token");
        Intent next = Screens.afterSplash(Robolectric.setupActivity(SplashActivity.class));
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anUncaughtExceptionIsLoggedThenHandedToThePreviousHandler() {
        // The default handler is JVM-wide, so the one in place before the test is kept and
        // restored in the finally block to leave later tests unaffected.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handed = new ArrayList<>();
        // This recording handler is installed before wrap, so wrap sees it as the previous
        // handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handed.add(e));
        try {
            ExceptionHandlerWrapper.wrap();
            RuntimeException crash = new IllegalStateException("crash");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new TimeoutException());
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            // Passes only if exactly one throwable, the same crash instance, reached the previous
            // handler, which shows that the TimeoutException was held back.
            assertEquals(Collections.singletonList(crash), handed);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}

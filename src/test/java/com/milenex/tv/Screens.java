package com.milenex.tv;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share to drive screens: running what Rx posts to the main thread, and waiting for
 * an activity to start the next one.
 */
public final class Screens {

    private Screens() {
    }

    /** Runs what is queued on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits, on real time, for the splash delay and returns the activity that the splash started. */
    public static Intent afterSplash(Activity splash) throws InterruptedException {
        return waitForStart(splash, 5000);
    }

    public static Intent waitForStart(Activity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            idle();
        }
        return next;
    }

    /** Waits for the io threads, idling the main looper, until the check holds (10 s at most). */
    public static void until(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
        idle();
        assertTrue(done.call());
    }
}

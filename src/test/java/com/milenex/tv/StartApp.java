/*
 * Runs the app's start path outside the test suite and prints what it reaches. main sets up the
 * service hosts, runs the nested Run class under Robolectric through JUnitCore, prints each
 * failure's trace and exits with 0 or 1. Run.start resolves the launcher activity for the app's
 * package, then builds each activity from the intent the previous one started. When an activity
 * starts nothing within 3 s, it prints that activity's class, its support fragments and the
 * visible texts of its window.
 */
package com.milenex.tv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: starts the app in Robolectric as Android would, from the manifest's
 * launcher activity with BfreeApplication, follows the activities it opens, and prints the screen
 * that it reaches.
 */
public final class StartApp {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Must come before runClasses, because the host properties have to be set before the
        // Robolectric sandbox first reads them, and the Services listener only fires under
        // Surefire, not from this main.
        Services.start();
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // The exit status is 0 only when the single Run test passed, so a failed start shows in
        // the command's result as well as in the printed trace.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {

        @Test
        public void start() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
            ResolveInfo launcher = context.getPackageManager().resolveActivity(intent, 0);
            System.out.println("Application: " + context.getClass().getName());
            // Each pass starts one activity; the loop ends only after an activity starts nothing
            // within the wait, so a chain of screens is followed to its last one.
            while (intent != null) {
                // On the first pass the intent is the launcher query, which has no component, so
                // the resolved launcher's class name is used; later intents name their target.
                String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                        : launcher.activityInfo.name;
                Activity activity = Robolectric.buildActivity(
                        Class.forName(name).asSubclass(Activity.class), intent).setup().get();
                System.out.println("Started: " + name);
                // Polls every 50 ms, idling the main looper between polls, and gives null if
                // nothing was started within 3000 ms.
                intent = Screens.waitForStart(activity, 3000);
                if (intent == null) {
                    // Runs what the screen posted to the main looper, so the printed fragments and
                    // texts reflect that work.
                    Screens.idle();
                    print(activity);
                }
            }
        }

        private static void print(Activity activity) {
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            if (activity instanceof FragmentActivity) {
                for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    System.out.println("Fragment: " + fragment.getClass().getSimpleName());
                }
            }
            // Starts at the decor view so every view of the window is visited.
            printTexts(activity.getWindow().getDecorView());
        }

        private static void printTexts(View view) {
            // A view that is INVISIBLE or GONE is skipped with all its children, even children
            // that are themselves visible.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Empty texts are left out, so blank labels and fields add no lines.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printTexts(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}

/*
 * Application subclass that prepares process-wide services at startup and migrates stored state
 * after an app update. The constructor stores the instance in a static field. onCreate then plants
 * a Timber tree, starts Crashlytics through Fabric, builds the DataComponent held in a static
 * field, and compares the version saved in AppPreferences with BuildConfig.VERSION_CODE.
 * getDataComponent returns null until onCreate has reached that step.
 */
package com.milenex.tv;

import android.app.Application;
import android.support.v4.app.FragmentActivity;

import com.milenex.tv.data.internal.dagger.component.DataComponent;
import com.milenex.tv.data.prefs.AppPreferences;
import com.milenex.tv.presentation.presenter.internal.dagger.component.PresenterComponent;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class BfreeApplication extends Application {

    private static final String TAG = BfreeApplication.class.getSimpleName();
    /**
     * Assigned in the constructor, so getInstance already returns this object before onCreate
     * runs.
     */
    private static BfreeApplication instance;

    public static DataComponent getDataComponent() {
        return dataComponent;
    }

    private static DataComponent dataComponent;

    public BfreeApplication() {
        instance = this;
    }

    public static PresenterComponent plusPresenterComponent(FragmentActivity activity) {
        return PresenterComponent.Initializer.init(activity);
    }

    @Override
    public void onCreate() {
        // Planted first so that the log calls in onUpgrade go through this tree.
        Timber.plant(new TimeDebugTree());
        super.onCreate();

        Fabric.with(this, new Crashlytics());
        // Must come before any getDataComponent caller; until this line runs, the static field is
        // still null.
        dataComponent = DataComponent.Initializer.init(this);

        makeMigration();
    }

    private void makeMigration() {
        final AppPreferences preferences = new AppPreferences(this);
        int version = preferences.getVersion();
        // Example: a saved version of 3 with VERSION_CODE 4 calls onUpgrade(3, 4), which stores 4,
        // so the next start skips it; a saved version above the code version is left untouched.
        if (version < BuildConfig.VERSION_CODE) {
            onUpgrade(version, BuildConfig.VERSION_CODE);
        }
    }

    public void onUpgrade(int oldVersion, int newVersion) {
        Timber.tag(TAG).i("Upgrade application from %d to %d", oldVersion, newVersion);

        //here migrations
        AppPreferences preferences = new AppPreferences(this);
        // Saving the new version is what stops this upgrade from running again on later starts.
        preferences.setVersion(newVersion);

        Timber.tag(TAG).i("Upgrade cmpleted");
    }

    public static BfreeApplication getInstance() {
        return instance;
    }

    private final static class TimeDebugTree extends Timber.DebugTree {

        private static String getTime() {
            final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US);
            final Date resultdate = new Date(System.currentTimeMillis());
            return dateFormat.format(resultdate);
        }

        // Logging output is suppressed
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {

        }
    }
}

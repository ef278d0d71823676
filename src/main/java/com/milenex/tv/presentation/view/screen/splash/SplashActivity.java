/*
 * Shows a splash layout for a fixed delay each time the screen resumes. It then opens the main
 * screen if a stored token exists, or the auth screen if not, and closes itself. The wait is an
 * RxJava timer tied to the activity lifecycle, and it reads the preferences object built in
 * onCreate.
 */
package com.milenex.tv.presentation.view.screen.splash;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.milenex.tv.R;
import com.milenex.tv.data.prefs.AppPreferences;
import com.milenex.tv.presentation.view.helper.NavigationHelper;
import com.milenex.tv.presentation.view.screen.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class SplashActivity extends BaseActivity {
    private static final int DELAY_MSECS = 2000;
    private AppPreferences preferences;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        StatusBarUtil.setTranslucentDiff(this);
        Timber.e("%s", getApplication().getClass().toString());
        preferences = new AppPreferences(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The wait is cancelled on pause, so leaving within 2000 ms drops the navigation and the
        // next onResume starts a full new wait. The result moves to the main thread before any
        // activity is started.
        Observable.timer(DELAY_MSECS, TimeUnit.MILLISECONDS, Schedulers.computation())
                .compose(bindUntilEvent(ActivityEvent.PAUSE))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if(preferences.getToken() != null) {
                        NavigationHelper.openMainActivity(this);
                    } else {
                        NavigationHelper.openAuthActivity(this);
                    }
                    // Finishing removes the splash from the back stack, so Back from the next
                    // screen does not land here again.
                    finish();
                });
    }
}

/*
 * Provides application-wide objects built around the one Context given at construction: the
 * context itself, preferences, the broadcast helper, the timer manager, the player options and
 * instance, and an account manager. Some providers take their inputs as parameters, so the graph
 * builds VLCOptions before VLCInstance and AppPreferences before AccountManager.
 */
package com.milenex.tv.data.internal.dagger.module.app;

import android.content.Context;
import android.support.annotation.NonNull;

import com.milenex.tv.data.account.AccountManager;
import com.milenex.tv.data.internal.dagger.component.PerApplication;
import com.milenex.tv.data.prefs.AppPreferences;
import com.milenex.tv.presentation.view.screen.player.util.VLCInstance;
import com.milenex.tv.presentation.view.screen.player.util.VLCOptions;
import com.milenex.tv.presentation.view.util.BroadcastUtils;
import com.milenex.tv.presentation.view.util.TimerManager;

import dagger.Module;
import dagger.Provides;

/**
 * This class is basic module class.
 */

@Module
public class AppModule {

    private Context context;

    public AppModule(@NonNull Context context) {
        this.context = context;
    }

    @PerApplication
    @Provides
    public Context provideContext() {
        return context;
    }

    @PerApplication
    @Provides
    @NonNull
    public AppPreferences provideAppPreferences() {
        return new AppPreferences(context);
    }

    @PerApplication
    @Provides
    public BroadcastUtils provideBroadcastUtils() {
        return new BroadcastUtils(context);
    }

    @PerApplication
    @Provides
    TimerManager provideTimeManager() {
        return new TimerManager();
    }

    @PerApplication
    @Provides
    VLCOptions provideVLCOptions(Context context) {
        return new VLCOptions(context);
    }

    @PerApplication
    @Provides
    VLCInstance provideVlcIntance(Context context, VLCOptions vlcOptions) {
        return new VLCInstance(context, vlcOptions);
    }

    @PerApplication
    @Provides
    AccountManager provideAccountManager(AppPreferences pref) {
        return new AccountManager(pref);
    }

}

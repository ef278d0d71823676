/*
 * Supplies the two network API clients, each built by NetworkHelper and kept as one instance per
 * application component.
 */
package com.milenex.tv.data.internal.dagger.module;

import android.support.annotation.NonNull;

import com.milenex.tv.data.internal.dagger.component.PerApplication;
import com.milenex.tv.data.net.BillingApi;
import com.milenex.tv.data.net.NetworkHelper;
import com.milenex.tv.data.net.RestApi;

import dagger.Module;
import dagger.Provides;

/**
 * This module provides basic network interaction of application.
 */
@Module
public class RestApiModule {

    /**
     * Scoped so that every consumer shares one RestApi. The method must not return null, because
     * its factory rejects a null result.
     */
    @PerApplication
    @Provides
    @NonNull
    public RestApi provideRestApi() {
        return NetworkHelper.createApi();
    }
    @PerApplication
    @Provides
    @NonNull
    public BillingApi provideBillingApi() {
        return NetworkHelper.createBillingApi();
    }
}

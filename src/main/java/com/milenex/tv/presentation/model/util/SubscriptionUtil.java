/*
 * Static helper for ending Rx subscriptions.
 */
package com.milenex.tv.presentation.model.util;

import rx.Subscription;

import timber.log.Timber;

public final class SubscriptionUtil {

    private static final String TAG = "SubscriptionUtil";

    /**
     * Null and already-unsubscribed subscriptions are skipped, and an exception from unsubscribe
     * is logged rather than rethrown.
     */
    public static void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            try {
                subscription.unsubscribe();
            } catch (Exception e) {
                Timber.tag(TAG).e(e, "can't unsubscribe subscription");
            }
        }
    }

    /**
     * The private constructor keeps this holder of static helpers from being instantiated.
     */
    private SubscriptionUtil() {
    }
}

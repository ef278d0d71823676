/*
 * Holds the package name and the two product identifiers that BillingManager uses for purchases.
 */
package com.milenex.tv.data.billing;

import com.milenex.tv.BuildConfig;

class BillingUtils {

    static final String PACKAGE_NAME = BuildConfig.APPLICATION_ID;

    static final String SKU_SUBSCRIPTION = "subscription_bfree_month";
    static final String SKU_PURCHASE = "bfree_manually_renew_purchase";

    private BillingUtils() {
    }


}

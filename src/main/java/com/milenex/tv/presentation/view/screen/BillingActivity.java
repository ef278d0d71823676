/*
 * Declares two purchase actions, subscription and monthly access, that an implementing screen must
 * provide.
 */
package com.milenex.tv.presentation.view.screen;

public interface BillingActivity {

     void buySubscription();

     void buyMonthlyAccess();


}

/*
 * Screen contract adding one method that displays a text message.
 */
package com.milenex.tv.presentation.view.screen.subscription;

import com.milenex.tv.presentation.view.BaseView;

public interface SubscriptionView extends BaseView {
    void showMessage(String message);
}

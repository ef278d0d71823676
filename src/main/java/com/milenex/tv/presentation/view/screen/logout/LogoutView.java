/*
 * Marker contract for the logout screen that adds nothing to BaseView.
 */
package com.milenex.tv.presentation.view.screen.logout;

import com.milenex.tv.presentation.view.BaseView;

public interface LogoutView extends BaseView {
}

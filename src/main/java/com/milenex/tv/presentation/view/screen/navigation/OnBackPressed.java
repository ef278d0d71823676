/*
 * Lets the fragment in the router's container claim a back press: returning true stops the router
 * from popping its stack.
 */
package com.milenex.tv.presentation.view.screen.navigation;

public interface OnBackPressed {

    boolean onBackPressed();
}

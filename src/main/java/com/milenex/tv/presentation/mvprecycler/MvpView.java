/*
 * Package-private callbacks a list holder receives when bound and when recycled.
 */
package com.milenex.tv.presentation.mvprecycler;

interface MvpView {
    void onAttach();
    void onDetach();
}

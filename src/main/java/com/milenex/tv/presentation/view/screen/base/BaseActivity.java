/*
 * Base activity that adds an orientation check on top of the Rx lifecycle-aware support activity.
 */
package com.milenex.tv.presentation.view.screen.base;

import android.content.res.Configuration;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public abstract class BaseActivity extends RxAppCompatActivity {

    protected boolean isPortrait() {
        // True only for portrait; landscape and undefined orientations both give false.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

}

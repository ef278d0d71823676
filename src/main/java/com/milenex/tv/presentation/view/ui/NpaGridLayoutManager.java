/*
 * Grid layout manager that passes all constructor arguments straight to GridLayoutManager and
 * changes one behaviour: it reports no support for predictive item animations.
 */
package com.milenex.tv.presentation.view.ui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

public class NpaGridLayoutManager extends GridLayoutManager {

    public NpaGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public NpaGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public NpaGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Returning false makes RecyclerView skip predictive animations and run only simple item
     * animations after adapter changes.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}

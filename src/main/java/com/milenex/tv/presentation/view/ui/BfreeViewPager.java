package com.milenex.tv.presentation.view.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be switched off. Paging starts off, because the pager opens on a
 * page that must be left through code; setCurrentItem works either way.
 */
public class BfreeViewPager extends ViewPager {

    private boolean pagingEnabled = false;

    public BfreeViewPager(@NonNull Context context) {
        super(context);
    }

    public BfreeViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    /**
     * While paging is off the pager neither takes the gesture from its children nor handles it
     * itself, so the lists on its pages still scroll.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }
}

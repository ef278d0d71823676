/*
 * Text view whose three constructors all end by applying the typeface FontFactory creates from the
 * view's context, in normal style. Because this runs after the superclass constructor, it replaces
 * any typeface taken from XML attributes.
 */
package com.milenex.tv.presentation.view.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.milenex.tv.presentation.view.font.FontFactory;

public class BFreeTextView extends TextView {

    public BFreeTextView(Context context) {
        super(context);
        init();
    }

    public BFreeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BFreeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTypeface(FontFactory.create(getContext()), Typeface.NORMAL);
    }
}

/*
 * Common contract for each grid element that paints itself onto a canvas.
 */
package com.milenex.tv.presentation.view.ui.programsgrid.internal;

import android.graphics.Canvas;

public interface ProgramDrawable {
    void draw(Canvas canvas);
}

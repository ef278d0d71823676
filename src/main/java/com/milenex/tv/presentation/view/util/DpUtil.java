package com.milenex.tv.presentation.view.util;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DpUtil {

    /**
     * Scales dp by the screen density: 1 dp is 1 px at 160 dpi and 2 px at 320 dpi.
     */
    public static float convertDpToPixel(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    private DpUtil() {
    }
}

/*
 * Flattens Glide-loaded images that have an alpha channel onto opaque white, so transparent pixels
 * come out white.
 */
package com.milenex.tv.presentation.view.ui.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class AlphaCleaner extends BitmapTransformation {
    public AlphaCleaner(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Opaque bitmaps need no flattening, so the same instance is returned and nothing new is
        // allocated.
        if (!toTransform.hasAlpha()) {
            return toTransform;
        }
        Bitmap result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        result.setHasAlpha(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            result.setPremultiplied(true);
        }
        // Filling with white before drawing the source makes transparent and partly transparent
        // source pixels blend over white.
        result.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(toTransform, 0, 0, null);

        return result;
    }

    @Override
    public String getId() {
        // Glide folds this id into its cache key for transformed results.
        return "-alpha";
    }
}

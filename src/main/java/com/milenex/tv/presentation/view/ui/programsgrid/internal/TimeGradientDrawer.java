/*
 * Marks the current time across the grid with a gradient bitmap whose right edge sits at the
 * present moment. The channel list only sets the marker's height: it stretches from the bottom of
 * the header down over every channel row. Each draw reads the clock again, so the marker moves
 * whenever the grid is redrawn. getCurrentPosition is public, so callers can get the same x
 * position.
 */
package com.milenex.tv.presentation.view.ui.programsgrid.internal;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import com.milenex.tv.R;
import com.milenex.tv.data.entity.Channel;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class TimeGradientDrawer implements ProgramDrawable {
    private final int headerHeight;
    private final int channelHeight;
    private final int width30min;

    private final Bitmap timeGradient;
    private final Paint cachePaint;
    private final Rect cacheSource;
    private final Rect cacheDest;
    private final Calendar cacheCalendar;

    /**
     * Empty by default, so draw works before setChannels and then covers no rows.
     */
    private List<Channel> channels = Collections.emptyList();


    public TimeGradientDrawer(Context context) {
        Resources res = context.getResources();
        headerHeight = res.getDimensionPixelSize(R.dimen.programs_header_height);
        channelHeight = res.getDimensionPixelSize(R.dimen.programs_header_channel_height);
        width30min = res.getDimensionPixelSize(R.dimen.programs_header_30min_width);
        timeGradient = ((BitmapDrawable) res.getDrawable(R.drawable.bf_progr_online_line)).getBitmap();

        cacheSource = new Rect();
        // The source is always the whole bitmap; only the destination changes between draws.
        cacheSource.set(0, 0, timeGradient.getWidth(), timeGradient.getHeight());
        cacheDest = new Rect();
        cachePaint = createPaint();
        cacheCalendar = Calendar.getInstance();
    }


    public void setChannels(List<Channel> channels) {
        if (channels != null) {
            this.channels = channels;
        }
    }

    private Paint createPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }

    @Override
    public void draw(Canvas canvas) {
        int height = headerHeight + channels.size()*channelHeight;
        int currentPosition = getCurrentPosition();
        // The bitmap keeps its natural width and is stretched vertically. A 40px header and three
        // 60px channels give a height of 220.
        cacheDest.set(currentPosition - cacheSource.width(), headerHeight, currentPosition, height);

        canvas.drawBitmap(timeGradient, cacheSource, cacheDest, cachePaint);
    }

    public int getCurrentPosition() {
        // Uses the device's default time zone, and minutes count as a fraction of an hour. At
        // 14:15 with width30min 100, the result is 100 * 2 * 14.25 = 2850px. Seconds are ignored.
        cacheCalendar.setTimeInMillis(System.currentTimeMillis());
        // hours since midnight, two 30-minute cells per hour
        return (int) (width30min * 2f * (cacheCalendar.get(Calendar.HOUR_OF_DAY) + (cacheCalendar.get(Calendar.MINUTE) / 60f)));
    }
}

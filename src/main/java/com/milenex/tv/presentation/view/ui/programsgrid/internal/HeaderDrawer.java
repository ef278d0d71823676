/*
 * Draws the header strip at the top of the grid: a background band, a caption over the channel
 * column and a time label at the start of every 30-minute cell. The labels for a whole day, two
 * per hour, are formatted once in the constructor. draw therefore only paints cached strings,
 * reusing one paint and one rectangle. Labels are spaced by the same width30min the program cells
 * use and offset by the channel column width.
 */
package com.milenex.tv.presentation.view.ui.programsgrid.internal;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.milenex.tv.R;
import com.milenex.tv.presentation.view.ui.programsgrid.ProgramsView;
import com.milenex.tv.presentation.view.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class HeaderDrawer implements ProgramDrawable {
    private static final int HALF_HOUR_IN_MINS = 30;
    /**
     * Sets the background band width in cells: the band always spans MAX_CELLS * width30min pixels
     * from the left edge, whatever the number of labels.
     */
    private static final int MAX_CELLS = 50;

    private final int colorBg;
    private final int colorText;
    private final int itemPadding;
    private final String channelName;
    private final String[] time;
    private final int height;
    private final float textSize;
    private final int width30min;
    private final int channelWidth;

    private final Paint cachePaint;
    private final RectF cacheRectF;

    public HeaderDrawer(Context context) {
        Resources res = context.getResources();
        colorBg = res.getColor(R.color.programs_header_bg);
        colorText = res.getColor(R.color.programs_header_text_color);
        itemPadding = res.getDimensionPixelSize(R.dimen.programs_header_item_padding);
        channelName = res.getString(R.string.programs_channel_name);
        time = createTime(context);
        height = res.getDimensionPixelSize(R.dimen.programs_header_height);
        textSize = res.getDimension(R.dimen.programs_text_size);
        width30min = res.getDimensionPixelSize(R.dimen.programs_header_30min_width);
        channelWidth = res.getDimensionPixelSize(R.dimen.programs_header_channel_width);

        cachePaint = createPaint();
        cacheRectF = new RectF();
    }

    public int getHeight() {
        return height;
    }

    /**
     * Builds labels in the order 0:00, 0:30, 1:00 and so on, so index i matches the i-th half-hour
     * cell. Only the hour and minute fields are set; the date and other fields keep whatever
     * newCalendar gave, and DateUtil decides the text format.
     */
    private String[] createTime(Context context) {
        ArrayList<String> timeAL = new ArrayList<String>();
        Calendar calendar = DateUtil.newCalendar();
        for (int i = 0; i < ProgramsView.HOURS_IN_DAY; i++) {
            calendar.set(Calendar.HOUR_OF_DAY, i);
            calendar.set(Calendar.MINUTE, 0);
            timeAL.add(DateUtil.formatTimeDefault(calendar.getTime()));
            calendar.set(Calendar.HOUR_OF_DAY, i);
            calendar.set(Calendar.MINUTE, HALF_HOUR_IN_MINS);
            timeAL.add(DateUtil.formatTimeDefault(calendar.getTime()));
        }
        return timeAL.toArray(new String[timeAL.size()]);
    }

    private Paint createPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setFakeBoldText(true);
        return paint;
    }

    @Override
    public void draw(Canvas canvas) {
        cachePaint.setColor(colorBg);
        // Filling the reused RectF avoids allocating a new rectangle on every draw.
        cacheRectF.top = 0;
        cacheRectF.left = 0;
        cacheRectF.bottom = height;
        cacheRectF.right = MAX_CELLS * width30min;
        canvas.drawRect(cacheRectF, cachePaint);

        // draw channel name
        cachePaint.setColor(colorText);
        // Text size is set here rather than in createPaint; the caption and all time labels share
        // it.
        cachePaint.setTextSize(textSize);
        canvas.drawText(channelName, itemPadding, height/2 + textSize/2, cachePaint);

        // draw time
        for (int i = 0; i < time.length; i++) {
            cachePaint.setColor(colorText);
            // Label i starts at channelWidth + itemPadding + i * width30min. With channelWidth
            // 200, padding 10 and width30min 100, the 1:00 label (i=2) lands at x=410.
            canvas.drawText(time[i], channelWidth + itemPadding + i * width30min, height/2 + textSize/2, cachePaint);
        }
    }
}

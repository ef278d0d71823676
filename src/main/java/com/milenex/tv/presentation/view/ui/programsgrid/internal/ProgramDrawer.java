/*
 * Lays out and paints one program block inside a channel row. setProgram converts the program's
 * start time of day and its length into horizontal pixel bounds at two width30min cells per hour.
 * It stores them in a reused Rect that getRect exposes. draw then clips to that Rect and paints
 * the program name and the separator lines at its edges. One instance serves many programs, so
 * setProgram must precede each draw.
 */
package com.milenex.tv.presentation.view.ui.programsgrid.internal;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.milenex.tv.R;
import com.milenex.tv.data.entity.Program;
import com.milenex.tv.presentation.view.util.DateUtil;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class ProgramDrawer implements ProgramDrawable {
    private static final long HOUR_MS = TimeUnit.HOURS.toMillis(1);
    private final int colorText;
    private final int height;
    private final float textSize;
    private final int width30min;
    private final int itemPadding;
    private final int colorStroke;
    private final int strokeSize;

    /**
     * Reused on every setProgram call to pull the hour and minute out of a begin timestamp, using
     * the calendar setup from DateUtil.
     */
    private final Calendar calendar;
    private final Paint cachePaint;
    private final Paint strokePaint;

    private Program program;
    private Rect clipRect = new Rect();


    public ProgramDrawer(Context context) {
        Resources res = context.getResources();
        colorText = res.getColor(R.color.programs_item_text_color);
        height = res.getDimensionPixelSize(R.dimen.programs_header_channel_height);
        textSize = res.getDimension(R.dimen.programs_text_size);
        width30min = res.getDimensionPixelSize(R.dimen.programs_header_30min_width);
        itemPadding = res.getDimensionPixelSize(R.dimen.programs_header_item_padding);
        colorStroke = res.getColor(R.color.programs_header_stroke);
        strokeSize = res.getDimensionPixelSize(R.dimen.programs_header_stroke_size);

        calendar = DateUtil.newCalendar();
        cachePaint = createPaint();
        cachePaint.setColor(colorText);
        strokePaint = createPaint();
        strokePaint.setColor(colorStroke);
    }


    public int getWidth30min() {
        return width30min;
    }

    /**
     * Needs a non-null program. Only the hour and minute of the begin time count, so seconds and
     * the date are dropped and x is measured from midnight at x=0.
     */
    public void setProgram(Program program) {
        this.program = program;

        calendar.setTimeInMillis(program.getBegin());
        // two 30-minute cells per hour
        long beginTimeInMillis = TimeUnit.HOURS.toMillis(calendar.get(Calendar.HOUR_OF_DAY)) + TimeUnit.MINUTES.toMillis(calendar.get(Calendar.MINUTE));
        // A start of 13:30 with width30min 100 gives 2 * 13.5 * 100 = 2700px. A 45-minute length
        // gives 2 * 0.75 * 100 = 150px, so the block spans 2700 to 2850.
        int beginPx = (int) (2f * (beginTimeInMillis/(float) HOUR_MS) * width30min);
        int itemWidth = (int) (2f * (program.getLength()/(float) HOUR_MS) * width30min);
        // The top and bottom are inset by strokeSize, so the text and lines stay inside the row's
        // thickness minus the stroke on each side.
        clipRect.set(beginPx, strokeSize, beginPx + itemWidth, height - strokeSize);
    }

    private Paint createPaint() {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setStrokeWidth(strokeSize);
        return paint;
    }

    /**
     * Returns the live Rect itself, which the next setProgram overwrites.
     */
    public Rect getRect() {
        return clipRect;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.clipRect(clipRect);
        canvas.drawText(program.getName(), itemPadding + clipRect.left, height/2 + textSize/2, cachePaint);
        canvas.drawLine(clipRect.left, 0, clipRect.left, height, strokePaint);
        // The right line is shifted left by strokeSize so it falls inside the clip, which leaves
        // out the Rect's right edge.
        canvas.drawLine(clipRect.right - strokeSize, 0, clipRect.right - strokeSize, height, strokePaint);
        canvas.restore();
    }

}

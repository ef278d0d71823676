/*
 * Draws the horizontal separator lines between channel rows, starting at the bottom of the header.
 * setChannels turns the channel list into one line per channel in a flat coordinate array, using
 * the width set before it, and draw hands that array to Canvas.drawLines with one shared paint.
 * getProgramsWidth gives the full grid width: the channel column plus one 30-minute cell for each
 * separator across a day.
 */
package com.milenex.tv.presentation.view.ui.programsgrid.internal;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.milenex.tv.R;
import com.milenex.tv.data.entity.Channel;
import com.milenex.tv.presentation.view.ui.programsgrid.ProgramsView;

import java.util.List;

public class CellDrawer implements ProgramDrawable {
    private final int headerHeight;
    private final int channelWidth;
    private final int channelHeight;
    private final int colorStroke;
    private final int strokeSize;
    private final int width30min;

    private final Paint cachePaint;

    private float[] lines = new float[0]; // line coordinates for Canvas.drawLines
    /**
     * Starts at zero, so lines computed before setWidth run from x=0 to x=0.
     */
    private int width = 0;


    public CellDrawer(Context context) {
        Resources res = context.getResources();
        headerHeight = res.getDimensionPixelSize(R.dimen.programs_header_height);
        channelWidth = res.getDimensionPixelSize(R.dimen.programs_header_channel_width);
        channelHeight = res.getDimensionPixelSize(R.dimen.programs_header_channel_height);
        colorStroke = res.getColor(R.color.programs_header_stroke);
        strokeSize = res.getDimensionPixelSize(R.dimen.programs_header_stroke_size);
        width30min = res.getDimensionPixelSize(R.dimen.programs_header_30min_width);

        cachePaint = createPaint();
    }


    /**
     * A null list keeps the previous lines. The lines capture the width in effect at this call, so
     * a later setWidth has no effect until setChannels runs again.
     */
    public void setChannels(List<Channel> channels) {
        if (channels != null) {
            lines = calculateLines(channels);
        }
    }
    public void setWidth(int width) {
        this.width = width;
    }

    private float[] calculateLines(List<Channel> channels) {
        int nextY = headerHeight;
        // Four floats per line (x0, y0, x1, y1). An empty list gives an empty array, and draw then
        // paints nothing. With headerHeight 40 and channelHeight 60, lines fall at y=40, 100, 160
        // and so on.
        float[] result = new float[channels.size() * 4];
        for (int i = 0; i < result.length; i += 4) {
            result[i    ] = 0;
            result[i + 1] = nextY;
            result[i + 2] = width;
            result[i + 3] = nextY;
            nextY += channelHeight;
        }
        return result;
    }

    private Paint createPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeJoin(Paint.Join.ROUND);

        paint.setColor(colorStroke);
        paint.setStrokeWidth(strokeSize);
        return paint;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawLines(lines, cachePaint);
    }

    public int getProgramsWidth() {
        // With channelWidth 200, width30min 100 and constants whose product is 48, the result is
        // 200 + 4800 = 5000 pixels.
        return channelWidth + width30min * ProgramsView.SEPARATORS_IN_HOUR * ProgramsView.HOURS_IN_DAY;
    }
}

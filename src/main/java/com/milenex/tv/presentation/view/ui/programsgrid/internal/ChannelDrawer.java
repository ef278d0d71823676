/*
 * Paints the left-hand cell for one channel: a white filled box, a stroked border, the channel
 * name in bold and, for HD channels, an icon near the right edge. Resources and paints are set up
 * once in the constructor. A single instance is reused by calling setChannel before each draw, so
 * draw paints whichever channel was set last. The cell is always drawn at the canvas origin, so
 * each row's placement comes from the state of the canvas passed in.
 */
package com.milenex.tv.presentation.view.ui.programsgrid.internal;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

import com.milenex.tv.R;
import com.milenex.tv.data.entity.Channel;

public class ChannelDrawer implements ProgramDrawable {
    private final Context context;
    private final int colorText;
    private final int height;
    private final float textSize;
    private final int channelWidth;
    private final int itemPadding;
    private final Bitmap hdIcon;
    private final int colorStroke;
    private final int strokeSize;

    private final Paint strokePaint;
    private final Paint rectPaint;
    private final Paint cachePaint;

    private Channel channel;


    public ChannelDrawer(Context context) {
        this.context = context;

        Resources res = context.getResources();
        colorText = res.getColor(R.color.programs_item_text_color);
        height = res.getDimensionPixelSize(R.dimen.programs_header_channel_height);
        textSize = res.getDimension(R.dimen.programs_text_size);
        channelWidth = res.getDimensionPixelSize(R.dimen.programs_header_channel_width);
        itemPadding = res.getDimensionPixelSize(R.dimen.programs_header_item_padding);
        // The cast requires this drawable resource to be a BitmapDrawable; any other drawable type
        // throws ClassCastException here.
        hdIcon = ((BitmapDrawable) res.getDrawable(R.drawable.bf_progr_hd)).getBitmap();
        colorStroke = res.getColor(R.color.programs_header_stroke);
        strokeSize = res.getDimensionPixelSize(R.dimen.programs_header_stroke_size);

        cachePaint = createPaint();
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(colorStroke);
        strokePaint.setStrokeWidth(strokeSize);
        rectPaint = new Paint();
        rectPaint.setStyle(Paint.Style.FILL);
        rectPaint.setColor(Color.WHITE);
    }


    public int getHeight() {
        return height;
    }

    public int getChannelWidth() {
        return channelWidth;
    }

    /**
     * Must be given a non-null channel before draw runs, since draw reads its name and HD flag
     * without a check.
     */
    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    private Paint createPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setFakeBoldText(true);

        paint.setTextSize(textSize);
        return paint;
    }

    @Override
    public void draw(Canvas canvas) {
        // draw background
        canvas.drawRect(0, 0, channelWidth, height, rectPaint);

        // draw frames border
        canvas.drawRect(0, 0, channelWidth, height, strokePaint);

        // Clipping to the cell stops a long name or the icon from spilling outside the channel
        // column; restore drops the clip so later drawing is unaffected.
        canvas.save();
        canvas.clipRect(0, 0, channelWidth, height);

        // draw channel name
        cachePaint.setColor(colorText);
        // A baseline at half the height plus half the text size roughly centres the text; height
        // 60 and textSize 20 give y=40.
        canvas.drawText(channel.getName(), itemPadding, height/2 + textSize/2, cachePaint);

        // draw hd sign
        if (channel.isHd()) {
            // The icon ends half an icon width inside the cell edge and is centred vertically.
            // With channelWidth 200 and a 20px icon, x = 200 - 30 = 170, so it spans 170 to 190.
            canvas.drawBitmap(hdIcon, channelWidth - hdIcon.getWidth()*3/2, height/2 - hdIcon.getHeight()/2, cachePaint);
        }
        canvas.restore();
    }
}

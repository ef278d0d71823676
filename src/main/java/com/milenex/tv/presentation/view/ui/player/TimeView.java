/*
 * Draws a time span as a horizontal bar whose measured width grows with the span's length. The bar
 * is filled to show how far the current clock time and a playback time have advanced through the
 * span, and it carries a text label. setData stores the span, playback time and label, then asks
 * for layout because the width depends on the length. onDraw maps both times to x positions,
 * layers colored rectangles, keeps the last 1dp column as a divider and clips the label to the
 * bar.
 */
package com.milenex.tv.presentation.view.ui.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.milenex.tv.R;
import com.milenex.tv.presentation.view.util.DpUtil;

public class TimeView extends View {
    /**
     * Milliseconds of span per pixel of width: a one-hour span of 3,600,000 ms measures 900 px.
     */
    private static final int TIME_DIVIDER = 4000;
    private long from;
    private long length;
    private long playingTime;
    private int currentTimeColor;
    private int futureColor;
    private int whiteColor;
    private float oneDp;
    private int playingTimeColor;
    private Paint paint = new Paint();
    private int textColor;
    private String name = "";
    private int textSize;

    public TimeView(Context context) {
        super(context);
        init();
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        whiteColor = getResources().getColor(R.color.white_50);
        textColor = getResources().getColor(R.color.white);
        currentTimeColor = getResources().getColor(R.color.yellow_light);
        futureColor = getResources().getColor(R.color.yellow_dark);
        playingTimeColor = getResources().getColor(R.color.yellow);
        oneDp = DpUtil.convertDpToPixel(getContext(), 1);
        textSize = getResources().getDimensionPixelSize(R.dimen.text_size_10);
    }

    public void setData(long from, long length, long playingTime, String name) {
        this.from = from;
        this.length = length;
        this.playingTime = playingTime;
        this.name = name;

        // Layout is requested because onMeasure derives the width from length.
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The last 1dp column is kept out of the bar and painted separately as a divider further
        // down.
        float wWidth = getWidth() - oneDp;
        paint.setStyle(Paint.Style.FILL);
        long current = System.currentTimeMillis();

        // Each time becomes an x offset proportional to its place in the span: from=0,
        // length=3,600,000, playingTime=900,000 and wWidth=899 give pTime 224.75.
        float pTime = (playingTime - from) * wWidth / length;
        float cTime = (current - from) * wWidth / length;

        // Clamping keeps times before the span at 0 and times after it at the full bar width.
        if (pTime < 0) {
            pTime = 0;
        } else if (pTime > wWidth) {
            pTime = wWidth;
        }
        if (cTime < 0) {
            cTime = 0;
        } else if (cTime > wWidth) {
            cTime = wWidth;
        }

        // Each later rectangle is painted over the earlier ones, so the playback segment shows
        // above the current-time segment, which shows above the whole span.
        paint.setColor(futureColor);
        canvas.drawRect(0, 0, wWidth, getHeight(), paint);
        paint.setColor(currentTimeColor);
        canvas.drawRect(0, 0, cTime, getHeight(), paint);
        paint.setColor(playingTimeColor);
        canvas.drawRect(0, 0, pTime, getHeight(), paint);
        paint.setColor(whiteColor);
        canvas.drawRect(wWidth, 0, getWidth(), getHeight(), paint);

        // draw text
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        canvas.save();
        // The clip keeps long labels off the divider column, and save/restore drops the clip
        // afterwards.
        canvas.clipRect(0, 0, wWidth, getHeight());
        canvas.drawText(name, oneDp * 5, getHeight() / 2 + textSize / 2, paint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // length is cast to int before dividing, and that result is used unless timeline_min_width
        // is larger.
        if (getResources().getDimensionPixelSize(R.dimen.timeline_min_width) > (int) length / TIME_DIVIDER) {
            setMeasuredDimension(getResources().getDimensionPixelSize(R.dimen.timeline_min_width), getMeasuredHeight());
        } else {
            setMeasuredDimension((int) length / TIME_DIVIDER, getMeasuredHeight());
        }
    }
}

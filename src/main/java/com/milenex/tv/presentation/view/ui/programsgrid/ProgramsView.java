/*
 * Renders a scrollable grid of channels and their programs on a SurfaceView from a separate draw
 * thread. Each row is a channel from setData, with that day's programs to the right of a
 * horizontally fixed channel column, under a header that scrolls only horizontally. Touch drags
 * pass through a GestureDetector into scrollBy, which adds to scrollX and scrollY, clamps them in
 * computeScroll and flags the thread to redraw. The thread lives between surfaceCreated and
 * surfaceDestroyed and reads the channels, day and scroll offsets on each frame.
 */
package com.milenex.tv.presentation.view.ui.programsgrid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.milenex.tv.data.entity.Channel;
import com.milenex.tv.data.entity.Program;
import com.milenex.tv.presentation.view.ui.programsgrid.internal.CellDrawer;
import com.milenex.tv.presentation.view.ui.programsgrid.internal.ChannelDrawer;
import com.milenex.tv.presentation.view.ui.programsgrid.internal.HeaderDrawer;
import com.milenex.tv.presentation.view.ui.programsgrid.internal.ProgramDrawer;
import com.milenex.tv.presentation.view.ui.programsgrid.internal.TimeGradientDrawer;

import java.util.List;

import timber.log.Timber;

public class ProgramsView extends SurfaceView implements SurfaceHolder.Callback {
    public static final int CONTENT_RECT_BEGIN_X = 0;
    public static final int CONTENT_RECT_BEGIN_Y = 0;
    public static final int HOURS_IN_DAY = 24;
    public static final int SEPARATORS_IN_HOUR = 2;
    private List<Channel> channels;
    /**
     * Day key handed to each channel's getProgramsByDay to pick the programs drawn in its row.
     */
    private String ddMMyyyy;
    private Paint fillPaint;

    private HeaderDrawer headerDrawer;
    private ChannelDrawer channelDrawer;
    private TimeGradientDrawer timeGradientDrawer;
    private ProgramDrawer programDrawer;
    private CellDrawer cellDrawer;

    private int scrollX;
    private int scrollY;

    private ProgramsViewThread thread;

    GestureDetector detector;
    /**
     * distanceX and distanceY are the movement since the previous onScroll, positive when the
     * finger moves left or up, so they raise the scroll offsets; the int casts drop sub-pixel
     * parts.
     */
    GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            Timber.tag("onScroll").i("before:distanceX = " + distanceX + ", distanceY = " + distanceY);
            scrollBy((int) distanceX, (int) distanceY);
            return true;
        }
    };

    public ProgramsView(Context context) {
        super(context);
        init();
    }

    public ProgramsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgramsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getHolder().addCallback(this);
        detector = new GestureDetector(getContext(), gestureListener);

        fillPaint = new Paint();
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);

        timeGradientDrawer = new TimeGradientDrawer(getContext());
        headerDrawer = new HeaderDrawer(getContext());
        channelDrawer = new ChannelDrawer(getContext());
        programDrawer = new ProgramDrawer(getContext());
        cellDrawer = new CellDrawer(getContext());
    }

    public void setData(List<Channel> channels, String ddMMyyyy) {
        this.channels = channels;
        this.ddMMyyyy = ddMMyyyy;

        cellDrawer.setChannels(channels);
        // getWidth() is 0 before layout, and surfaceChanged later passes the real width.
        cellDrawer.setWidth(getWidth());

        timeGradientDrawer.setChannels(channels);

        // The thread is null until the surface exists; otherwise the flag makes its loop draw a
        // new frame.
        if (thread != null) {
            thread.setUpdated(true);
        }
    }

    @Override
    public void scrollBy(int dx, int dy) {
        scrollX += dx;
        scrollY += dy;
        computeScroll();
        if (thread != null) {
            thread.setUpdated(true);
        }
    }

    @Override
    public void computeScroll() {
        // With no data there is nothing to scroll, so both offsets reset to 0.
        if (channels == null) {
            scrollX = 0;
            scrollY = 0;
            return;
        }
        if (scrollX < 0) {
            scrollX = 0;
        } else if (scrollX + getWidth() > cellDrawer.getProgramsWidth()) {
            // Math.max keeps the offset at 0 when the programs are narrower than the view.
            scrollX = Math.max(0, cellDrawer.getProgramsWidth() - getWidth());
        }
        if (scrollY < 0) {
            scrollY = 0;
        } else if (scrollY + getHeight() > channels.size() * channelDrawer.getHeight() + headerDrawer.getHeight()) {
            scrollY = Math.max(0, channels.size() * channelDrawer.getHeight() + headerDrawer.getHeight() - getHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Returning true keeps the rest of the gesture's events coming to this view, so the
        // detector sees every move.
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A Java thread cannot be started twice, so a new one replaces any thread that has already
        // been started; one still in state NEW is reused.
        if (thread == null || thread.getState() != Thread.State.NEW) {
            thread = new ProgramsViewThread(getHolder());
        }
        if (!thread.isAlive()) {
            thread.start();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (cellDrawer != null) {
            cellDrawer.setWidth(width);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        thread.setRunning(false);
        // The surface goes away when this returns, so the draw thread must have ended.
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private class ProgramsViewThread extends Thread {
        private SurfaceHolder surfaceHolder = null;
        private Canvas canvas = null;
        /**
         * These flags are volatile so that writes from the UI thread reach the draw loop.
         */
        private volatile boolean isRunning = true;
        private volatile boolean isUpdated = true;

        public ProgramsViewThread(SurfaceHolder surfaceHolder) {
            this.surfaceHolder = surfaceHolder;
        }

        @Override
        public void run() {
            while (isRunning) {
                if (isUpdated) {
                    // The flag is cleared before drawing, so a change made during a frame sets it
                    // again and causes another frame.
                    isUpdated = false;
                    try {
                        // lockCanvas can return null when the surface is not ready; draw then
                        // returns at once and the finally block posts nothing.
                        canvas = surfaceHolder.lockCanvas();
                        synchronized (surfaceHolder) {
                            draw(canvas);
                        }
                    } finally {
                        if (canvas != null) {
                            surfaceHolder.unlockCanvasAndPost(canvas);
                        }
                    }
                }
            }
        }

        private void draw(Canvas canvas) {
            if (canvas == null) {
                return;
            }

            // Painting the whole canvas white first clears the previous frame, and each layer
            // below wraps its translate in save/restore so offsets do not build up.
            canvas.drawPaint(fillPaint);

            canvas.save();
            canvas.translate(-scrollX, 0);
            // The time gradient follows horizontal scrolling only, while the cells below follow
            // vertical scrolling only.
            timeGradientDrawer.draw(canvas);
            canvas.restore();

            canvas.save();
            canvas.translate(0, -scrollY);
            cellDrawer.draw(canvas);
            canvas.restore();

            if (channels != null) {

                canvas.save();
                // Row 0 starts just below the header and is shifted up by scrollY.
                canvas.translate(0, headerDrawer.getHeight() - scrollY);

                // draw main content
                int startIndex = scrollY / channelDrawer.getHeight();
                // Only visible rows are drawn: with 100 px rows, scrollY 250 and a 600 px view,
                // startIndex is 2 and endIndex 9, so rows 2 through 8; the +1 covers a partly
                // visible bottom row.
                int endIndex = (scrollY + getHeight()) / channelDrawer.getHeight() + 1;
                canvas.translate(0, channelDrawer.getHeight() * startIndex);

                for (int i = startIndex; i < channels.size() && i < endIndex; i++) {
                    Channel ch = channels.get(i);
                    List<Program> programsByDay = ch.getProgramsByDay(ddMMyyyy);

                    // draw program
                    if (programsByDay != null) {
                        canvas.save();
                        // Programs start right of the channel column and shift left by scrollX.
                        canvas.translate(channelDrawer.getChannelWidth() - scrollX, 0);
                        for (int j = 0; j < programsByDay.size(); j++) {
                            programDrawer.setProgram(programsByDay.get(j));
                            // Program rects are tested against scrollX in unscrolled program-area
                            // coordinates, since the translate above already applies the scroll.
                            if (scrollX < programDrawer.getRect().right || scrollX + getWidth() < programDrawer.getRect().left) {
                                programDrawer.draw(canvas);
                            }
                        }
                        canvas.restore();
                    }

                    // draw channel
                    channelDrawer.setChannel(ch);
                    channelDrawer.draw(canvas);

                    canvas.translate(0, channelDrawer.getHeight());
                }
                canvas.restore();
            }

            // draw header
            canvas.save();

            // The header is drawn last, so it is painted over the rows and stays at the top while
            // scrolling only horizontally.
            canvas.translate(-scrollX, 0);
            headerDrawer.draw(canvas);
            canvas.restore();
        }

        public void setRunning(boolean running) {
            isRunning = running;
        }

        public void setUpdated(boolean updated) {
            isUpdated = updated;
        }
    }
}

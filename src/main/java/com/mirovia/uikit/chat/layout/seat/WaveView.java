/*
 * Draws fading rings from a list of start times. mCreateRing appends the current time every SPEED
 * ms while running and reschedules itself. onDraw turns each time into a fraction of DURATION,
 * draws a filled circle whose radius and alpha follow that fraction, and drops times past the end.
 * It keeps redrawing about every 16 ms while any ring remains, so after stop the rings already on
 * screen play out. Both the runnable and onDraw touch the list on the UI thread.
 */
package com.mirovia.uikit.chat.layout.seat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The "speaking" ripple around a seat avatar: while started, a ring appears at the avatar's edge
 * (initial width, in dp, is the avatar's diameter) every few hundred ms, grows by the radius (dp)
 * and fades out. Stopping lets the rings on screen finish.
 */
public class WaveView extends View {

    /**
     * How long one ring takes to grow and fade, in ms.
     */
    private static final long DURATION = 1500;
    /**
     * Time between two rings, in ms.
     */
    private static final long SPEED = 500;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Start time in ms of each ring on screen; the oldest come first because times are only
     * appended.
     */
    private final List<Long> mRingStartTimes = new ArrayList<>();
    private int mInitialWidthPx;
    private int mRadiusPx;
    private boolean mIsRunning;

    private final Runnable mCreateRing = new Runnable() {
        @Override
        public void run() {
            if (mIsRunning) {
                mRingStartTimes.add(System.currentTimeMillis());
                invalidate();
                // With SPEED 500 and DURATION 1500, about three rings are on screen at once.
                postDelayed(this, SPEED);
            }
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * How far (dp) a ring grows beyond the avatar.
     */
    public void setRadius(int radiusDp) {
        mRadiusPx = ScreenUtil.getPxByDp(radiusDp);
    }

    /**
     * The avatar's diameter (dp): rings start at its edge.
     */
    public void setInitialWidth(int widthDp) {
        mInitialWidthPx = ScreenUtil.getPxByDp(widthDp);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void start() {
        // The flag stops a second start from posting a second chain of rings.
        if (!mIsRunning) {
            mIsRunning = true;
            mCreateRing.run();
        }
    }

    public void stop() {
        mIsRunning = false;
        removeCallbacks(mCreateRing);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
        // Emptying the list ends the redraw loop, and a later start begins with no rings.
        mRingStartTimes.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Without setInitialWidth the rings start at a quarter of the smaller side: a 200x100 px
        // view gives cx 100, cy 50 and a start radius of 25.
        float startRadius = mInitialWidthPx > 0 ? mInitialWidthPx / 2f : Math.min(cx, cy) / 2f;
        // Without setRadius the rings grow to the view's edge, in that example 50 − 25 = 25 px.
        float growth = mRadiusPx > 0 ? mRadiusPx : Math.max(0f, Math.min(cx, cy) - startRadius);
        // The colour's own alpha is the ceiling; each ring scales it, and it is put back after the
        // loop.
        int baseAlpha = mPaint.getAlpha();
        long now = System.currentTimeMillis();
        Iterator<Long> iterator = mRingStartTimes.iterator();
        while (iterator.hasNext()) {
            float fraction = (now - iterator.next()) / (float) DURATION;
            if (fraction >= 1f) {
                iterator.remove();
                continue;
            }
            // Alpha falls linearly from 60% of the base to 0; with a base of 255, a ring at
            // fraction 0.5 gets (int)(255 × 0.5 × 0.6) = 76.
            mPaint.setAlpha((int) (baseAlpha * (1f - fraction) * 0.6f));
            canvas.drawCircle(cx, cy, startRadius + growth * fraction, mPaint);
        }
        mPaint.setAlpha(baseAlpha);
        if (!mRingStartTimes.isEmpty()) {
            postInvalidateDelayed(16);
        }
    }
}

/*
 * Draws expanding, fading circles from the view's centre. While running, a Runnable posted every
 * SPEED ms records a start time per circle; each onDraw turns the age of every recorded circle
 * into a radius and alpha, drops circles older than mDuration, and schedules another frame in
 * about 16 ms as long as any circle is left. stop only ends the creation loop, so the drawn
 * circles finish and the redraws then stop on their own.
 */
package com.mirovia.chat.commonsdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A ripple animation: circles grow from the centre to the edge of the view and fade out, a new
 * one starting every half second while running.
 */
public class WaveView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Start times in wall-clock milliseconds, oldest first; each entry is one visible circle.
     */
    private final List<Long> mCircleStartTimes = new ArrayList<>();
    private Interpolator mInterpolator = new LinearInterpolator();

    /**
     * How long one circle takes to grow, in ms.
     */
    private long mDuration = 2000;
    /**
     * Time between two circles, in ms.
     */
    private static final int SPEED = 500;
    private boolean mIsRunning;
    /**
     * Time of the last circle added, used to enforce the minimum spacing.
     */
    private long mLastCreateTime;

    private final Runnable mCreateCircle = new Runnable() {
        @Override
        public void run() {
            if (mIsRunning) {
                newCircle();
                // Re-posts itself, so circles keep coming every SPEED ms until stop clears
                // mIsRunning and removes the callback.
                postDelayed(this, SPEED);
            }
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyle(Paint.Style style) {
        mPaint.setStyle(style);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    public void start() {
        if (!mIsRunning) {
            mIsRunning = true;
            // Runs the loop at once, so the first circle appears on start rather than after a
            // delay.
            mCreateCircle.run();
        }
    }

    /**
     * Stops creating circles; the ones on screen finish growing.
     */
    public void stop() {
        mIsRunning = false;
        removeCallbacks(mCreateCircle);
    }

    private void newCircle() {
        long now = System.currentTimeMillis();
        // Guards against two circles closer than SPEED, as when stop and start are called in quick
        // succession: a circle 200 ms after the last one is skipped.
        if (now - mLastCreateTime < SPEED) {
            return;
        }
        mCircleStartTimes.add(now);
        mLastCreateTime = now;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        int baseAlpha = mPaint.getAlpha();
        long now = System.currentTimeMillis();
        Iterator<Long> iterator = mCircleStartTimes.iterator();
        while (iterator.hasNext()) {
            long elapsed = now - iterator.next();
            // Expired circles are removed while iterating, through the iterator to avoid
            // ConcurrentModificationException.
            if (elapsed >= mDuration) {
                iterator.remove();
                continue;
            }
            // Age as a fraction of the duration, then eased: with 2000 ms and a linear
            // interpolator, a circle aged 500 ms has fraction 0.25, a quarter of the maximum
            // radius, and 75% of the base alpha.
            float fraction = mInterpolator.getInterpolation(elapsed * 1f / mDuration);
            float radius = maxRadius * fraction;
            mPaint.setAlpha((int) (baseAlpha * (1f - fraction)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
        }
        // Restores the alpha set by setColor so the next frame scales from it and not from the
        // last faded value.
        mPaint.setAlpha(baseAlpha);
        if (!mCircleStartTimes.isEmpty()) {
            postInvalidateDelayed(16);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}

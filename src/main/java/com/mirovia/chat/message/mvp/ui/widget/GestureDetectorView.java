/*
 * A ConstraintLayout that sees every touch aimed at it or its children and turns long, mostly
 * horizontal flings into left or right callbacks. Touches are only observed, never consumed, so
 * buttons and lists inside keep working normally. Set the fling listener before gestures matter;
 * without one, flings are ignored.
 */
package com.mirovia.chat.message.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Root layout of the group chat: a ConstraintLayout that watches the touches passing through it
 * (without taking them from its children) and reports horizontal flings to its
 * {@link OnFlingListener}, e.g. a swipe from right to left that opens the group info.
 */
public class GestureDetectorView extends ConstraintLayout {

    /** Minimum horizontal distance in pixels of a fling that is reported. */
    private static final int MIN_FLING_DISTANCE = 150;

    private final GestureDetector mGestureDetector;
    private OnFlingListener mOnFlingListener;

    public GestureDetectorView(Context context) {
        this(context, null);
    }

    public GestureDetectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureDetectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling without a start event or without a listener is ignored.
                if (e1 == null || e2 == null || mOnFlingListener == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                // Only a mostly horizontal fling counts, so scrolling the message list is left alone.
                if (Math.abs(dx) > MIN_FLING_DISTANCE && Math.abs(dx) > Math.abs(dy) * 2) {
                    // A negative dx means the finger moved toward the left. For example, dx -200
                    // and dy 60 passes both tests (200 > 150 and 200 > 120) and reports
                    // onFlingLeft. With dy 120, the second test fails (200 > 240 is false), so
                    // nothing is reported.
                    if (dx < 0) {
                        mOnFlingListener.onFlingLeft();
                    } else {
                        mOnFlingListener.onFlingRight();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnFlingListener(OnFlingListener onFlingListener) {
        mOnFlingListener = onFlingListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees each event before normal dispatch. Its result is ignored and super's
        // result is returned, so children still get and may consume the touch.
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Horizontal flings over the layout.
     */
    public interface OnFlingListener {
        /** A fling from right to left. */
        void onFlingLeft();

        /** A fling from left to right. */
        void onFlingRight();
    }
}

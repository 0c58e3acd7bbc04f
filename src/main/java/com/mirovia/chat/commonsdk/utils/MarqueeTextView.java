/*
 * The text list and index are shared by the setters, the switch runnable and the attach callbacks.
 * Every path removes the pending runnable before it may post it again, so at most one switch is
 * ever queued. Lists of fewer than two texts never rotate.
 */
package com.mirovia.chat.commonsdk.utils;

import android.content.Context;
import android.util.AttributeSet;


import java.util.ArrayList;
import java.util.List;

/**
 * A single-line text that shows one text, scrolling when too long, or rotates through a list of
 * texts, one every few seconds; the scrolling is the one of the widget MarqueeTextView.
 */
public class MarqueeTextView extends com.mirovia.chat.commonsdk.widget.MarqueeTextView {

    /**
     * How long each text of a list stays, in milliseconds.
     */
    private static final long SWITCH_INTERVAL = 3000;

    private final List<String> mContentList = new ArrayList<>();
    private int mIndex;

    private final Runnable mSwitchRunnable = new Runnable() {
        @Override
        public void run() {
            // Stops a run that is still queued after the list shrank to one text or none.
            if (mContentList.size() < 2) {
                return;
            }
            // The index wraps at the end: with three texts it goes 0, 1, 2, 0.
            mIndex = (mIndex + 1) % mContentList.size();
            setText(mContentList.get(mIndex));
            postDelayed(this, SWITCH_INTERVAL);
        }
    };

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows {@code text} alone, stopping any rotation.
     */
    public void setSingleText(String text) {
        removeCallbacks(mSwitchRunnable);
        mContentList.clear();
        setText(text);
    }

    /**
     * Rotates through {@code list}, starting with its first text.
     */
    public void setContentList(List<String> list) {
        removeCallbacks(mSwitchRunnable);
        mContentList.clear();
        if (list != null) {
            mContentList.addAll(list);
        }
        mIndex = 0;
        // A null or empty list shows an empty text.
        setText(mContentList.isEmpty() ? "" : mContentList.get(0));
        if (mContentList.size() > 1) {
            postDelayed(mSwitchRunnable, SWITCH_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the wait after a reattach, so the current text shows for a full interval; the
        // index is kept, so rotation resumes where it stopped.
        removeCallbacks(mSwitchRunnable);
        if (mContentList.size() > 1) {
            postDelayed(mSwitchRunnable, SWITCH_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops switching while the view is off screen; onAttachedToWindow resumes it.
        removeCallbacks(mSwitchRunnable);
        super.onDetachedFromWindow();
    }
}

/*
 * Makes both touch interception and touch handling depend on one flag. With swiping off, the pager
 * neither takes gestures from its pages nor scrolls, while setCurrentItem calls from code still
 * change pages.
 */
package com.mirovia.chat.commonsdk.widget.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A view pager whose swiping can be switched off ({@link #setSwipeable(boolean)}); pages can
 * then only be changed from code (tabs).
 */
public class QMUIViewPager extends ViewPager {

    private boolean mIsSwipeable = true;

    public QMUIViewPager(Context context) {
        this(context, null);
    }

    public QMUIViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeable(boolean swipeable) {
        mIsSwipeable = swipeable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves every touch to the page's own views.
        return mIsSwipeable && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mIsSwipeable && super.onTouchEvent(ev);
    }
}

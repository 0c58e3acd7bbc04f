/*
 * assistActivity attaches a global-layout listener to the activity's first content child. On each
 * layout pass the listener measures the visible window frame, and only when that changed does it
 * resize the child. The child takes the visible height if the keyboard seems to cover more than a
 * quarter of the root view, and goes back to MATCH_PARENT otherwise.
 */
package com.mirovia.chat.commonsdk.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Makes a full-screen (translucent status bar) activity resize when the soft keyboard shows:
 * the content view's height follows the visible part of the window.
 */
public class AndroidBug5497Workaround {

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private final boolean mFullScreen;
    /**
     * Last measured usable height; it starts at 0, so the first layout pass always resizes.
     */
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity, boolean fullScreen) {
        mFullScreen = fullScreen;
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        // The method reference keeps this instance reachable through the view tree observer after
        // assistActivity drops it.
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    /**
     * Starts resizing {@code activity}'s content; {@code fullScreen} when the content is drawn
     * under the status bar.
     */
    public static void assistActivity(Activity activity, boolean fullScreen) {
        new AndroidBug5497Workaround(activity, fullScreen);
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Example: a 2000 px root with 1200 px visible gives a difference of 800 > 500, so the
            // child becomes 1200 px tall; 1900 px visible gives 100, treated as no keyboard.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Full screen counts from the window top, because the content is drawn under the status
        // bar; otherwise the status bar height (r.top) is taken off.
        return mFullScreen ? r.bottom : r.bottom - r.top;
    }
}

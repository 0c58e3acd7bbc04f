/*
 * Detects the keyboard showing and hiding from changes in the height of the window's visible frame
 * on every global layout. The first layout records a baseline height. Later layouts compare
 * against the last recorded height and report only changes larger than the threshold, moving the
 * baseline each time one is reported. setListener builds the instance and attaches the listener;
 * the view tree observer holding the lambda keeps it alive.
 */
package com.mirovia.chat.commonsdk.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the soft keyboard of an activity shows or hides, by watching the visible height of
 * the window's decor view.
 */
public class SoftKeyBoardListener {

    /**
     * Height change, in pixels, below which a layout change is not taken for the keyboard.
     */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private final View rootView;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            // The first layout only records the height and reports nothing, since there is nothing
            // yet to compare against.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            if (rootViewVisibleHeight == visibleHeight) {
                return;
            }
            // Shrinking by more than 200 px counts as the keyboard opening: from 2000 to 1200
            // reports keyBoardShow(800). A smaller change such as 2000 to 1900 is ignored and
            // leaves the baseline where it was.
            if (rootViewVisibleHeight - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                if (listener != null) {
                    listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                }
                rootViewVisibleHeight = visibleHeight;
            } else if (visibleHeight - rootViewVisibleHeight > MIN_KEYBOARD_HEIGHT) {
                if (listener != null) {
                    listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                }
                rootViewVisibleHeight = visibleHeight;
            }
        });
    }

    /**
     * Starts watching {@code activity}'s keyboard.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The listener is attached after the constructor has registered the layout callback; the
        // null checks cover a layout pass that runs before it is set.
        new SoftKeyBoardListener(activity).listener = listener;
    }

    /**
     * Keyboard shown or hidden, with its height in pixels.
     */
    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}

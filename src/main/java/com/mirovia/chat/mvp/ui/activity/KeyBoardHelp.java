/*
 * Keeps the activity's content view above the soft keyboard. The constructor takes the first child
 * of android.R.id.content and listens to its layout passes. When the visible window height
 * changes, it sets that child's height to the visible height or back to MATCH_PARENT and requests
 * layout. It must be constructed after the content view is set, because init reads the child at
 * once.
 */
package com.mirovia.chat.mvp.ui.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyBoardHelp {

    private FrameLayout.LayoutParams frameLayoutParams;
    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always applies a height.
     */
    private int usableHeightPrevious;
    private Activity activity;

    public KeyBoardHelp(Activity activity) {
        this.activity = activity;
        init();
    }

    private void init() {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Example: with a root height of 2000 and a visible height of 1200, the difference of
            // 800 exceeds 500, so the height becomes 1200. With a visible height of 1900, the
            // difference of 100 is taken as the navigation bar, and the height reverts to
            // MATCH_PARENT.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {  //高度差超过1/4视为键盘弹出
                // keyboard probably just became visible
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else { //heightDifference 为虚拟键盘(底部导航栏)的高度
                // keyboard probably just became hidden
                frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();


            // Recorded only after a change, so the layout pass that requestLayout causes sees an
            // equal height and does nothing.
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * The visible display frame excludes the areas covered by the keyboard and the system bars.
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }
}

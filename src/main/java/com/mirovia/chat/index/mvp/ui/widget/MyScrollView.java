/*
 * Lets this NestedScrollView take over nested scrolling only when its content is taller than
 * itself. onMeasure records the overflow and sizes an inner layout, and onNestedPreScroll then
 * consumes a child's vertical scroll until that overflow is used up.
 */
package com.mirovia.chat.index.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.mirovia.chat.index.R;

/**
 * 控制内容是否滚动
 * 当内容高度大于控件高度时滚动
 * 当内容高度小于等于控件高度时不允许滚动
 */
public class MyScrollView extends NestedScrollView {
    private final String TAG = "MyScrollView";
    private int maxScrollHeight;

    public MyScrollView(@NonNull Context context) {
        super(context);
    }

    public MyScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View firstChild = getChildAt(0);
        LinearLayout innerLayout = firstChild.findViewById(R.id.linearLayout);
        // Content 1500 px tall in a 1000 px view gives 500. Equal or shorter content gives 0 or
        // less, which turns the takeover off.
        maxScrollHeight = firstChild.getMeasuredHeight() - getMeasuredHeight();

        // The view with id linearLayout inside the first child is given exactly this scroll view's
        // measured height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getMeasuredHeight());
        innerLayout.setLayoutParams(params);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(target, dx, dy, consumed, type);
        if (maxScrollHeight > 0) {
            boolean scrollsDownWithRoom = dy > 0 && getScrollY() < maxScrollHeight;
            boolean scrollsUpWithRoom = dy < 0 && getScrollY() > 0;
            // While scrollY stays inside 0..maxScrollHeight, the whole dy is consumed, so the
            // inner child does not scroll at the same time.
            if (scrollsDownWithRoom || scrollsUpWithRoom) {
                scrollBy(0, dy);
                consumed[1] = dy;
            }
            dispatchNestedPreScroll(dx, dy, consumed, null, type);
        }
    }
}

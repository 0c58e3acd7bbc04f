/*
 * Overrides measurement so the grid takes the height of all its rows instead of a scrollable
 * height.
 */
package com.mirovia.chat.commonsdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A grid view that shows all its rows (no scrolling of its own), for use inside a scroll view.
 */
public class GridViewInScrollView extends GridView {

    public GridViewInScrollView(Context context) {
        this(context, null);
    }

    public GridViewInScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a very large size lets GridView measure every row; the value is
        // shifted right by 2 because the top two bits of a measure spec hold the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}

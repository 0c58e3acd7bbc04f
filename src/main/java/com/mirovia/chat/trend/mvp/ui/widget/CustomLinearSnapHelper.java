/*
 * Extends LinearSnapHelper with two public helpers for a caller that wants to scroll a chosen item
 * to the centre itself. getOrientationHelper picks and caches the helper for the layout manager's
 * scroll direction, and distanceToCenter measures a view against that helper. The caller passes
 * the helper from the first method into the second; a null helper means the layout manager cannot
 * scroll.
 */
package com.mirovia.chat.trend.mvp.ui.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link LinearSnapHelper} that centres the item nearest the middle when scrolling stops, and
 * also lets the caller ask for the orientation helper of a layout manager and the distance of any
 * laid-out view to the centre, so the phonograph list can scroll the next voice post to the
 * centre by itself.
 */
public class CustomLinearSnapHelper extends LinearSnapHelper {

    /**
     * Cached helpers, one per direction; each is bound to one layout manager and is rebuilt when a
     * different manager, compared by identity, is passed in.
     */
    @Nullable
    private OrientationHelper mVerticalHelper;
    @Nullable
    private OrientationHelper mHorizontalHelper;

    /**
     * The helper for the layout manager's scroll direction (vertical first), or null when it
     * scrolls in neither direction.
     */
    @Nullable
    public OrientationHelper getOrientationHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollVertically()) {
            if (mVerticalHelper == null || mVerticalHelper.getLayoutManager() != layoutManager) {
                mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
            }
            return mVerticalHelper;
        } else if (layoutManager.canScrollHorizontally()) {
            if (mHorizontalHelper == null || mHorizontalHelper.getLayoutManager() != layoutManager) {
                mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            return mHorizontalHelper;
        }
        return null;
    }

    /**
     * Distance in pixels from the centre of the view to the centre of the list's visible area; a
     * positive value means the view lies past the centre and the list must scroll forward.
     */
    public int distanceToCenter(@NonNull View targetView, @NonNull OrientationHelper helper) {
        // Worked example: a view starting at 300 px and 200 px tall has its centre at 400. With no
        // padding and 1000 px of space the container centre is 500, so the result is -100: the
        // view lies 100 px before the centre.
        int childCenter = helper.getDecoratedStart(targetView) + (helper.getDecoratedMeasurement(targetView) / 2);
        int containerCenter = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        return childCenter - containerCenter;
    }
}

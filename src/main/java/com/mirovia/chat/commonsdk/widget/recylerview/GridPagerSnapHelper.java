/*
 * Snaps a RecyclerView so that an item whose adapter position is a multiple of the page size sits
 * at the start padding edge. findSnapView picks the page-start child nearest that edge when a slow
 * scroll stops. findTargetSnapPosition picks a page-start position for a fling. The SnapHelper
 * base then calls calculateDistanceToFinalSnap to learn how far to scroll to put that view at the
 * edge. All three methods share only mPageSize, which is fixed in the constructor.
 */
package com.mirovia.chat.commonsdk.widget.recylerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Pages a horizontal grid (a {@code GridLayoutManager} with {@code rows} rows) by whole pages of
 * {@code rows × columns} items: a scroll or fling always stops with a page start at the left edge.
 */
public class GridPagerSnapHelper extends SnapHelper {

    /**
     * Items per page. It must be positive, because the % in findSnapView and the / in
     * findTargetSnapPosition divide by it.
     */
    private final int mPageSize;

    public GridPagerSnapHelper(int rows, int columns) {
        mPageSize = rows * columns;
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // Only the entry for the scrolling axis is set; the other stays 0. Example: a view whose
        // decorated left is 260, with left padding 20, gives {240, 0}.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = layoutManager.getDecoratedLeft(targetView) - layoutManager.getPaddingLeft();
        } else {
            out[1] = layoutManager.getDecoratedTop(targetView) - layoutManager.getPaddingTop();
        }
        return out;
    }

    /**
     * The first item of the page whose start is closest to the left edge.
     */
    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        View closest = null;
        int closestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            // Only children at positions 0, mPageSize, 2 × mPageSize and so on are candidates. If
            // none of them is attached, the method returns null and no snap happens.
            if (child == null || layoutManager.getPosition(child) % mPageSize != 0) {
                continue;
            }
            int distance = Math.abs(layoutManager.canScrollHorizontally()
                    ? layoutManager.getDecoratedLeft(child) - layoutManager.getPaddingLeft()
                    : layoutManager.getDecoratedTop(child) - layoutManager.getPaddingTop());
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = child;
            }
        }
        return closest;
    }

    /**
     * A fling moves one page forward or back from the page shown first.
     */
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0 || layoutManager.getChildCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        int firstPosition = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            if (child != null) {
                firstPosition = Math.min(firstPosition, layoutManager.getPosition(child));
            }
        }
        // Example with mPageSize 8: a first visible position of 13 gives page 1. A positive
        // velocity targets 16; a zero or negative one targets 8. The result is then clamped to
        // itemCount - 1.
        int page = firstPosition / mPageSize;
        int velocity = layoutManager.canScrollHorizontally() ? velocityX : velocityY;
        int target = (velocity > 0 ? page + 1 : page) * mPageSize;
        return Math.max(0, Math.min(target, itemCount - 1));
    }
}

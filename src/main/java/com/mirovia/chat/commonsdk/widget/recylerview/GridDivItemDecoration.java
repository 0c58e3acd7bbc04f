/*
 * Sets the pixel gaps around each cell of a RecyclerView laid out by a GridLayoutManager. Outer
 * edges get the border values, and inner edges get half the spacing, so two neighbouring cells add
 * up to the full space. Each call works out the item's row and column from its position and the
 * span count, then picks the offsets according to the grid's orientation.
 */
package com.mirovia.chat.commonsdk.widget.recylerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import timber.log.Timber;

/**
 * @desc  网格间距
 */

public class GridDivItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The only constructor overwrites these starting values; both space values are split in half
     * per cell side.
     */
    private int topBottomBorder = 18;
    private int leftRightBorder = 10;
    private int horizontalSpace = 15;
    private int verticalSpace = 10;
    private int spanCount;

    public GridDivItemDecoration(int spanCount, int topBottomBorder, int leftRightBorder, int horizontalSpace, int verticalSpace) {
        this.spanCount = spanCount;
        this.topBottomBorder = topBottomBorder;
        this.leftRightBorder = leftRightBorder;
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The cast requires the parent's layout manager to be a GridLayoutManager, since any other
        // type throws ClassCastException before the null check runs.
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        if (manager == null) {
            return;
        }

        int itemCount = manager.getItemCount();
        // Rounds up to the number of rows: with 7 items and spanCount 3, the remainder 1 makes
        // rowCount 3. A spanCount of zero throws ArithmeticException here.
        int rowCountWithReminder = itemCount % spanCount;

        int rowCount = itemCount / spanCount;
        if (rowCountWithReminder > 0) {
            rowCount++;
        }

        int position = manager.getPosition(view);

        int column = position % spanCount;

        int row = position / spanCount;

        if (position >= spanCount * (row + 1)) {
            row++;

        }

        // In vertical grids the column picks the left/right offsets and the row picks top/bottom.
        // A single-row grid gets topBottomBorder on both sides. Example with 7 items over 3 spans:
        // position 4 is column 1, row 1, so it gets half spaces on all four sides.
        if (manager.getOrientation() == RecyclerView.VERTICAL) {
            //第一列
            if (column == 0) {
                outRect.left = leftRightBorder;
                outRect.right = horizontalSpace / 2;
            } else
                //最后一列
                if ((position + 1) % spanCount == 0) {
                    outRect.left = horizontalSpace / 2;
                    outRect.right = leftRightBorder;
                } else {
                    outRect.left = horizontalSpace / 2;
                    outRect.right = horizontalSpace / 2;
                }

            if (row == 0) {
                outRect.top = topBottomBorder;
                if (row == (rowCount - 1)) {
                    outRect.bottom = topBottomBorder;
                } else {
                    outRect.bottom = verticalSpace / 2;
                }
            } else if (row == (rowCount - 1)) {
                outRect.top = verticalSpace / 2;
                outRect.bottom = topBottomBorder;
            } else {
                outRect.top = verticalSpace / 2;
                outRect.bottom = verticalSpace / 2;
            }

            Timber.d("======== position: " + position + " left: " + outRect.left + " right: " + outRect.right + " top: " + outRect.top + " bottom: " + outRect.bottom);
        } else {
            //第一列
            if (column == 0) {
                outRect.top = topBottomBorder;
                outRect.bottom = verticalSpace / 2;
            } else
                //最后一列
                if ((position + 1) % spanCount == 0) {
                    outRect.top = verticalSpace / 2;
                    outRect.bottom = topBottomBorder;
                } else {
                    outRect.top = verticalSpace / 2;
                    outRect.bottom = verticalSpace / 2;
                }

            //第一行
            if (row == 0) {
                outRect.left = leftRightBorder;
                outRect.right = horizontalSpace / 2;
            } else if (row == (rowCount - 1)) {
                outRect.left = horizontalSpace / 2;
                outRect.right = leftRightBorder;
            } else {
                outRect.left = horizontalSpace / 2;
                outRect.right = horizontalSpace / 2;
            }
        }
    }
}

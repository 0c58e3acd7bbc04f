/*
 * Adds fixed space between RecyclerView items through item offsets: after every item but the last,
 * and with the edge option also before the first and after the last. The space goes below items in
 * a vertical list, or to the right of them when a subclass sets the horizontal flag.
 */
package com.mirovia.chat.commonsdk.widget.recylerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical space between the items of a vertical list; optionally also above the first and below
 * the last item.
 */
public class DivItemDecoration extends RecyclerView.ItemDecoration {

    private final int mDivHeight;
    /**
     * When true, space also goes before the first and after the last item.
     */
    private final boolean mIncludeEdge;
    /** Lays the space left/right of the items (a horizontal list) instead of above/below. */
    private final boolean mHorizontal;

    /**
     * @param divHeight the space in pixels
     */
    public DivItemDecoration(int divHeight) {
        this(divHeight, false);
    }

    /**
     * @param divHeight   the space in pixels
     * @param includeEdge also before the first and after the last item
     */
    public DivItemDecoration(int divHeight, boolean includeEdge) {
        this(divHeight, includeEdge, false);
    }

    /**
     * Only subclasses reach this, and with it the horizontal layout of the space.
     */
    protected DivItemDecoration(int divHeight, boolean includeEdge, boolean horizontal) {
        mDivHeight = divHeight;
        mIncludeEdge = includeEdge;
        mHorizontal = horizontal;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // NO_POSITION, for example a view being removed, leaves the offsets at zero.
        int position = parent.getChildAdapterPosition(view);
        // Counted from the state, so it tracks the items of the current layout pass.
        int count = state.getItemCount();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Leading space goes only on the first item, since every other gap comes from the trailing
        // space of the item before it.
        if (mIncludeEdge && position == 0) {
            if (mHorizontal) {
                outRect.left = mDivHeight;
            } else {
                outRect.top = mDivHeight;
            }
        }
        // Three items without edges: items 0 and 1 get trailing space and item 2 none; with edges
        // all three get it, and item 0 also gets leading space.
        if (position < count - 1 || mIncludeEdge) {
            if (mHorizontal) {
                outRect.right = mDivHeight;
            } else {
                outRect.bottom = mDivHeight;
            }
        }
    }
}

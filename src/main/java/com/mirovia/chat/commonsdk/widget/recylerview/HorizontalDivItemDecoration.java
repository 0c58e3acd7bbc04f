package com.mirovia.chat.commonsdk.widget.recylerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal space between the items of a horizontal list; optionally also before the first and
 * after the last item.
 */
public class HorizontalDivItemDecoration extends RecyclerView.ItemDecoration {

    private final boolean mIncludeEdge;
    private final int mSpace;

    /**
     * @param includeEdge also before the first and after the last item
     * @param space       the space in pixels
     */
    public HorizontalDivItemDecoration(boolean includeEdge, int space) {
        mIncludeEdge = includeEdge;
        mSpace = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (mIncludeEdge && position == 0) {
            outRect.left = mSpace;
        }
        if (position < count - 1 || mIncludeEdge) {
            outRect.right = mSpace;
        }
    }
}

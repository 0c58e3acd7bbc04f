/*
 * Sets itself up in the constructor with a horizontal LinearLayoutManager and a LinearSnapHelper.
 * After every layout and every scroll it re-applies scale and alpha to each attached child. The
 * look therefore follows the scroll position continuously rather than changing only when an item
 * settles.
 */
package com.mirovia.chat.commonsdk.widget.recylerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal cover flow: items scroll sideways and snap to the centre, the centred item is
 * full size and the others shrink and fade with their distance from the centre.
 */
public class RecyclerCoverFlow extends RecyclerView {

    /**
     * Scale of an item one item-width away from the centre.
     */
    private static final float MIN_SCALE = 0.7f;

    public RecyclerCoverFlow(Context context) {
        this(context, null);
    }

    public RecyclerCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Lets items scroll into the padding area, so side padding lets the first and last items
        // reach the centre.
        setClipToPadding(false);
        new LinearSnapHelper().attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                transformChildren();
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        transformChildren();
    }

    private void transformChildren() {
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            // Distance from the centre measured in child widths and capped at 1; Math.max avoids
            // dividing by a zero width. Example: a width of 200 and an offset of 100 give 0.5, so
            // the scale is 0.85 and the alpha 0.75. At one width or more away, the scale is 0.7
            // and the alpha 0.5.
            float distance = Math.min(1f, Math.abs(childCenter - center) / Math.max(1, child.getWidth()));
            float scale = 1f - (1f - MIN_SCALE) * distance;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(0.5f + 0.5f * (1f - distance));
        }
    }
}

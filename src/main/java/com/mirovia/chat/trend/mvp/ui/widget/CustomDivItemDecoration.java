/*
 * Centers the first and last list items vertically in the RecyclerView by setting their margins
 * after layout, and puts a fixed gap above every other item.
 */
package com.mirovia.chat.trend.mvp.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CustomDivItemDecoration extends RecyclerView.ItemDecoration {

    private int space = 15;

    public CustomDivItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Margins are set in a posted runnable because the view and parent heights are known only
        // after layout, and outRect keeps the default offsets from super. Example: a 1000 px
        // parent and a 200 px item give item 0 a 400 px top margin.
        view.post(() -> {

            int parentHeight = parent.getHeight();
            int viewHeight = view.getHeight();
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = parent.getChildAdapterPosition(view); // item position
            int itemCount = parent.getAdapter().getItemCount(); // list size
            if (position == 0) {
                layoutParams.topMargin = (parentHeight / 2) - (viewHeight / 2); // top end
            } else {
                layoutParams.topMargin = space;
            }

            // --itemCount turns the count into the last index, so a single item gets both
            // centering margins.
            if (position == --itemCount) {
                layoutParams.bottomMargin = (parentHeight / 2) - (viewHeight / 2); // bottom end
            } else {
                layoutParams.bottomMargin = 0;
            }

            view.setLayoutParams(layoutParams);
        });

        super.getItemOffsets(outRect,view,parent,state);
    }

}

/*
 * Callback for a view clicked inside an item, which also receives the item's position and view
 * type.
 */
package com.mirovia.chat.commonsdk.widget.recylerview;

import android.view.View;

/**
 * Click on a view of a list item, with the item view type.
 */
public interface OnItemViewClickListener<T> {

    void onItemClick(View view, int position, int viewType, T data);
}

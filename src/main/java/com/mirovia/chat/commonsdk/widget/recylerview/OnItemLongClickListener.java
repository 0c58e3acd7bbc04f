/*
 * Callback that receives the pressed view, its adapter position and the bound item.
 */
package com.mirovia.chat.commonsdk.widget.recylerview;

import android.view.View;

/**
 * Long click on an item of a list.
 */
public interface OnItemLongClickListener<T> {

    void onLongClick(View view, int position, T data);
}

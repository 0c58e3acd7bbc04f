/*
 * Callback that receives only the bound item, with no view or position.
 */
package com.mirovia.chat.commonsdk.widget.recylerview;

/**
 * Click on an item of a list; receives the item.
 */
public interface OnItemClickListener<T> {

    void onClick(T data);
}

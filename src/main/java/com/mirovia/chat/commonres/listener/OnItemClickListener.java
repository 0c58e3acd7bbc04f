/*
 * Callback that receives the clicked item's value, typed by the adapter using it.
 */
package com.mirovia.chat.commonres.listener;

public interface OnItemClickListener<T> {

    void onClick(T item);
}

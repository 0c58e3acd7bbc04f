/*
 * A base view holder that binds items through setData and sends clicks on its views to one
 * OnViewClickListener, along with the holder's current adapter position.
 */
package com.jess.arms.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder of a {@link DefaultAdapter}: binds one item in {@link #setData(Object, int)} and
 * reports clicks on its views (the whole row by default) to the adapter.
 */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected final String TAG = this.getClass().getSimpleName();
    protected OnViewClickListener mOnViewClickListener = null;

    public BaseHolder(@NonNull View itemView) {
        super(itemView);
        // Makes the whole row clickable through onClick; subclasses can attach more views to the
        // same handler.
        itemView.setOnClickListener(this);
    }

    /** Shows the item at the position. */
    public abstract void setData(@NonNull T data, int position);

    /** Releases what the holder holds (images, listeners) when the list is torn down. */
    protected void onRelease() {

    }

    @Override
    public void onClick(View view) {
        if (mOnViewClickListener != null) {
            // The position is read at click time, so it follows list changes; it is NO_POSITION
            // (-1) when the holder is no longer bound. Without a listener, the click is dropped.
            mOnViewClickListener.onViewClick(view, getBindingAdapterPosition());
        }
    }

    public void setOnItemClickListener(OnViewClickListener listener) {
        this.mOnViewClickListener = listener;
    }

    /** Receives clicks on the holder's views. */
    public interface OnViewClickListener {
        void onViewClick(View view, int position);
    }
}

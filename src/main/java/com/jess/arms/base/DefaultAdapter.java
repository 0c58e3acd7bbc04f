/*
 * Binds a list of items to RecyclerView holders. onCreateViewHolder inflates the subclass's layout
 * for the view type, asks the subclass for the holder and wires the holder's click callback to
 * this adapter's listener. onBindViewHolder passes each item and its position to the holder.
 * releaseAllHolder calls onRelease on every BaseHolder currently attached to a RecyclerView.
 */
package com.jess.arms.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list: subclasses give the layout and the {@link BaseHolder} for
 * each view type; clicks reported by a holder reach the {@link OnRecyclerViewItemClickListener}
 * with the item at that position.
 */
public abstract class DefaultAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {
    /**
     * Held by reference, not copied, so changes the caller makes to the list show up after a
     * notify call; a null list counts as empty.
     */
    protected List<T> mInfos;
    /**
     * Read only when a click happens, so a listener set after the holders were created still
     * receives clicks.
     */
    protected OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public DefaultAdapter(List<T> infos) {
        super();
        this.mInfos = infos;
    }

    /** Releases every holder currently attached to the list. */
    public static void releaseAllHolder(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        // Covers only the views currently laid out as children; holders waiting in the recycled
        // pool are not reached.
        for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
            final View view = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
            if (viewHolder instanceof BaseHolder) {
                ((BaseHolder) viewHolder).onRelease();
            }
        }
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public BaseHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView adds the view to itself when it lays the item
        // out.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        BaseHolder<T> holder = getHolder(view, viewType);
        // The lambda reads the list and the listener at click time, while viewType is fixed to the
        // type this holder was created for.
        holder.setOnItemClickListener((view1, position) -> {
            // Drops clicks with stale or missing positions: a click reported for position 5 after
            // the list shrank to 3 items, or for -1, reaches no listener.
            if (mOnItemClickListener != null && mInfos != null && position >= 0 && position < mInfos.size()) {
                mOnItemClickListener.onItemClick(view1, viewType, mInfos.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<T> holder, int position) {
        // Never reached with a null list, since getItemCount reports 0 items then.
        holder.setData(mInfos.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mInfos == null ? 0 : mInfos.size();
    }

    public List<T> getInfos() {
        return mInfos;
    }

    public T getItem(int position) {
        // A null list gives null, but a position outside a non-null list still throws from
        // List.get.
        return mInfos == null ? null : mInfos.get(position);
    }

    /** The holder for a newly inflated view of the type. */
    @NonNull
    public abstract BaseHolder<T> getHolder(@NonNull View v, int viewType);

    /** The layout of the view type. */
    public abstract int getLayoutId(int viewType);

    public void setOnItemClickListener(OnRecyclerViewItemClickListener<T> listener) {
        this.mOnItemClickListener = listener;
    }

    /** Receives clicks on the items of the list. */
    public interface OnRecyclerViewItemClickListener<T> {
        void onItemClick(@NonNull View view, int viewType, @NonNull T data, int position);
    }
}

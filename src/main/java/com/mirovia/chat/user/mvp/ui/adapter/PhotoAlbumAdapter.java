/*
 * Lists a user's photos as rounded square cells, each with a tap target and a delete target. The
 * data is replaced as a whole by replaceData, and each bind looks up views, sizes the cell and
 * loads the image. Both taps send the holder's current adapter position and the bean at that
 * position to one listener.
 */
package com.mirovia.chat.user.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.UserPhotoBean;
import com.mirovia.chat.user.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;

    private List<UserPhotoBean> mData = new ArrayList<>();

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not show.
     */
    public void replaceData(List<UserPhotoBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list that binding and the click handlers read from.
     */
    public List<UserPhotoBean> getData() {
        return mData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A bare anonymous holder is used, so views are found again on every bind.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_album, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ImageView imageView = holder.itemView.findViewById(R.id.image);
        final View viewDelete = holder.itemView.findViewById(R.id.view_delete);
        final UserPhotoBean photo = mData.get(position);
        // The width is known only after layout, so the posted runnable sets height equal to width
        // to make the cell square before loading.
        holder.itemView.post(() -> {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            // The cast relies on the item being a direct child of a RecyclerView.
            RecyclerView.LayoutParams temp = (RecyclerView.LayoutParams) params;
            temp.height = holder.itemView.getWidth();
            holder.itemView.setLayoutParams(temp);
            // The bean captured at bind is used, so later list changes do not affect this load.
            GlideUtil.loadRoundImage(photo.getUrl(), imageView, ArmsUtils.dip2px(holder.itemView.getContext(), 8));
        });
        imageView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // The holder's current position is read at tap time: a drag moves items without
                // rebinding them, so the position captured at bind can name another photo.
                if (mOnItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition(), mData.get(holder.getAdapterPosition()));
                }
            }
        });
        viewDelete.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // The same position check as the tap handler, so a holder that is being removed
                // reports no delete.
                if (mOnItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemDelete(holder.getAdapterPosition(), mData.get(holder.getAdapterPosition()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnItemClickListener {

        void onItemClick(int position, UserPhotoBean photo);

        void onItemDelete(int position, UserPhotoBean photo);
    }
}

/*
 * Binds a list of image strings to round-cornered thumbnails and draws the check frame only on the
 * row at mCheckedPosition. The owner moves the mark with checkItem, which redraws just the old and
 * new rows. Taps go to the one shared OnClickListener, and the owner reads the tapped position
 * back from the view's tag. The list is held, not copied, so the owner must pair any change to it
 * with a notify call.
 */
package com.mirovia.chat.user.mvp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.user.R;

import java.util.List;

/**
 * The strip of thumbnails under the photo banner of a profile. The thumbnail of the banner page
 * shown is marked; a tap calls the listener with the thumbnail view, whose tag is its position.
 */
public class UserImageAdapter extends RecyclerView.Adapter<UserImageAdapter.ViewHolder> {
    private final List<String> mImages;
    private final View.OnClickListener mOnClickListener;
    /**
     * Starts at 0, so the first thumbnail carries the frame before checkItem is ever called.
     */
    private int mCheckedPosition = 0;

    public UserImageAdapter(List<String> images, View.OnClickListener onClickListener) {
        mImages = images;
        mOnClickListener = onClickListener;
    }

    /**
     * Marks the thumbnail at the position and unmarks the one marked before.
     */
    public void checkItem(int position) {
        // Returning here avoids rebinding the same row twice when the page shown has not changed.
        if (position == mCheckedPosition) {
            return;
        }
        int old = mCheckedPosition;
        mCheckedPosition = position;
        // For example, moving the mark from 0 to 2 rebinds only rows 0 and 2: row 0 loses its
        // frame and row 2 gains it.
        notifyItemChanged(old);
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The 6 dp corner radius is converted to pixels for the density of the current screen.
        GlideUtil.loadRoundImage(mImages.get(position), holder.mIvImage, ArmsUtils.dip2px(holder.itemView.getContext(), 6));
        holder.mIvChecked.setVisibility(position == mCheckedPosition ? View.VISIBLE : View.GONE);
        // The tag is set again on every bind because recycled views move between positions, and a
        // stale tag would report the wrong thumbnail.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty strip instead of an exception.
        return mImages == null ? 0 : mImages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /** The thumbnail. */
        final ImageView mIvImage;
        /** The frame over the thumbnail of the page shown. */
        final ImageView mIvChecked;

        ViewHolder(View itemView) {
            super(itemView);
            mIvImage = itemView.findViewById(R.id.iv_bottom);
            mIvChecked = itemView.findViewById(R.id.iv_top);
        }
    }
}

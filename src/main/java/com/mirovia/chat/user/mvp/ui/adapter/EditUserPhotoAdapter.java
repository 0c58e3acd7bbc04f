/*
 * Shows a caller-supplied list of photo URLs as a grid in which any null or empty entry is drawn
 * as an add tile instead of a photo. The adapter reads that list in place, so the add tile appears
 * wherever the caller leaves a slot blank. Image slots load a thumbnail, rounded with a dp corner
 * radius when mIsRound is set, and taps reach the listener as add or preview events. Tile size is
 * computed from the context that onCreateViewHolder stores just before it builds each view holder.
 */
package com.mirovia.chat.user.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.DeviceUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.expose.surpport.ImageFormat;
import com.mirovia.chat.user.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class EditUserPhotoAdapter extends RecyclerView.Adapter<EditUserPhotoAdapter.ViewHolder> {

    private final int TYPE_ADD = 0;
    private final int TYPE_IMAGE = 1;

    /**
     * Chooses both the tile-width formula in ViewHolder and whether thumbnails are rounded or
     * plain.
     */
    private boolean mIsRound = true;

    /**
     * Given to the constructor; getItemCount and getItemViewType dereference it without a null
     * check.
     */
    private List<String> result;

    private List<Integer> mIsReals;

    private OnRecyclerViewItemClickListener mOnItemClickListener;

    private boolean isMyself;

    /**
     * Used for inflation and pixel conversion; taken from the parent when a view holder is created.
     */
    private Context mContext;

    private String mCount = "";

    private int source = 0;
    /**
     * Corner radius in dp for rounded thumbnails, converted to pixels on every bind.
     */
    private int dp = 8;

    public EditUserPhotoAdapter(List<String> result) {
        this.result = result;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Must be set before new ViewHolder below, because the holder's constructor reads mContext
        // to size the tile.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_detail_album, parent, false);
        return new ViewHolder(view);
    }

    /**
     * TextUtils.isEmpty also treats null as empty, so a null entry becomes an add tile as well;
     * position must lie inside result.
     */
    @Override
    public int getItemViewType(int position) {
        // an empty entry marks the add slot
        if (!TextUtils.isEmpty(result.get(position))) {
            return TYPE_IMAGE;
        } else {
            return TYPE_ADD;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        int type = getItemViewType(position);

        switch (type) {
            case TYPE_ADD:
                holder.image.setImageResource(R.drawable.ic_user_album_add);
                holder.image.setOnClickListener(view -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onAddClick(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                break;
            case TYPE_IMAGE:
                if (mIsRound)
                    GlideUtil.loadRoundImage(ImageFormat.formatThumbWebp(result.get(position)), holder.image, (int) DeviceUtils.dpToPixel(mContext, dp));
                else
                    GlideUtil.load(holder.image, ImageFormat.formatThumbWebp(result.get(position)));
                holder.image.setOnClickListener(view -> {
                    if (mOnItemClickListener != null) {
                        // Passes the caller's list unchanged, blank entries included, so the index
                        // equals the adapter position.
                        mOnItemClickListener.onPreviewClick(result, position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                break;
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // No slot is added here, so an add tile exists only if the list itself holds a blank
        // entry.
        return result.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        private ViewHolder(View itemView) {
            super(itemView);
            int width;
            if (mIsRound) {
                // Rounded mode takes 32dp and 18dp off the screen width before splitting it into
                // four; at 1080px and density 3 that is (1080 - 96 - 54) / 4 = 232px.
                width = (int) (DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dpToPixel(mContext, 32) - DeviceUtils.dpToPixel(mContext, 18)) / 4;
            } else {
                // Square mode leaves three 1dp gaps between four tiles; at 1080px and density 3
                // that is (1080 - 9) / 4 = 267px after integer division.
                width = (int) (DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dpToPixel(mContext, 1) * 3) / 4;
            }
            itemView.setLayoutParams(new RelativeLayout.LayoutParams(width, width));

            image = itemView.findViewById(R.id.image);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onAddClick(int position);

        void onPreviewClick(List<String> data, int position);
    }

}

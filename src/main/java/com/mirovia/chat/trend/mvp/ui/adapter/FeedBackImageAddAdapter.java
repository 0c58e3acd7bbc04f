/*
 * Shows up to three square thumbnails of picked media, plus a trailing "add" tile while fewer than
 * three are present. Paths live in one list, and at most one entry is marked as the video by
 * mVideoIndex; addVideo sets it and deleteImage keeps it aligned as entries shift. Taps are
 * forwarded to OnRecyclerViewItemClickListener as add, preview or delete events, and the host
 * calls addImage, addVideo or deleteImage to change the list. Every change rebinds the whole list.
 */
package com.mirovia.chat.trend.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.utils.DeviceUtils;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.trend.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class FeedBackImageAddAdapter extends RecyclerView.Adapter<FeedBackImageAddAdapter.ViewHolder> {

    private final int TYPE_ADD = 0;
    private final int TYPE_IMAGE = 1;
    /**
     * -1 means no video. Only one index is tracked, so a second addVideo moves the marker to the
     * newest video.
     */
    private int mVideoIndex = -1;//记录哪个位置是视频
    private Context mContext;
    private List<String> result = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public FeedBackImageAddAdapter(Context context) {
        mContext = context;
    }

    public void addImage(String imagePath) {
        result.add(imagePath);
        notifyDataSetChanged();
    }

    public void addVideo(String videoPath) {
        // The index is read before adding, so it equals the new item's position.
        mVideoIndex = result.size();
        result.add(videoPath);
        notifyDataSetChanged();
    }

    public void deleteImage(int position) {
        // Positions at or past the end, such as the add tile, are ignored.
        if (position >= result.size()) {
            return;
        }

        // Removing an item placed before the video shifts mVideoIndex down so the video marker
        // stays on the video.
        if (position == mVideoIndex) {
            // Deleting the video itself clears the marker. Example: with the video at 2, deleting
            // 0 moves it to 1 through the branch below, and then deleting 1 sets it to -1.
            mVideoIndex = -1;
        } else if (position < mVideoIndex) {
            mVideoIndex--;
        }
        result.remove(position);
        notifyDataSetChanged();
    }

    /**
     * True once a video has been added and not yet deleted.
     */
    public boolean isHasVideo() {
        return mVideoIndex >= 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_feed_back_image, parent, false);
        // Each cell is forced to an 80dp square using RelativeLayout params.
        int widthAndHeight = (int) DeviceUtils.dpToPixel(mContext, 80);
        view.setLayoutParams(new RelativeLayout.LayoutParams(widthAndHeight, widthAndHeight));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case TYPE_ADD:
                holder.ivDelete.setVisibility(View.GONE);
                holder.image.setImageResource(R.drawable.ic_feed_back_add);
                // position is captured at bind time; it stays current because every list change
                // calls notifyDataSetChanged, which rebinds all cells.
                holder.image.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onAddClick(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case TYPE_IMAGE:
                holder.ivDelete.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(result.get(position))
                        .apply(new RequestOptions().centerCrop())
                        .into(holder.image);

                holder.image.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        // The preview receives the live list and the tapped index.
                        mOnItemClickListener.onPreviewClick(result, position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                // Only the cell at mVideoIndex shows the video icon; the other cells hide it
                // because holders are recycled.
                if (mVideoIndex == position) {
                    holder.ivVideoIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.ivVideoIcon.setVisibility(View.GONE);
                }

                holder.ivDelete.setOnClickListener(new OnSingleClickListener() {

                    @Override
                    protected void onSingleClick() {
                        if (mOnItemClickListener != null) {
                            // A tap here only notifies the listener; the list itself changes only
                            // when deleteImage is called.
                            mOnItemClickListener.onDeleteClick(position);
                        }
                    }
                });
                break;
        }
    }

    public List<String> getImageList() {
        // Returns the internal list itself, so changes made through it bypass the video-index
        // tracking and the notify call.
        return result;
    }

    public int getVideoIndex() {
        return mVideoIndex;
    }

    public boolean isVideo(int index) {
        if (mVideoIndex == -1) {//没有视频
            return false;
        }

        return mVideoIndex == index;
    }

    @Override
    public int getItemCount() {
        // Example: 0 items give 1 cell (the add tile), 2 give 3 cells, and 3 or more give 3 image
        // cells with no add tile.
        return result.size() < 3 ? result.size() + 1 : 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position past the stored paths is the add tile; with the count cap, that can only
        // be the single last cell.
        if (position < result.size()) {
            return TYPE_IMAGE;
        } else {
            return TYPE_ADD;
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onAddClick(int position);

        void onDeleteClick(int position);

        void onPreviewClick(List<String> result, int position);
    }

    /**
     * Holds the thumbnail, the delete badge and the video overlay icon of one cell.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView ivDelete;
        public ImageView ivVideoIcon;

        private ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
            ivVideoIcon = (ImageView) itemView.findViewById(R.id.ivVideoIcon);
        }
    }
}

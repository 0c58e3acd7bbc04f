/*
 * Manages the pictures and at most one tracked video picked for a feedback form, shown as fixed
 * 80dp tiles followed by an add tile. addImage and addVideo put paths into one list, and
 * mVideoIndex records which entry is the video so that deleteImage can keep it on the same entry
 * after removals. The grid shows up to six slots, with the add tile after the last path until six
 * paths are held. Taps forward add or preview events, and long presses on a picture forward its
 * position to a separate listener.
 */
package com.mirovia.chat.user.mvp.ui.adapter;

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
import com.mirovia.chat.user.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class FeedBackImageAddAdapter extends RecyclerView.Adapter<FeedBackImageAddAdapter.ViewHolder> {
    private final int TYPE_ADD = 0;
    private final int TYPE_IMAGE = 1;

    private Context mContext;

    private List<String> result = new ArrayList<>();

    /**
     * Index in result of the video entry, or -1 when there is none; isHasVideo, isVideo and the
     * video badge in onBindViewHolder all read it.
     */
    private int mVideoIndex = -1;

    private OnItemLongClickListener mOnItemLongClickListener;

    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public FeedBackImageAddAdapter(Context context) {
        this.mContext = context;
    }

    public void addImage(String path) {
        result.add(path);
        notifyDataSetChanged();
    }

    public void addVideo(String path) {
        // Records the size before adding, which becomes the new entry's index; with three paths
        // held the video lands at index 3.
        mVideoIndex = result.size();
        result.add(path);
        notifyDataSetChanged();
    }

    public void deleteImage(int position) {
        // Positions at or past the end, such as the add tile's, are ignored.
        if (position >= result.size()) {
            return;
        }
        // Keeps mVideoIndex on the same entry: with the video at 2, deleting 0 moves it to 1,
        // deleting 2 clears it to -1, and deleting 3 leaves it at 2.
        if (position == mVideoIndex) {
            mVideoIndex = -1;
        } else if (position < mVideoIndex) {
            mVideoIndex--;
        }
        result.remove(position);
        notifyDataSetChanged();
    }

    public boolean isHasVideo() {
        return mVideoIndex >= 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context, and every tile is a fixed 80dp square whatever
        // the screen width.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_feed_back_image, parent, false);
        int width = (int) DeviceUtils.dpToPixel(mContext, 80);
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, width));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        int type = getItemViewType(position);

        switch (type) {
            case TYPE_ADD:
                holder.image.setImageResource(R.drawable.ic_feed_back_add);
                holder.image.setOnClickListener(view -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onAddClick(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                break;
            case TYPE_IMAGE:
                Glide.with(mContext)
                        .load(result.get(position))
                        .apply(new RequestOptions().centerCrop())
                        .into(holder.image);
                holder.image.setOnClickListener(view -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onPreviewClick(result, position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                // The badge is set in both branches because recycled holders may still show it
                // from an earlier video position.
                if (mVideoIndex == position) {
                    holder.ivVideoIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.ivVideoIcon.setVisibility(View.GONE);
                }
                holder.image.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (mOnItemLongClickListener != null) {
                            mOnItemLongClickListener.onItemLongClick(position);
                        }
                        // Returning true consumes the long press so the ordinary click listener
                        // does not fire as well.
                        return true;
                    }
                });
                break;
        }
    }

    public List<String> getImageList() {
        return result;
    }

    public int getVideoIndex() {
        return mVideoIndex;
    }

    public boolean isVideo(int position) {
        if (mVideoIndex == -1) {
            return false;
        } else {
            if (mVideoIndex == position) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * With five paths the count is 6 and position 5 is the add tile; with six or more it stays 6,
     * so paths past the sixth are held but never shown.
     */
    @Override
    public int getItemCount() {
        // at most 6 slots; the add slot disappears once the list is full
        return result.size() < 6 ? result.size() + 1 : 6;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the last path is the add tile, which can only be the final slot.
        if (position < result.size()) {
            return TYPE_IMAGE;
        } else {
            return TYPE_ADD;
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView ivVideoIcon;

        private ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            ivVideoIcon = itemView.findViewById(R.id.ivVideoIcon);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onAddClick(int position);

        void onPreviewClick(List<String> data, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }
}

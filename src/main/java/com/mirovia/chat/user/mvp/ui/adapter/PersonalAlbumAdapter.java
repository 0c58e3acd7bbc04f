/*
 * Shows a four-column album grid from a list of image URL strings, where a null or empty entry
 * becomes an "add" tile and any other entry becomes a thumbnail. The refresh and add methods
 * replace or extend the URL list and a parallel list of flags by position, then redraw everything.
 * When binding, the adapter reads the view type, which comes from whether the entry is empty. It
 * also reads shared fields (source, round mode, count text) to decide on the auth badge, the count
 * label and how the image loads. Taps go to one listener, either as an add request or as a preview
 * of the whole list at the tapped position.
 */
package com.mirovia.chat.user.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.DeviceUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.expose.surpport.ImageFormat;
import com.mirovia.chat.user.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class PersonalAlbumAdapter extends RecyclerView.Adapter<PersonalAlbumAdapter.ViewHolder> {

    /**
     * 添加监听
     */
    public interface OnRecyclerViewItemClickListener {

        void onPreviewClick(List<String> images, int pos);

        void onAddClick(int pos);
    }

    /**
     * Round mode picks three things: rounded loading with a corner radius of dp, the tile size
     * formula in ViewHolder, and whether the count label can appear at all.
     */
    private boolean mIsRound = true;
    private boolean isMyself;
    /**
     * Text for the count label, set through updateAlbumCount and drawn on one tile per bind pass.
     */
    private String mCount = "";
    private final int TYPE_ADD = 0;// 添加图片
    private final int TYPE_IMAGE = 1;// 图片
    private Context mContext;
    /**
     * When 0, binding reads the auth flags and may show the count label; any other value hides the
     * count label.
     */
    private int source = 0;//来源

    /**
     * 保存相片数据
     */
    private List<String> result = new ArrayList<>();
    /**
     * Flags paired with result by position; a value of 1 shows the auth badge on that tile.
     */
    private List<Integer> mIsReals = new ArrayList<>();

    /**
     * Corner radius in dp, converted to pixels each time a rounded image loads.
     */
    private int dp = 8;

    /**
     * Returns the backing list itself, so callers share it with the adapter.
     */
    public List<String> getData() {
        return result;
    }

    public PersonalAlbumAdapter(Context context, boolean isMyself) {
        this.isMyself = isMyself;
        this.mContext = context;
    }

    public PersonalAlbumAdapter(Context context, boolean isMyself, boolean isRount) {
        this.isMyself = isMyself;
        this.mContext = context;
        this.mIsRound = isRount;
    }

    public PersonalAlbumAdapter(Context context, boolean isMyself, boolean isRount, int dp) {
        this.isMyself = isMyself;
        this.mContext = context;
        this.mIsRound = isRount;
        this.dp = dp;
    }

    public void updateAlbumCount(String count) {
        mCount = count;
        notifyDataSetChanged();
    }

    /**
     * Leaves mIsReals as it was, so earlier flags stay paired with the new positions.
     */
    public void refreshDatas(int source, List<String> images) {
        this.source = source;
        result.clear();
        result.addAll(images);
        notifyDataSetChanged();
    }

    public void refreshDatas(int source, List<String> images, List<Integer> isReals) {
        this.source = source;
        result.clear();
        result.addAll(images);
        mIsReals.clear();
        mIsReals.addAll(isReals);
        notifyDataSetChanged();
    }

    /**
     * Appends both lists; they must grow by the same length, or later flags pair with the wrong
     * images.
     */
    public void addDatas(int source, List<String> images, List<Integer> isReals) {
        this.source = source;
        result.addAll(images);
        mIsReals.addAll(isReals);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_detail_album, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // An empty or null URL gives 0 (add tile) and anything else gives TYPE_IMAGE.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 0:
                // The add icon is set only for the user's own album.
                if (isMyself) {
                    holder.image.setImageResource(R.drawable.ic_user_album_add);
                    holder.text.setVisibility(View.GONE);
                }
                holder.image.setOnClickListener(view -> {
                    if (mOnItemClickListener != null) {
                        // Reports the position captured when this tile was bound.
                        mOnItemClickListener.onAddClick(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                break;

            case TYPE_IMAGE:

                // Flags are read only when source is 0; positions past the end of mIsReals show
                // no auth badge.
                if (source == 0) {
                    if (mIsReals != null) {
                        if (position < mIsReals.size() && mIsReals.get(position) == 1) {
                            holder.tvAuth.setVisibility(View.VISIBLE);
                        } else {
                            holder.tvAuth.setVisibility(View.GONE);
                        }
                    }
                }
                if (source == 0) {
                    if (mIsRound) {
                        // Own album in round mode puts the count on the second-to-last tile, and
                        // others put it on the last one; for example, with 5 entries the own album
                        // labels position 3 and others label position 4.
                        if (isMyself && position == result.size() - 2) {
                            holder.tvCount.setText(mCount);
                            holder.tvCount.setVisibility(View.VISIBLE);
                        } else {
                            if (position == result.size() - 1) {
                                holder.tvCount.setText(mCount);
                                holder.tvCount.setVisibility(View.VISIBLE);
                            } else {
                                holder.tvCount.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        holder.tvCount.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvCount.setVisibility(View.GONE);
                }
                if (mIsRound) {
                    // Radius is dp converted to pixels for this context, so with dp 8 at density 3
                    // the corners are 24 px.
                    GlideUtil.loadRoundImage(ImageFormat.formatThumbWebp(result.get(position)), holder.image, (int) DeviceUtils.dpToPixel(mContext, dp));
                } else {
                    GlideUtil.load(holder.image, ImageFormat.formatThumbWebp(result.get(position)));
                }
                holder.text.setVisibility(View.GONE);

                holder.image.setOnClickListener(view -> {
                    if (mOnItemClickListener != null) {
                        // Passes the whole URL list so a previewer can page from the tapped
                        // position.
                        mOnItemClickListener.onPreviewClick(result, position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                break;
        }
    }

    public List<String> getImageList() {
        return result;
    }

    @Override
    public int getItemCount() {
        return result.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (!TextUtils.isEmpty(result.get(position))) {
            return TYPE_IMAGE;
        } else {
            return TYPE_ADD;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView text;

        public ImageView image;

        public ImageView tvAuth;

        public TextView tvCount;

        private ViewHolder(View itemView) {
            super(itemView);

            // Sizes each square tile for four columns; for example, on a 1080 px screen at density
            // 3, round mode gives (1080 - 96 - 54) / 4 = 232 px and square mode gives (1080 - 3 *
            // 3) / 4 = 267 px, with the cast dropping the fraction.
            int size;
            if (mIsRound) {
                size = (int) ((DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dpToPixel(mContext, 32) - DeviceUtils.dpToPixel(mContext, 18)) / 4);
            } else {
                size = (int) ((DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dpToPixel(mContext, 1) * 3) / 4);
            }
            itemView.setLayoutParams(new RelativeLayout.LayoutParams(size, size));

            text = itemView.findViewById(R.id.text);
            image = itemView.findViewById(R.id.image);
            tvAuth = itemView.findViewById(R.id.tvAuth);
            tvCount = itemView.findViewById(R.id.tv_count);
        }
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}

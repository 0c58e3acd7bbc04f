/*
 * Shows a grid of picked image paths followed by an add tile, capped at nine cells, and reports
 * add, preview and delete taps to one listener. getItemCount and getItemViewType together decide
 * where the add tile sits: it follows the last image until nine images fill the grid. The path
 * list passed in is kept by reference and shrunk in place on delete, so the caller's list and the
 * adapter's list stay the same object.
 */
package com.mirovia.chat.trend.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.DeviceUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.trend.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 图片选择适配器
 */

public class ImagesAddAdapter extends RecyclerView.Adapter<ImagesAddAdapter.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in onBindViewHolder.
     */
    private final int TYPE_ADD = 0;
    private final int TYPE_IMAGE = 1;

    private Context mContext;
    private List<String> result;
    /**
     * Null until setOnItemClickListener is called; each tap handler checks it, so taps before that
     * only run the tracking call.
     */
    private ImagesAddAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public ImagesAddAdapter(Context context, List<String> result) {
        this.result = result;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_image, parent, false);
        // Fits three square cells per row after 76dp of horizontal space is taken out; on a 1080px
        // screen at density 3, (1080 - 228) / 3 gives 284px per side.
        int itemSize = (int) (DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dpToPixel(mContext, 76)) / 3;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemSize, itemSize);
        layoutParams.topMargin = (int) DeviceUtils.dpToPixel(mContext, 10);
        view.setLayoutParams(layoutParams);

        return new ImagesAddAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImagesAddAdapter.ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_ADD:
                holder.image.setImageResource(R.drawable.ic_trends_publish_add);
                holder.image.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onAddClick(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case TYPE_IMAGE:
                holder.ivDelete.setVisibility(View.VISIBLE);
                GlideUtil.loadRoundImage(result.get(position), holder.image, QMUIDisplayHelper.dpToPx(14));

                holder.image.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onPreviewClick(result, position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                holder.ivDelete.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick() {
                        // The path is read before removal so it can still be passed to
                        // onDeleteClick; remove(Object) drops the first equal string.
                        String url = result.get(position);
                        result.remove(url);
                        // A full refresh rebinds every cell, so the positions captured by the
                        // click handlers and the place of the add tile are recomputed after the
                        // list shrinks.
                        notifyDataSetChanged();

                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onDeleteClick(url);
                        }
                    }
                });

                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Adds one cell for the add tile while fewer than nine paths exist, otherwise caps the
        // count at nine: 3 paths give 4 cells, and 9 or more give 9.
        return result.size() == 0 || result.size() < 9 ? result.size() + 1 : 9;
    }

    @Override
    public int getItemViewType(int position) {
        // With exactly nine paths every cell is an image; otherwise positions past the last path
        // are the add tile, so 3 paths make position 3 the add tile.
        return result.size() == 9 ? TYPE_IMAGE : position < result.size() ? TYPE_IMAGE : TYPE_ADD;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView ivDelete;

        private ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Preview receives the whole path list and the tapped index, add receives the tile's position,
     * and delete receives the path after it has been removed.
     */
    public interface OnRecyclerViewItemClickListener {
        void onPreviewClick(List<String> imagePaths, int position);

        void onAddClick(int position);

        void onDeleteClick(String path);
    }
}

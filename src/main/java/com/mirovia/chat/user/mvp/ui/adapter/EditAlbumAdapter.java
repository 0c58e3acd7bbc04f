/*
 * Shows a user's album as a grid with a fixed add tile in front of the photos. The adapter keeps
 * its own photo list, which refreshDatas replaces and addDatas extends, and it reports one item
 * more than it holds so that position 0 is the add tile. Binding maps each later position back to
 * its photo by subtracting one and loads a rounded thumbnail. Taps go to the registered listener
 * as either an add request or a preview request carrying the photo's index.
 */
package com.mirovia.chat.user.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.DeviceUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.expose.model.UserPhotoBean;
import com.mirovia.chat.expose.surpport.ImageFormat;
import com.mirovia.chat.user.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class EditAlbumAdapter extends RecyclerView.Adapter<EditAlbumAdapter.ViewHolder> {
    private final int TYPE_ADD = 0;
    private final int TYPE_IMAGE = 1;

    /**
     * Holds only the photos, since the add tile has no entry here, so adapter position p shows
     * result.get(p - 1).
     */
    private ArrayList<UserPhotoBean> result = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    /**
     * Returns the adapter's own list rather than a copy, so changes made through it are not shown
     * until something calls notifyDataSetChanged.
     */
    public List<UserPhotoBean> getData() {
        return result;
    }

    /**
     * Clearing first makes this call replace the photos instead of appending; datas must not be
     * null because addAll reads it.
     */
    public void refreshDatas(List<UserPhotoBean> datas) {
        result.clear();
        result.addAll(datas);
        notifyDataSetChanged();
    }

    public void addDatas(List<UserPhotoBean> datas) {
        result.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types use this one layout, and the type only changes how onBindViewHolder
        // fills it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_detail_album, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        Context context = holder.itemView.getContext();

        int type = getItemViewType(position);

        switch (type) {
            case TYPE_ADD:
                holder.image.setImageResource(R.drawable.ic_user_album_add);
                holder.text.setVisibility(View.GONE);

                holder.image.setOnClickListener(view -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onAddClick(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                break;
            case TYPE_IMAGE:
                // position 0 is the add button, so photos are shifted by one
                GlideUtil.loadRoundImage(ImageFormat.formatThumbWebp(result.get(position - 1).getUrl()), holder.image, (int) DeviceUtils.dpToPixel(context, 8));
                holder.text.setVisibility(View.GONE);
                holder.image.setOnClickListener(view -> {
                    if (mOnItemClickListener != null) {
                        // Passes the whole photo list and the photo's own index, so adapter
                        // position 3 becomes index 2.
                        mOnItemClickListener.onPreviewClick(result, position - 1);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                break;
        }
    }

    public List<UserPhotoBean> getImageList() {
        return result;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the add tile, so an empty album still shows one item.
        return result.size() + 1;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_ADD;
        } else {
            return TYPE_IMAGE;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView text;
        public ImageView tvAuth;

        private ViewHolder(View itemView) {
            super(itemView);
            // Fits four tiles per row after 60dp is taken off the screen width; at 1080px and
            // density 3 that is (1080 - 180) / 4 = 225px, with integer division dropping any
            // remainder.
            int width = (int) (DeviceUtils.getScreenWidth(itemView.getContext()) - DeviceUtils.dpToPixel(itemView.getContext(), 60)) / 4;

            itemView.setLayoutParams(new RelativeLayout.LayoutParams(width, width));

            image = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
            tvAuth = itemView.findViewById(R.id.tvAuth);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onAddClick(int position);

        /**
         * Receives an index into data, not an adapter position.
         */
        void onPreviewClick(ArrayList<UserPhotoBean> data, int position);
    }
}

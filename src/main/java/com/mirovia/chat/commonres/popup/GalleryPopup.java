/*
 * Image viewer that pages horizontally through a list of image URLs, one item per swipe, with a
 * page counter on each item and a close button. The constructor sets up a RecyclerView with a
 * horizontal LinearLayoutManager, a PagerSnapHelper and an anonymous adapter that reads the images
 * field on every bind. showGallery swaps that list, refreshes the adapter, jumps to the requested
 * index and shows the popup. The constructor itself ends by calling showGallery.
 */
package com.mirovia.chat.commonres.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.mirovia.chat.commonres.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class GalleryPopup extends BasePopupWindow {

    /**
     * Holds the same list object the caller passed to showGallery; the adapter reads it directly
     * for each bind and count.
     */
    private List<String> images;
    private RecyclerView rcGallery;
    private ImageButton ivCancel;
    private LayoutInflater mInflater;
    private int defaultPosition = 0;
    private RecyclerView.Adapter mAdapter;

    public GalleryPopup(Context context) {
        super(context);
        rcGallery = findViewById(R.id.rv_gallery);
        ivCancel = findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mInflater = LayoutInflater.from(context);
        rcGallery.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rcGallery);
        // Must be assigned before the showGallery call below, which calls notifyDataSetChanged on
        // it.
        mAdapter = new RecyclerView.Adapter<GalleryViewHolder>() {
            @Override
            public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new GalleryViewHolder(mInflater.inflate(R.layout.gallery_item, parent, false));
            }

            @Override
            public void onBindViewHolder(GalleryViewHolder holder, int position) {
                holder.setData(images.get(position), position, images.size());
            }

            @Override
            public int getItemCount() {
                // A null list yields zero items. That is the case during the constructor's own
                // showGallery call, since images has not been set yet.
                return images == null ? 0 : images.size();
            }
        };
        rcGallery.setAdapter(mAdapter);
        showGallery(images, defaultPosition);
    }

    public void showGallery(List<String> images, int showPosition) {
        this.images = images;
        this.defaultPosition = showPosition;
        if(rcGallery != null){
            mAdapter.notifyDataSetChanged();
            // Jumps to the index without animation. For example, a 5-image list with showPosition
            // 2 opens on the third image, labelled 3/5.
            rcGallery.scrollToPosition(showPosition);
        }
        showPopupWindow();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_gallery);
    }

    private static class GalleryViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPageNum;
        private ImageView ivImage;

        public GalleryViewHolder(View itemView) {
            super(itemView);
            tvPageNum = itemView.findViewById(R.id.tv_page_num);
            ivImage = itemView.findViewById(R.id.iv_image);
        }

        public void setData(String imageUrl, int position, int total) {
            // Shows a 1-based counter: position 0 of 3 images reads 1/3.
            tvPageNum.setText((position + 1) + "/" + total);
            Glide.with(ivImage)
                    .load(formatThumbWebp(imageUrl))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivImage);
        }
    }

    /**
     * Appends a fixed image-processing query string to the URL and otherwise keeps the URL as
     * given.
     */
    private static String formatThumbWebp(String url) {
        return url + "?imageView2/q/10/rq/10/format/webp";
    }
}

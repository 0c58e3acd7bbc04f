/*
 * Pages photos in a pager-style RecyclerView, loading a thumbnail first and then the full image
 * into the same view. The constructor fixes which list is read: type 2 reads ImageBean entries,
 * and any other type reads UserPhotoBean entries; getItemCount and onBindViewHolder must agree on
 * that choice. Type 2 loads the full image through a Glide target kept on the holder, so it can be
 * cancelled on rebind, while the other mode posts a delayed full-size load. Every tap on a photo
 * goes to the single OnClickPhoto callback.
 */
package com.mirovia.chat.trend.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.expose.model.ImageBean;
import com.mirovia.chat.expose.model.UserPhotoBean;
import com.mirovia.chat.expose.surpport.ImageFormat;
import com.mirovia.chat.trend.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public class MyImageViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<UserPhotoBean> mImageViewList;
    private OnClickPhoto onClickPhoto;


    //新写采用图片地址
    private ArrayList<ImageBean> mImageList;
    /**
     * Stays 0 when the first constructor is used, which selects the UserPhotoBean list; only the
     * value 2 selects mImageList.
     */
    private int type;

    public MyImageViewPagerAdapter(Context context, ArrayList<UserPhotoBean> imageViewList, OnClickPhoto onClickPhoto) {
        this.onClickPhoto = onClickPhoto;
        this.context = context;
        mImageViewList = imageViewList;
    }

    /**
     * Only this constructor sets mImageList and type; the first one leaves mImageList null, so
     * each instance reads exactly one list.
     */
    public MyImageViewPagerAdapter(Context context, ArrayList<ImageBean> list, OnClickPhoto onClickPhoto, int type) {
        this.onClickPhoto = onClickPhoto;
        this.context = context;
        mImageList = list;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every page uses one layout, whatever the view type.
        return new PhotoViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_image_auth, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhotoViewHolder) {
            final PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
            if (type == 2) {
                photoHolder.ivPhoto.setOnClickListener(v -> {
                    onClickPhoto.onClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                ImageBean imageBean = mImageList.get(position);
                // The thumbnail goes through GlideUtil into ivPhoto directly, so it is tied to the
                // view, unlike the full image loaded below.
                GlideUtil.load(photoHolder.ivPhoto, ImageFormat.formatThumbWebp(imageBean.getUrl()));

                // 显示大图
                String url = mImageList.get(position).getUrl();
                // Drops the query part of the address for the full image, so "p.jpg?w=100" becomes
                // "p.jpg"; a "?" at index 0 is not cut, because the test needs a positive index.
                if (url.indexOf("?") > 0) {
                    url = url.substring(0, url.indexOf("?"));
                }
                // The full image of the page this holder showed before is cancelled, so it cannot
                // land on the recycled view.
                Glide.with(photoHolder.ivPhoto).clear(photoHolder.bigTarget);
                // The returned target is stored on the holder so the next bind of this holder can
                // clear it.
                photoHolder.bigTarget = Glide.with(photoHolder.ivPhoto)
                        .load(url)
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // Set by hand because a CustomTarget does not bind the image to
                                // the view itself; a thumbnail still loading is cancelled first,
                                // so it cannot cover the full image.
                                Glide.with(photoHolder.ivPhoto).clear(photoHolder.ivPhoto);
                                photoHolder.ivPhoto.setImageDrawable(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });

            } else {
                photoHolder.ivPhoto.setOnClickListener(v -> {
                    onClickPhoto.onClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                // In the non-type-2 mode the thumbnail WebP is loaded first.
                GlideUtil.load(photoHolder.ivPhoto, ImageFormat.formatThumbWebp(mImageViewList.get(position).getUrl()));
                // 显示大图
                photoHolder.ivPhoto.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed run can fire after the screen has closed, so it returns
                        // without loading when the context is a destroyed Activity.
                        if (context instanceof Activity && ((Activity) context).isDestroyed())
                            return;

                        // Loads the full-size WebP over the thumbnail without an animation, using
                        // the position captured at bind time.
                        GlideUtil.loadNoAnim(photoHolder.ivPhoto,
                                ImageFormat.formatWebp(mImageViewList.get(position).getUrl()));
                    }
                }, 200);
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the base class, so every page has the same view type.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Must read the same list that onBindViewHolder reads for this type.
        return type == 2 ? mImageList.size() : mImageViewList.size();
    }

    /**
     * Carries no position, so callers learn only that some photo was tapped.
     */
    public interface OnClickPhoto {
        void onClick();
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        // The full-image load of a type 2 page, which is not tied to ivPhoto.
        CustomTarget<Drawable> bigTarget;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            // The photo is the R.id.image view inside the item_image_auth layout.
            ivPhoto = itemView.findViewById(R.id.image);
        }
    }
}

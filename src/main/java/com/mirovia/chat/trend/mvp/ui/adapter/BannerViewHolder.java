/*
 * Binds a list of AdvertBean items to a carousel. Each item supplies a title and an image URL
 * loaded through Glide, clicks route by the item's type, and each page shown is reported once as
 * an exposure. The same datas list backs the title and image lists, the click handler and the page
 * listener, so indexes line up across all of them.
 */
package com.mirovia.chat.trend.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.jess.arms.base.BaseHolder;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.expose.model.AdvertBean;
import com.mirovia.chat.expose.router.RouteUtils;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.trend.R;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播图
 */
public class BannerViewHolder extends BaseHolder<List<AdvertBean>> {

    private Banner mBanner;

    public BannerViewHolder(View itemView) {
        super(itemView);
        mBanner = itemView.findViewById(R.id.trendsBanner);
    }

    @Override
    public void setData(List<AdvertBean> datas, int position) {
        // A null list leaves the banner as it was from its previous bind.
        if (datas == null) return;

        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // adjustViewBounds lets the image keep its aspect ratio inside the page.
                imageView.setAdjustViewBounds(true);
                GlideUtil.load(imageView, (String) path);
            }
        });

        // Titles and images are built as parallel lists in the order of datas, so index i in the
        // listeners refers to datas.get(i).
        List<String> titles = new ArrayList<>();
        List<String> imageUrls = new ArrayList<>();
        for (AdvertBean data : datas) {
            titles.add(data.getTitle());
            imageUrls.add(data.getImg());
        }
        mBanner.setImages(imageUrls);
        mBanner.setBannerTitles(titles);

        mBanner.setOnBannerListener(index -> {
            // Guards against an index outside the current list before reading from it.
            if (index >= datas.size()) return;
            AdvertBean banner = datas.get(index);
            // position here is the holder position passed to setData, not the banner page index.
            AnalyticsUtils.bannerClick(mBanner.getContext(),"trendBanner",banner.getId(),position,banner.getTitle(),banner.getUrl());
            // Type "1" opens the url in a web page and "2" hands it to native routing; any other
            // type is only logged.
            switch (banner.getType()) {
                case "1":
                    RouterHelper.jumpWebActivity(mBanner.getContext(), banner.getUrl(), banner.getTitle());
                    break;
                case "2":
                    RouteUtils.jumpToNativeActivity(mBanner.getContext(), banner.getUrl(),"","trendBanner");
                    break;
            }
        });
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Inside this listener, position is the page index and shadows the holder
                // position.
                AdvertBean banner = datas.get(position);
                // The flag is stored on the bean itself, so swiping back to a page does not report
                // it again while the same bean instance is used.
                if(!banner.isExport()){//是否已曝光
                    AnalyticsUtils.bannerExport(mBanner.getContext(),"trendBanner",banner.getId(),position,banner.getTitle(),banner.getUrl());
                    banner.setExport(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Started last, after the images, titles and listeners are all set.
        mBanner.start();
    }

}

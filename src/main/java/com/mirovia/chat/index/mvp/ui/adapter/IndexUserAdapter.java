/*
 * Renders a mixed feed in which each IndexContentBean's type picks both the layout and the holder.
 * Banner entries get IndexBannerHolder, and every other type gets the user-row holder. Binding
 * runs the base class first, then calls hintLine on a user row whose next item is a banner. Banner
 * holders build a carousel from the bean's advert list, route taps by advert type and log each
 * tap. They log an advert's first exposure by flagging the bean, and release the carousel when the
 * base class calls onRelease.
 */
package com.mirovia.chat.index.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.expose.model.AdvertBean;
import com.mirovia.chat.expose.router.RouteUtils;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.index.R;
import com.mirovia.chat.index.mvp.model.entity.IndexContentBean;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class IndexUserAdapter extends DefaultAdapter<IndexContentBean> {


    public IndexUserAdapter(List<IndexContentBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<IndexContentBean> getHolder(View v, int viewType) {
        // Unknown types fall back to the user holder, matching the fallback layout in getLayoutId,
        // so each holder is given the view it expects.
        if (viewType == IndexContentBean.TYPE_USER_CONTENT) {
            return new IndexUserHolder(v);
        } else if (viewType == IndexContentBean.TYPE_BANNER) {
            return new IndexBannerHolder(v);
        } else {
            return new IndexUserHolder(v);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type stored on each bean becomes the view type, so getHolder and getLayoutId both
        // key off it.
        return getItem(position).type;
    }

    @Override
    public void onBindViewHolder(BaseHolder<IndexContentBean> holder, int position) {
        super.onBindViewHolder(holder, position);
        // The upper bound keeps position + 1 a valid index. With 10 items only positions 2 to 7
        // are checked, so if item 6 is a banner the row at 5 calls hintLine, while rows 0, 1, 8
        // and 9 never do.
        if (position > 1 && position < getItemCount() - 2 && getItem(position + 1).type == IndexContentBean.TYPE_BANNER) {
            if (holder instanceof IndexUserHolder) {
                ((IndexUserHolder) holder).hintLine();
            }
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == IndexContentBean.TYPE_USER_CONTENT) {
            return R.layout.item_index_user;
        } else if (viewType == IndexContentBean.TYPE_BANNER) {
            return R.layout.item_index_banner;
        } else {
            return R.layout.item_index_user;
        }
    }

    static class IndexBannerHolder extends BaseHolder<IndexContentBean> {
        private Banner banner;

        public IndexBannerHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
        }

        @Override
        protected void onRelease() {
            // Releases the carousel when the base adapter releases this holder.
            super.onRelease();
            banner.releaseBanner();
        }

        @Override
        public void setData(IndexContentBean data, int position) {
            Context context = itemView.getContext();
            final List<AdvertBean> datas = data.bannerLists;
            List<String> titles = new ArrayList<>();
            List<String> images = new ArrayList<>();
            // Images and titles are added in advert order, so a page index i in the callbacks maps
            // back to datas.get(i).
            for (int i = 0; i < datas.size(); i++) {
                images.add(datas.get(i).getImg());
                titles.add(datas.get(i).getTitle());
            }
            banner.update(images, titles);
            // Style 1, a 5000 ms delay and a loader that casts each path to a String for Glide are
            // all set before start, and autoplay begins last.
            banner.setBannerStyle(1);
            banner.setDelayTime(5000);
            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    Glide.with(context).load((String) path).into(imageView);
                }
            });
            // Tap analytics pass the feed position captured by setData, not the page index. Type
            // "1" opens the URL in a web page. Type "2" routes to a native screen and also logs a
            // VIP click when the URL is "vipChatCard". Type "3" posts the URL on the EventBus
            // under the popup tag, and any other type gets only the analytics call.
            banner.setOnBannerListener(index -> {
                AdvertBean bean = datas.get(index);
                AnalyticsUtils.bannerClick(context, "indexItemBanner", bean.getId(), position, bean.getTitle(), bean.getUrl());
                switch (bean.getType()) {
                    case "1"://网页
                        RouterHelper.jumpWebActivity(context, bean.getUrl(), bean.getTitle());
                        break;
                    case "2"://原生页
                        RouteUtils.jumpToNativeActivity(context, bean.getUrl(), "", "indexItemBanner");
                        if (bean != null && !TextUtils.isEmpty(bean.getUrl()) && bean.getUrl().equals("vipChatCard")) {
                            AnalyticsUtils.vipClick(context, "首页-列表推荐位", LoginUserService.getInstance().getLoginUerInfo().isNewUser());
                        }
                        break;
                    case "3"://弹窗
                        EventBus.getDefault().post(bean.getUrl(), "event_show_popup_window");
                        break;
                }
            });
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Here position is the page index, shadowing the feed position. The export
                    // flag lives on the advert, so each bean is reported once, even across rebinds
                    // that reuse the same objects.
                    AdvertBean bean = datas.get(position);
                    if (!bean.isExport()) {
                        AnalyticsUtils.bannerExport(context, "indexItemBanner", bean.getId(), position, bean.getTitle(), bean.getUrl());
                        bean.setExport(true);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            banner.start();
            banner.startAutoPlay();
        }
    }
}

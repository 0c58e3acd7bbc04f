/*
 * Renders the home page header as a list that mixes two row kinds, chosen per item by
 * isRotationChart: rotating image banners and single entry cards with icon, title, subtitle and
 * optional badge. Binding reports each item to analytics once, sizes the row from the item's width
 * and height in dp, and then fills the row. Card taps go to the listener set with
 * setOnClickItemHead, and banner taps open the slide's link in a web page. Banners are released
 * when their row is recycled and rebuilt on each bind.
 */
package com.mirovia.chat.expose.wdget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.expose.R;
import com.mirovia.chat.expose.model.IndexTopBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页头部适配器
 */
public class IndexHeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<IndexTopBean> indexTopBeans;
    /**
     * View type codes returned by getItemViewType and read by onCreateViewHolder; any value other
     * than bannerType inflates a card row.
     */
    private int bannerType=2;
    private int normalType=1;
    private onClickItemHead onItemClickListener;
    public IndexHeadAdapter(List<IndexTopBean> datas, Context context) {
        this.mContext = context;
        this.indexTopBeans = datas;
    }

    public void setOnClickItemHead(onClickItemHead onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Recycled banner rows release their banner here; onBindViewHolder later sets images,
        // loader and listener again and restarts it.
        if (holder instanceof IndexBannerHolder)((IndexBannerHolder)holder).banner.releaseBanner();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IndexTopBean indexTopBean = indexTopBeans.get(position);
        Context context = holder.itemView.getContext();
        // The export flag lives on the bean, so each bean object is reported once, however often
        // its row is rebound.
        if (!indexTopBean.isExport()) {
            indexTopBean.setExport(true);
            AnalyticsUtils.bannerExport(holder.itemView.getContext(), "indexHeadBanner", indexTopBean.getId(),position, indexTopBean.getTitle(), indexTopBean.getLink());
        }
        // Both sizes must be positive to override the layout's own size. They are taken as dp and
        // converted with getPxByDp, so 100 dp at density 3.0 gives 300 px.
        if (indexTopBean.getWidth() > 0 && indexTopBean.getHeight() > 0) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.width = getPxByDp(context, indexTopBean.getWidth());
            layoutParams.height = getPxByDp(context, indexTopBean.getHeight());
        }
        if (holder instanceof IndexUserHolder) {
            IndexUserHolder indexUserHolder = (IndexUserHolder) holder;
            holder.itemView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(indexTopBean.getBgColor())));
            indexUserHolder.tvName.setText(indexTopBean.getTitle());
            indexUserHolder.tvPeople.setText(indexTopBean.getSubtitle());
            Glide.with(indexUserHolder.ivHead.getContext()).load(indexTopBean.getIcon()).into(indexUserHolder.ivHead);
            // Small icon type 0 hides the icon, 1 and 2 each show one of two drawables, and any
            // other value leaves the view as the recycled row had it.
            if (indexTopBean.getSmallIconType() == 0) {
                indexUserHolder.ivSmallIcon.setVisibility(View.GONE);
            } else if (indexTopBean.getSmallIconType() == 1) {
                indexUserHolder.ivSmallIcon.setVisibility(View.VISIBLE);
                indexUserHolder.ivSmallIcon.setImageResource(R.drawable.ic_head_redpacket);
            } else if (indexTopBean.getSmallIconType() == 2) {
                indexUserHolder.ivSmallIcon.setVisibility(View.VISIBLE);
                indexUserHolder.ivSmallIcon.setImageResource(R.drawable.ic_head_airdrop);
            }
            if (!TextUtils.isEmpty(indexTopBean.getRightTopText())) {
                indexUserHolder.tvLabel.setVisibility(View.VISIBLE);
                indexUserHolder.tvLabel.setText(indexTopBean.getRightTopText());
            } else indexUserHolder.tvLabel.setVisibility(View.GONE);
            // The position captured here is the one at bind time, and it is passed to the listener
            // together with the bean.
            holder.itemView.setOnClickListener(view -> {
                onItemClickListener.onClickChatRoom(indexTopBean, position);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        } else if (holder instanceof IndexBannerHolder) {
            // Without a chart list, the banner row is left as it was, with nothing set or started.
            if (indexTopBean.getChartList() == null) return;
            List<String> title = new ArrayList<>();
            List<String> image = new ArrayList<>();
            IndexBannerHolder indexBannerHolder = (IndexBannerHolder) holder;
            // Builds parallel image and title lists so that slide i shows chart i's image and
            // title.
            for (int i = 0; i < indexTopBean.getChartList().size(); i++) {
                image.add(indexTopBean.getChartList().get(i).getImg());
                title.add(indexTopBean.getChartList().get(i).getTitle());
            }
            indexBannerHolder.banner.setImages(image);
            // Rotation time comes in seconds: 0 falls back to 2000 ms, and 3 becomes 3000 ms.
            indexBannerHolder.banner.setDelayTime(indexTopBean.getRotationSecond() == 0 ? 2000 : indexTopBean.getRotationSecond() * 1000);
            indexBannerHolder.banner.setBannerTitles(title);
            indexBannerHolder.banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // Each slide image is center-cropped and given 10 dp rounded corners.
                    Glide.with(context)
                            .load((String) path)
                            .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(getPxByDp(mContext, 10))))
                            .into(imageView);
                }

                @Override
                public ImageView createImageView(Context context) {
                    return new ImageView(context);
                }
            });

            indexBannerHolder.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // This position is the slide index inside the chart list, not the adapter
                    // position, and it picks the link and title opened in the web page.
                    RouterHelper.jumpWebActivity(mContext, indexTopBean.getChartList().get(position).getLink(), indexTopBean.getChartList().get(position).getTitle());

                }
            });
            indexBannerHolder.banner.start();
        }
    }

    /**
     * A null result keeps the current rows; otherwise the list passed to the constructor is
     * cleared and refilled, then every row is rebound.
     */
    public void onRefreshData(List<IndexTopBean> result) {
        if (result != null) {
            this.indexTopBeans.clear();
            this.indexTopBeans.addAll(result);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return indexTopBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (indexTopBeans.get(position).isRotationChart()) {
            return bannerType;
        } else return normalType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == bannerType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_banner_head, parent, false);
            return new IndexBannerHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_index_head, parent, false);
            return new IndexUserHolder(view);
        }
    }

    static class IndexBannerHolder extends RecyclerView.ViewHolder {
        private BannerViewPager bannerViewPager;
        private Banner banner;


        public IndexBannerHolder(@NonNull View itemView) {
            super(itemView);
            banner = (Banner) itemView.findViewById(R.id.banner);
        }

    }

    static class IndexUserHolder extends RecyclerView.ViewHolder {
        private ImageView ivHead;
        private ImageView ivSmallIcon;
        private TextView tvLabel;
        private TextView tvName;
        private TextView tvPeople;

        public IndexUserHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.ivPhoto);
            ivSmallIcon = itemView.findViewById(R.id.ivSmallIcon);
            tvLabel = itemView.findViewById(R.id.tvLabel);
            tvName = itemView.findViewById(R.id.tvName);
            tvPeople = itemView.findViewById(R.id.tvPeople);
        }
    }

    /**
     * Receives taps on card rows, together with the bound item and its position.
     */
    public interface onClickItemHead {
        void onClickChatRoom(IndexTopBean bean, int position);
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 10 dp at density 2.75 is 27.5, and
     * adding 0.5 gives 28 px.
     */
    public int getPxByDp(@NonNull Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

}

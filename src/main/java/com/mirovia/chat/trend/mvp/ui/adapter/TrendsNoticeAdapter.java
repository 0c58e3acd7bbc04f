/*
 * Shows a list of trend notices, or a single "no more notices" row when that list is empty. The
 * adapter owns its list: refresh replaces the contents and loadMore appends to them. Each notice
 * row shows the sender's avatar and name, with an optional avatar frame and name colour. It also
 * shows the text, a relative time, and either a feed thumbnail or a tinted text box. Tapping the
 * avatar opens the sender's profile. Tapping the row opens a detail screen chosen by the notice
 * type, and read notices get a different background.
 */
package com.mirovia.chat.trend.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.recylerview.EmptyViewHolder;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.trend.mvp.model.entity.TrendNoticeBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 动态消息通知列表适配器
 */


public class TrendsNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int TYPE_DATA = 1;
    private final static int TYPE_EMPTY = 2;

    /**
     * Items are copied into this list, so later changes to the caller's list do not reach the
     * adapter. A null argument to refresh or loadMore throws at addAll.
     */
    private List<TrendNoticeBean> mDatas = new ArrayList<>();

    public void refresh(List<TrendNoticeBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void loadMore(List<TrendNoticeBean> datas) {
        // newIndex is the first inserted position. Example: 10 existing plus 5 new notifies
        // positions 10 to 14. The full refresh after it also replaces the placeholder row when the
        // list was empty before.
        int newIndex = mDatas.size();
        mDatas.addAll(datas);
        notifyItemRangeInserted(newIndex, datas.size());
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        int size = mDatas.size();
        if (size == 0) {
            type = TYPE_EMPTY;
        } else {
            type = TYPE_DATA;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row so that the placeholder is shown.
        return mDatas.size() == 0 ? 1 : mDatas.size();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trend_notice, parent, false);
            return new NoticeHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        if (getItemViewType(position) == TYPE_EMPTY) {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            // Converts 67 dp to pixels and applies it as top and bottom padding, which centres the
            // message vertically.
            int padding = ArmsUtils.dip2px(context, 67);
            emptyViewHolder.itemView.setPadding(0, padding, 0, padding);
            emptyViewHolder.tvEmpty.setText(R.string.no_more_notice);
            emptyViewHolder.tvTip.setText("");
        } else {
            NoticeHolder noticeHolder = (NoticeHolder) holder;
            // Indexing mDatas directly is valid here because in data mode the row count equals the
            // list size.
            TrendNoticeBean trendNoticeBean = mDatas.get(position);
            GlideUtil.loadRoundImage(trendNoticeBean.getFromUserAvatar(), noticeHolder.ivNoticeAvatar, ArmsUtils.dip2px(context, 12f));
            noticeHolder.tvNoticeName.setText(trendNoticeBean.getFromUsername());
            noticeHolder.tvNoticeComment.setText(trendNoticeBean.getContent());
            final String strTime = getTimeStateNew(context, trendNoticeBean.getTimestamp());
            noticeHolder.tvNoticeTime.setText(strTime);

            // Holders are recycled, so the name colour is reset before the adornment is applied.
            // Otherwise a custom colour from an earlier row would stay.
            noticeHolder.tvNoticeName.setTextColor(noticeHolder.tvNoticeName.getResources().getColor(R.color.color_999999));

            if (trendNoticeBean.getAdornment() != null) {
                Adornment adornment = trendNoticeBean.getAdornment();
                if (!TextUtils.isEmpty(adornment.getAvatarFrameUrl())) {
                    GlideUtil.load(noticeHolder.ivAvatarFrame, adornment.getAvatarFrameUrl());
                } else {
                    // Resource 0 clears the frame image, so a recycled row does not keep another
                    // user's frame.
                    noticeHolder.ivAvatarFrame.setImageResource(0);
                }

                // Color.parseColor accepts forms such as "#RRGGBB" and throws
                // IllegalArgumentException for text it cannot parse.
                if (!TextUtils.isEmpty(adornment.getNameColor())) {
                    try {
                        noticeHolder.tvNoticeName.setTextColor(Color.parseColor(adornment.getNameColor()));
                    } catch (IllegalArgumentException e) {
                        // Keeps the default name color set above.
                    }
                }

            } else {
                noticeHolder.ivAvatarFrame.setImageResource(0);
            }

            // The text box starts hidden and is shown only in the feedType 5 branch below, so
            // recycled rows never keep it by mistake.
            noticeHolder.flContent.setVisibility(View.GONE);
            // Type 2 always shows the thumbnail and passes a default drawable resource alongside
            // the image URL.
            if (trendNoticeBean.getType() == 2) {
                noticeHolder.ivNoticeTrend.setVisibility(View.VISIBLE);
                GlideUtil.loadRoundImage(trendNoticeBean.getFeedImg(),
                        R.drawable.ic_default_phonograph, noticeHolder.ivNoticeTrend, ArmsUtils.dip2px(context, 4f));
            } else {
                // The thumbnail is hidden first and shown again only if an image URL exists.
                noticeHolder.ivNoticeTrend.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(trendNoticeBean.getFeedImg())) {
                    noticeHolder.ivNoticeTrend.setVisibility(View.VISIBLE);
                    GlideUtil.loadRoundImage(trendNoticeBean.getFeedImg(), noticeHolder.ivNoticeTrend, ArmsUtils.dip2px(context, 4f));
                } else if (trendNoticeBean.getFeedType() == 5) {
                    noticeHolder.flContent.setVisibility(View.VISIBLE);

                    if (LoginUserService.getInstance().isMale()) {
                        noticeHolder.flContent.setBackgroundResource(R.drawable.shape_trend_boy_bg);
                        noticeHolder.ivPraise.setImageResource(R.drawable.icon_trend_blue_praise);
                        noticeHolder.tvContent.setTextColor(Color.parseColor("#6FA8ED"));
                    } else {
                        noticeHolder.flContent.setBackgroundResource(R.drawable.shape_trend_girl_bg);
                        noticeHolder.ivPraise.setImageResource(R.drawable.icon_trend_red_praise);
                        noticeHolder.tvContent.setTextColor(Color.parseColor("#FF89CD"));
                    }

                    noticeHolder.tvContent.setText(trendNoticeBean.getFeedContent());

                }

            }

            // Opens the sender's profile, tagged with the source "trendNotice", then records the
            // click for analytics.
            noticeHolder.ivNoticeAvatar.setOnClickListener(v -> {
                RouterHelper.jumpUserDetailsActivity(context, trendNoticeBean.getFromUserId(), trendNoticeBean.getFromUserAvatar(), "", "trendNotice");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            holder.itemView.setOnClickListener(v -> {
                // Type 1 opens the trend detail screen. Type 2 opens the phonograph detail from
                // the top activity with request code 100. Any other type only records the click.
                if (trendNoticeBean.getType() == 1) {
                    RouterHelper.jumpTrendsDetailActivity(context, trendNoticeBean.getFeedId());
                } else if (trendNoticeBean.getType() == 2) {
                    RouterHelper.jumpPhonographDetail(AppManager.getAppManager().getTopActivity(), trendNoticeBean.getFeedId(), null, 100);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // Read notices use the F5F5F5 background and unread ones the FFFFFF background.
            holder.itemView.setBackgroundResource(trendNoticeBean.isRead() ? R.color.color_F5F5F5 : R.color.color_FFFFFF);
        }
    }


    /**
     * Builds a relative time label from the difference between now and longTime, with integer
     * division truncating each step. Examples: 5 minutes gives the "just" string, 25 minutes "25"
     * plus the minutes suffix, and 59 minutes still counts as minutes. Then 3 hours gives "3" plus
     * the hours suffix, 2 days "2" plus the days suffix, and 3 days or more a "yy-MM-dd HH:mm"
     * date. A future timestamp makes the difference negative, so it falls through to "just".
     */
    public String getTimeStateNew(Context context, long longTime) {

        // One hour is 3,600,000 ms and one day is 86,400,000 ms. The int product 1000*60*60 fits
        // without overflow before it is widened to long.
        long hour = 1000 * 60 * 60;
        long day = hour * 24;
        Timestamp timestamp = new Timestamp(longTime);
        Timestamp tsNow = new Timestamp(System.currentTimeMillis());
        // The formatter uses the device's default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd HH:mm");

        long diff = tsNow.getTime() - timestamp.getTime();
        long days = diff / day;
        if (days < 1) {
            long hours = diff / hour;
            if (hours < 1) {
                long min = diff / (1000 * 60);
                if (min >= 10)
                    return min + context.getString(R.string.min_front);
                else
                    return context.getString(R.string.just);
            } else {
                return hours + context.getString(R.string.hour_front);
            }
        } else if (days < 3) {
            return days + context.getString(R.string.day_front);
        } else {
            return sdf.format(timestamp);
        }
    }


    /**
     * Caches the view references of the notice row layout so binding does not look them up again.
     */
    static class NoticeHolder extends RecyclerView.ViewHolder {

        public ImageView ivNoticeAvatar;
        public ImageView ivAvatarFrame;
        public TextView tvNoticeName;
        public TextView tvNoticeComment;
        public TextView tvNoticeTime;
        public ImageView ivNoticeTrend;
        public FrameLayout flContent;
        public TextView tvContent;
        public ImageView ivPraise;


        public NoticeHolder(View itemView) {
            super(itemView);
            ivNoticeAvatar = itemView.findViewById(R.id.ivNoticeAvatar);
            ivAvatarFrame = itemView.findViewById(R.id.ivAvatarFrame);
            tvNoticeName = itemView.findViewById(R.id.tvNoticeName);
            tvNoticeComment = itemView.findViewById(R.id.tvNoticeComment);
            tvNoticeTime = itemView.findViewById(R.id.tvNoticeTime);
            ivNoticeTrend = itemView.findViewById(R.id.ivNoticeTrend);
            flContent = itemView.findViewById(R.id.fl_content);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivPraise = itemView.findViewById(R.id.iv_praise);


        }
    }
}

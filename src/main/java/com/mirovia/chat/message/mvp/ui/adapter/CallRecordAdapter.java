/*
 * Renders call-history rows through BaseQuickAdapter's convert callback, one CallRecord per row.
 * Each bind sets a VIP badge, a rounded avatar, the nickname and text, a relative timestamp, an
 * online dot and an unread marker. It also registers the video button and the container so their
 * taps reach the adapter's child click listener.
 */
package com.mirovia.chat.message.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirovia.chat.commonres.util.DateTimeUtil;
import com.mirovia.chat.commonres.util.DensityUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.model.entity.CallRecord;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class CallRecordAdapter extends BaseQuickAdapter<CallRecord, BaseViewHolder> {
    public CallRecordAdapter() {
        super(R.layout.item_call_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallRecord item) {
        // Stores the latest MotionEvent on the row under touch_tag. It returns false, so normal
        // click and long-press handling still receive the event.
        helper.itemView.setOnTouchListener((v, event) -> {
            v.setTag(R.id.touch_tag, event);
            return false;
        });
        TextView tvCount = helper.getView(R.id.tvCount);
        ImageView ivLabel = helper.getView(R.id.iv_lable);
        ImageView ivHead = helper.getView(R.id.iv_head);
        // Badge priority is both cards for the svip label, then video, then chat. With neither
        // card the label is set to GONE, so a recycled row loses its old badge.
        if (item.isVideoVipCard() && item.isChatVipCard()) {
            ivLabel.setVisibility(View.VISIBLE);
            GlideUtil.load(ivLabel, R.drawable.ic_label_member_svip);
        } else if (item.isVideoVipCard()) {
            ivLabel.setVisibility(View.VISIBLE);
            GlideUtil.load(ivLabel, R.drawable.ic_label_video_vip);
        } else if (item.isChatVipCard()) {
            ivLabel.setVisibility(View.VISIBLE);
            GlideUtil.load(ivLabel, R.drawable.ic_label_chat_vip);
        } else {
            ivLabel.setVisibility(View.GONE);
        }
        GlideUtil.loadRoundImage(item.getAvatar(), ivHead, DensityUtils.dip2px(ivHead.getContext(), 10));
        helper.setText(R.id.tv_nickname, item.getNickName()).
                setText(R.id.tv_desc, item.getText());
        // Age is counted in whole seconds. For example, a call 150 s ago gives diff 150, which is
        // past the 60 s cutoff, so the minute string is formatted with 150/60 = 2.
        long diff = (System.currentTimeMillis() - item.getTime()) / 1000;
        if (diff < (60 * 60)) { // 一小时内按照相差分钟返回，小于一分钟显示刚刚
            if (diff < 60) {
                helper.setText(R.id.tv_time, helper.itemView.getContext().getString(R.string.just));
            } else {
                helper.setText(R.id.tv_time, MessageFormat.format(helper.itemView.getContext().getString(R.string.minute), diff / 60));
            }
        } else { // 一小时前，同一天显示具体时间,否则显示月日时分
            // The day is compared in the device's default time zone, the same zone
            // SimpleDateFormat formats with below.
            if (DateTimeUtil.isSameDay(System.currentTimeMillis(), item.getTime(), TimeZone.getDefault())) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                helper.setText(R.id.tv_time, sdf.format(new Date(item.getTime())));
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
                helper.setText(R.id.tv_time, sdf.format(new Date(item.getTime())));
            }
        }
        helper.addOnClickListener(R.id.tv_video, R.id.container);
        helper.setVisible(R.id.v_online, item.isOnLine());

        // An unread row always shows a count of 1 rather than a real tally.
        if(item.isRead()){
            tvCount.setVisibility(View.GONE);
        }else {
            tvCount.setText("1");
            tvCount.setVisibility(View.VISIBLE);
        }

    }
}

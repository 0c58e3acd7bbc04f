/*
 * Renders a shared trend card made of a tips line and a card with cover image, content text and
 * date taken from CustomMsgTrendData. layoutViews runs the base layout first, then takes one of
 * three paths. With no trend data, the card is hidden and only the tips line shows. On a load
 * error, a placeholder card is shown. Otherwise the full card is bound and taps on it are reported
 * through onItemClickListener.onMessageTrendClick.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgTrendData;

public class MessageCustomTrendHolder extends MessageEmptyHolder {

    private ViewGroup customTrend;
    private TextView tvTips;
    private RelativeLayout trendLayout;
    private ImageView ivTrend;
    private TextView tvContent;
    private TextView tvTime;

    public MessageCustomTrendHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_custom_trend;
    }

    @Override
    public void initVariableViews() {
        this.customTrend = rootView.findViewById(R.id.custom_trend);
        this.tvTips = rootView.findViewById(R.id.feed_tips_tv);
        this.trendLayout = rootView.findViewById(R.id.feed_layout);
        this.ivTrend = rootView.findViewById(R.id.feed_iv);
        this.tvContent = rootView.findViewById(R.id.feed_content_tv);
        this.tvTime = rootView.findViewById(R.id.feed_time_tv);
    }

    @Override
    public void layoutViews(final MessageInfo msg, final int position) {
        super.layoutViews(msg, position);
        // The instanceof test sends any other extra data type to the else branch instead of
        // failing a cast.
        if (msg.getExtraData() != null && msg.getExtraData() instanceof CustomMsgTrendData) {
            trendLayout.setVisibility(View.VISIBLE);
            CustomMsgTrendData msgTrendData = (CustomMsgTrendData) msg.getExtraData();
            // On a load error the card shows a placeholder text and icon. The click listener and
            // background are cleared in this branch, so a recycled view does not keep the ones
            // from an earlier bind.
            if (msgTrendData.isLoadError()) {
                trendLayout.setOnClickListener(null);
                trendLayout.setBackgroundResource(0);
                tvTime.setVisibility(View.GONE);
                tvContent.setText(R.string.msg_type_trend_null);
                ivTrend.setImageResource(R.drawable.ic_trend_head_default);
            } else {
                tvTime.setVisibility(View.VISIBLE);
                GlideUtil.loadCircleImage(msgTrendData.getCover(), ivTrend);
                tvContent.setText(msgTrendData.getContent());
                tvTime.setText(msgTrendData.getDate());
                trendLayout.setBackgroundResource(R.drawable.gif_default_background);
                // The listener captures this bind's position and message, and it replaces any
                // listener set by an earlier bind.
                trendLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onMessageTrendClick(v, position, msg);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                // The tips line is shown only when getSourceFrom() is 1. Its string is chosen by
                // sender. A message not sent by this user gets msg_type_trend_tips_from_my, and an
                // own message gets msg_type_trend_tips_from_other.
                if (msgTrendData.getSourceFrom() == 1) {
                    tvTips.setVisibility(View.VISIBLE);
                    if (!msg.isSelf()) {
                        tvTips.setText(R.string.msg_type_trend_tips_from_my);
                    } else {
                        tvTips.setText(R.string.msg_type_trend_tips_from_other);
                    }
                } else {
                    tvTips.setVisibility(View.GONE);
                }
            }
        } else {
            // Without trend data the card is hidden and the tips line is always shown, with the
            // same sender-based string choice as above.
            trendLayout.setVisibility(View.GONE);
            tvTips.setVisibility(View.VISIBLE);
            if (!msg.isSelf()) {
                tvTips.setText(R.string.msg_type_trend_tips_from_my);
            } else {
                tvTips.setText(R.string.msg_type_trend_tips_from_other);
            }
        }
    }
}

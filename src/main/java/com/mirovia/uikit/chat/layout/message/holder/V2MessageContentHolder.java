/*
 * Builds the shared layout of a sender row: avatar, name, role tag, ranking badges, decorations,
 * rich-level badge and send status, with the message body inflated into layoutMsgContent from the
 * layout a subclass names. The constructor looks up these views and then inflates the body, so
 * subclasses can find their body views only after super(itemView) returns. Each bind fills the
 * sender views, parses the attached user-info JSON for badges and decorations, lets the subclass
 * bind the body, and then hooks the avatar click to the adapter's listener.
 */
package com.mirovia.uikit.chat.layout.message.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.live.R;
import com.mirovia.uikit.chat.LiveChatManagerKit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgUserInfo;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.text.MessageFormat;

public abstract class V2MessageContentHolder extends V2MessageBaseHolder {

    protected ImageView ivUserAvatar;
    protected ImageView ivAvatarFrame;
    protected TextView tvUserName;
    protected TextView tvUserRole;
    protected ImageView ivNobleMedal;
    protected ConstraintLayout layoutRichLevel;
    protected ImageView ivRichBg;
    protected ImageView ivRichLogo;
    protected TextView tvRichLevel;
    protected TextView tvRankingRich;
    protected TextView tvRankingCharm;
    protected TextView tvNewUserTab;
    /**
     * Public so the adapter can clear its background when the holder is recycled.
     */
    public RelativeLayout layoutMsgContent;
    protected ProgressBar progressMsgSend;
    protected ImageView ivMsgState;

    public V2MessageContentHolder(View itemView) {
        super(itemView);
        ivUserAvatar = itemView.findViewById(R.id.ivUserAvatar);
        ivAvatarFrame = itemView.findViewById(R.id.ivAvatarFrame);
        tvUserName = itemView.findViewById(R.id.tvUserName);
        tvUserRole = itemView.findViewById(R.id.tvUserRole);
        ivNobleMedal = itemView.findViewById(R.id.ivNobleMedal);
        layoutRichLevel = itemView.findViewById(R.id.layoutRichLevel);
        ivRichBg = itemView.findViewById(R.id.ivRichBg);
        ivRichLogo = itemView.findViewById(R.id.ivRichLogo);
        tvRichLevel = itemView.findViewById(R.id.tvRichLevel);
        tvRankingRich = itemView.findViewById(R.id.tvRankingRich);
        tvRankingCharm = itemView.findViewById(R.id.tvRankingCharm);
        tvNewUserTab = itemView.findViewById(R.id.tvNewUserTab);
        layoutMsgContent = itemView.findViewById(R.id.layoutMsgContent);
        progressMsgSend = itemView.findViewById(R.id.progressMsgSend);
        ivMsgState = itemView.findViewById(R.id.ivMsgState);
        initContentLayout();
    }

    /**
     * Runs from the constructor before subclass fields are set, so getContentLayout must not
     * depend on instance state. A zero layout skips the body, and a layoutMsgContent that already
     * has children is left as it is.
     */
    private void initContentLayout() {
        if (getContentLayout() == 0) {
            return;
        }
        if (layoutMsgContent != null && layoutMsgContent.getChildCount() == 0) {
            View.inflate(itemView.getContext(), getContentLayout(), layoutMsgContent);
        }
    }

    /**
     * 获取消息体layout
     */
    public abstract int getContentLayout();

    /**
     * 消息体View，必须由子类实现
     */
    public abstract void onBindContentViews(MessageInfo msg, int position);

    @Override
    public void onBindViewHolder(MessageInfo msg, int position) {
        // An absent avatar shows the placeholder (the load also replaces one still running for the
        // previous sender) and an absent name is cleared, so a recycled holder does not keep the
        // previous sender's values.
        GlideUtil.loadRoundImage(msg.getTimMessage().getFaceUrl(), ivUserAvatar, ScreenUtil.getPxByDp(6f));
        if (!TextUtils.isEmpty(msg.getTimMessage().getNickName())) {
            tvUserName.setText(msg.getTimMessage().getNickName());
        } else {
            tvUserName.setText("");
        }
        // 3: 发送失败
        if (msg.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL) {
            ivMsgState.setVisibility(View.VISIBLE);
        } else {
            ivMsgState.setVisibility(View.GONE);
        }

        // 1、4: 发送中
        if (msg.isSelf()) {
            // Statuses 1 and 4 show the spinner only on the user's own messages; rows from others
            // always hide it.
            if (msg.getStatus() == 1 || msg.getStatus() == 4) {
                progressMsgSend.setVisibility(View.VISIBLE);
            } else {
                progressMsgSend.setVisibility(View.GONE);
            }
        } else {
            progressMsgSend.setVisibility(View.GONE);
        }

        onBindUserViews(msg);
        onBindContentViews(msg, position);
        // The listener is replaced on every bind and captures this bind's position, so rows whose
        // position changes must be rebound to report the right one.
        ivUserAvatar.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onUserIconClick(v, position, msg);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void onBindUserViews(MessageInfo msg) {
        // Missing user info, or JSON that Gson cannot parse into CustomMsgUserInfo (the exception
        // is caught and printed), resets the role tag, avatar frame, noble medal, ranking badges
        // and new-user tag through setNull.
        if (TextUtils.isEmpty(msg.getAttachUserInfo())) {
            setNull();
            return;
        }
        CustomMsgUserInfo customMsgUserInfo = null;
        try {
            customMsgUserInfo = new Gson().fromJson(msg.getAttachUserInfo(), CustomMsgUserInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (customMsgUserInfo == null) {
            setNull();
            return;
        }

        // The name color starts as the VIP or default color. A parsable adornment name color set
        // further down overrides it, and an unparsable one keeps this choice.
        boolean isVip = customMsgUserInfo.getIsVip() == 1;
        tvUserName.setTextColor(ArmsUtils.getColor(tvUserName.getContext(), isVip ? R.color.color_VIP : R.color.color_msg_name_text));

        // The owner check runs first, so a user who is both owner and admin gets the owner tag.
        if (LiveChatManagerKit.getInstance().isOwner(msg.getFromUser())) {
            //房主
            tvUserRole.setText(R.string.room_owner);
            tvUserRole.setBackgroundResource(R.drawable.bg_live_room_owner);
            tvUserRole.setVisibility(View.VISIBLE);
        } else if (LiveChatManagerKit.getInstance().isRoomAdmin(msg.getFromUser())) {
            //管理
            tvUserRole.setText(R.string.room_admin);
            tvUserRole.setBackgroundResource(R.drawable.bg_live_room_manager);
            tvUserRole.setVisibility(View.VISIBLE);
        } else {
            //用户
            tvUserRole.setVisibility(View.GONE);
        }

        // A level of 0 hides the badge, and any other value is formatted into the shared
        // day-ranking pattern; the charm badge below follows the same rule.
        if (customMsgUserInfo.getVpTuHaoLeve() != 0) {
            tvRankingRich.setVisibility(View.VISIBLE);
            tvRankingRich.setText(MessageFormat.format(tvRankingCharm.getContext().getString(com.mirovia.chat.commonres.R.string.pattern_day_ranking), customMsgUserInfo.getVpTuHaoLeve()));
        } else {
            tvRankingRich.setVisibility(View.GONE);
        }

        if (customMsgUserInfo.getVpCharmLeve() != 0) {
            tvRankingCharm.setVisibility(View.VISIBLE);
            tvRankingCharm.setText(MessageFormat.format(tvRankingCharm.getContext().getString(com.mirovia.chat.commonres.R.string.pattern_day_ranking), customMsgUserInfo.getVpCharmLeve()));
        } else {
            tvRankingCharm.setVisibility(View.GONE);
        }

        // Without an adornment, both the frame and the medal are cleared so a recycled row does
        // not keep the previous sender's decorations; setImageResource(0) removes the image.
        if (customMsgUserInfo.getAdornment() != null) {
            Adornment adornment = customMsgUserInfo.getAdornment();
            if (!TextUtils.isEmpty(adornment.getAvatarFrameUrl())) {
                GlideUtil.load(ivAvatarFrame, adornment.getAvatarFrameUrl());
            } else {
                ivAvatarFrame.setImageResource(0);
            }

            if (!TextUtils.isEmpty(adornment.getNameColor())) {
                try {
                    tvUserName.setTextColor(Color.parseColor(adornment.getNameColor()));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }

            if (!TextUtils.isEmpty(adornment.getNobleIcon())) {
                ivNobleMedal.setVisibility(View.VISIBLE);
                GlideUtil.load(ivNobleMedal, adornment.getNobleIcon());
            } else {
                ivNobleMedal.setVisibility(View.GONE);
            }
        } else {
            ivAvatarFrame.setImageResource(0);
            ivNobleMedal.setVisibility(View.GONE);
        }

        if (customMsgUserInfo.getTuHaoDetail() != null) {
            layoutRichLevel.setVisibility(View.VISIBLE);
            // A level of 12 gives "LV12", drawn with fake bold.
            tvRichLevel.setText(MessageFormat.format("LV{0}", customMsgUserInfo.getTuHaoDetail().getLevel()));
            tvRichLevel.getPaint().setFakeBoldText(true);
            try {
                // An empty color falls back to white, and a color string that Color.parseColor
                // rejects is caught and also gives white.
                tvRichLevel.setTextColor(Color.parseColor(TextUtils.isEmpty(customMsgUserInfo.getTuHaoDetail().getColor()) ? "#FFFFFF" : customMsgUserInfo.getTuHaoDetail().getColor()));
            } catch (IllegalArgumentException e) {
                tvRichLevel.setTextColor(Color.parseColor("#FFFFFF"));
            }
            GlideUtil.loadRoundImage(customMsgUserInfo.getTuHaoDetail().getBgImg(), ivRichBg, ScreenUtil.getPxByDp(6f));
            GlideUtil.load(ivRichLogo, customMsgUserInfo.getTuHaoDetail().getImg());
        } else {
            layoutRichLevel.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the badge and decoration views for rows that have no usable user info.
     */
    private void setNull() {
        tvUserRole.setVisibility(View.GONE);
        ivAvatarFrame.setImageResource(0);
        ivNobleMedal.setVisibility(View.GONE);
        tvRankingRich.setVisibility(View.GONE);
        tvRankingCharm.setVisibility(View.GONE);
        tvNewUserTab.setVisibility(View.GONE);
    }
}

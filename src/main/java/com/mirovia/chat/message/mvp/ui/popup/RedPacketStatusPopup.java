/*
 * Shows the result of opening a red packet: the sender, then an amount, a status message or the
 * audience requirement, plus actions. The constructor binds the views and fills them in one pass,
 * so all content is fixed at creation. initView picks one display case from getRedPacketStatus,
 * falls back to the amount, and switches the actions for the goldPig type. Each action dismisses
 * the popup before it navigates or calls the StatusCallBack.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.SDKTextUtils;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.gift.GiftItem;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.message.R;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgRedPacketData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.def.RedPacketStatus;

import java.io.File;
import java.text.MessageFormat;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class RedPacketStatusPopup extends BasePopupWindow {

    /**
     * Package-visible view fields bound in bindView; initView relies on them already being set.
     */
    ImageView mIvRedPacketBg;
    ImageView mIvRedPacketHead;
    TextView mTvRedPacketFrom;
    TextView mTvRedPacketStateTips;
    TextView mTvRedPacketGold;
    TextView mTvRedPacketTips;
    TextView mTvRedPacketViewDetail;
    Button mBtnSendGift;

    /**
     * Optional, and it can be set after construction because the send button reads it only when
     * pressed. For packets that are not goldPig, a null callback makes the press only close the
     * popup.
     */
    private StatusCallBack callBack;

    public interface StatusCallBack {
        void onClickSend();
    }

    public void setCallBack(StatusCallBack callBack) {
        this.callBack = callBack;
    }

    public RedPacketStatusPopup(Context context, CustomMsgRedPacketData msgData) {
        super(context);
        bindView();
        // bindView must run first because initView writes to the bound fields immediately.
        initView(context, msgData);
    }


    private void initView(Context context, CustomMsgRedPacketData msgData) {

        // Uses the same background lookup as the grab popup: the gift with id 9999 in list 1,
        // loaded only when its svga path names an existing file.
        List<GiftItem> giftList = CommonConfigService.getGiftList(context, 1);
        if (giftList != null) {
            String imageUrl = "";
            for (GiftItem item : giftList) {
                if (TextUtils.equals(item.getId(), "9999")) {
                    imageUrl = item.getSvgaPath();
                    break;
                }
            }
            if (!TextUtils.isEmpty(imageUrl)) {
                File file = new File(imageUrl);
                if (file.exists()) {
                    GlideUtil.load(mIvRedPacketBg, imageUrl);
                }
            }

        }

        GlideUtil.loadRoundImage(msgData.getSendAvatarUrl(), mIvRedPacketHead, ArmsUtils.dip2px(context, 8));

        if (!TextUtils.isEmpty(msgData.getRedPackageName())) {
            mTvRedPacketFrom.setText(msgData.getRedPackageName());
        } else {
            mTvRedPacketFrom.setText(MessageFormat.format(context.getString(R.string.red_packet_someone), msgData.getSenderName()));
        }

        // 红包状态
        mTvRedPacketTips.setText(msgData.getRedPackageTips());
        // The tips text is set before this chain but stays visible only in the final amount case;
        // every other case hides it. The checks run in order, so a status match takes priority
        // over the amount check.
        if (msgData.getRedPacketStatus() == RedPacketStatus.NON_CONFORMITY) {
            // Leaves the state tip to setRedPacketType, which hides it when no requirement text
            // applies.
            setRedPacketType(msgData.getRedType(), msgData.getSex());
            mTvRedPacketTips.setVisibility(View.GONE);
        } else if (msgData.getRedPacketStatus() == RedPacketStatus.ROBBED) { // 手慢了
            mTvRedPacketStateTips.setText(R.string.tips_red_packet_nothing);
            mTvRedPacketStateTips.setVisibility(View.VISIBLE);
            mTvRedPacketTips.setVisibility(View.GONE);
        } else if (msgData.getRedPacketStatus() == RedPacketStatus.GOLD_PIG_EXPIRED) {
            // Shows the same text as ROBBED.
            mTvRedPacketStateTips.setText(R.string.tips_red_packet_nothing);
            mTvRedPacketStateTips.setVisibility(View.VISIBLE);
            mTvRedPacketTips.setVisibility(View.GONE);
        } else if (msgData.getRedPacketStatus() == RedPacketStatus.EXPIRED) { // 红包过期
            mTvRedPacketStateTips.setText(R.string.tips_red_packet_expired);
            mTvRedPacketStateTips.setVisibility(View.VISIBLE);
            mTvRedPacketTips.setVisibility(View.GONE);
        } else if (msgData.getRedPacketStatus() == RedPacketStatus.NOT_ARRIVED) {
            // Shows the same text as EXPIRED.
            mTvRedPacketStateTips.setText(R.string.tips_red_packet_expired);
            mTvRedPacketStateTips.setVisibility(View.VISIBLE);
            mTvRedPacketTips.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(msgData.getAmount())) { // 已领取 无数据返回异常
            // Reached for any other status that has an empty or null amount; it shows the received
            // message in place of an amount.
            mTvRedPacketStateTips.setText(R.string.tips_red_packet_status_received);
            mTvRedPacketStateTips.setVisibility(View.VISIBLE);
            mTvRedPacketTips.setVisibility(View.GONE);
        } else {
            // Only this case fills mTvRedPacketGold, passing the amount, the gold unit string and
            // the sizes 46 and 16 to SDKTextUtils. In the other cases the view keeps its layout
            // content.
            int goldOffSetSize = 46;
            SDKTextUtils.setTextSize(mTvRedPacketGold, msgData.getAmount(), goldOffSetSize, context.getString(R.string.gold), 16);
            mTvRedPacketStateTips.setVisibility(View.GONE);
            mTvRedPacketTips.setVisibility(View.VISIBLE);
        }

        // For goldPig packets the separate detail link is hidden, and the send button takes over
        // its role under the view-detail label.
        if (TextUtils.equals("goldPig", msgData.getRedType())) {
            mTvRedPacketViewDetail.setVisibility(View.GONE);
            mBtnSendGift.setText(R.string.red_packet_view_detail);
        }

        // Each click handler here dismisses the popup before navigating or calling back. The
        // avatar opens the sender's profile with redPacketStatus as the source tag.
        mIvRedPacketHead.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RedPacketStatusPopup.this.dismiss();
                RouterHelper.jumpUserDetailsActivity(context, msgData.getSenderId(), msgData.getSendAvatarUrl(), "", "redPacketStatus");
            }
        });
        mBtnSendGift.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RedPacketStatusPopup.this.dismiss();
                // goldPig opens the gold pig detail by group id and packet id. Every other type
                // calls the StatusCallBack when one is set.
                if (TextUtils.equals("goldPig", msgData.getRedType())) {
                    RouterHelper.jumpGoldPigRedPacketDetailActivity(context, msgData.getGroupId(), msgData.getRedId());
                } else {
                    if (callBack != null) callBack.onClickSend();
                }
            }
        });
        mTvRedPacketViewDetail.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RedPacketStatusPopup.this.dismiss();
                // Opens the packet detail with the packet id plus the sender's avatar, name and
                // id.
                RouterHelper.jumpRedPacketDetailActivity(context, msgData.getRedId(), msgData.getSendAvatarUrl(), msgData.getSenderName(), msgData.getSenderId());
            }
        });
    }

    /**
     * Unlike the grab popup, follow and unknown types have no default case. Any sex other than
     * male or female returns 0, which hides the tip. A null sex counts as "unlimited", the
     * payload's default.
     */
    private int getRedPacketTypePopUps(String target, String sex) {
        int res_id = 0;
        // Setting the default before the switches keeps a null sex from throwing
        // NullPointerException. For follow and unknown types, unlimited then matches no case and
        // the result stays 0. Example: follow with unlimited returns 0, so a NON_CONFORMITY packet
        // shows no state tip.
        if (sex == null) sex = "unlimited";
        if (TextUtils.equals(target, "group")) { // 群红包
            switch (sex) {
                case "male":
                    res_id = R.string.redpacket_tips_only_group_man;
                    break;
                case "female":
                    res_id = R.string.redpacket_tips_only_group_woman;
                    break;
                default:
                    res_id = R.string.redpacket_tips_only_group;
                    break;
            }
        } else if (TextUtils.equals(target, "reality")) { // 附近红包
            switch (sex) {
                case "male":
                    res_id = R.string.redpacket_tips_only_real_man;
                    break;
                case "female":
                    res_id = R.string.redpacket_tips_only_real_woman;
                    break;
                default:
                    res_id = R.string.redpacket_tips_only_real;
                    break;
            }
        } else if (TextUtils.equals(target, "follow")) {
            switch (sex) {
                case "male":
                    res_id = R.string.redpacket_tips_only_man;
                    break;
                case "female":
                    res_id = R.string.redpacket_tips_only_woman;
                    break;

            }
        } else {
            switch (sex) {
                case "male":
                    res_id = R.string.redpacket_tips_only_man;
                    break;
                case "female":
                    res_id = R.string.redpacket_tips_only_woman;
                    break;
            }
        }
        return res_id;
    }

    /**
     * Writes to mTvRedPacketStateTips, the same view that the status messages use. initView calls
     * it only in the NON_CONFORMITY case, where no status text competes for that view.
     */
    private void setRedPacketType(String redType, String sex) {
        int res_id = getRedPacketTypePopUps(redType, sex);
        if (res_id == 0) {
            mTvRedPacketStateTips.setVisibility(View.GONE);
        } else {
            mTvRedPacketStateTips.setVisibility(View.VISIBLE);
            mTvRedPacketStateTips.setText(res_id);
        }
    }

    private void bindView() {
        mIvRedPacketBg = findViewById(R.id.ivRedPacketBg);
        mIvRedPacketHead = findViewById(R.id.ivRedPacketHead);
        mTvRedPacketFrom = findViewById(R.id.tvRedPacketFrom);
        mTvRedPacketStateTips = findViewById(R.id.tvRedPacketStateTips);
        mTvRedPacketGold = findViewById(R.id.tvRedPacketGold);
        mTvRedPacketTips = findViewById(R.id.tvRedPacketTips);
        mTvRedPacketViewDetail = findViewById(R.id.tvRedPacketViewDetail);
        mBtnSendGift = findViewById(R.id.btnSendGift);

        // Bold is set on the paint, so it applies to whatever text the view shows later.
        mTvRedPacketStateTips.getPaint().setFakeBoldText(true);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_red_packet_status);
    }
}

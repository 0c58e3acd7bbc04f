/*
 * Renders a custom gift message from CustomMsgGiftData: the gift icon, an optional source label, a
 * giver line, name, count, coin value and a send button. layoutVariableViews picks the bubble,
 * reorders the icon frame and info column by side, and fills the texts. For received messages
 * only, it then rewrites the send button, tvName and sometimes the giver line, depending on chat
 * type and whether the giver is the logged-in user. The reordering detaches and re-adds views that
 * initVariableViews found, so that method must run first.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.text.MessageFormat;

public class MessageCustomGiftHolder extends MessageContentHolder {

    private LinearLayout layoutGift;
    private FrameLayout flGiftIcon;
    private TextView tvGiftFrom;
    private ImageView ivGiftIcon;
    private LinearLayout layoutGiftInfo;
    private TextView tvReceiverName,tvGiftName,tvGiftNum,tvGiftCoin,tvSend,tvName;

    public MessageCustomGiftHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_custom_gift;
    }

    @Override
    public void initVariableViews() {
        layoutGift = rootView.findViewById(R.id.layoutGift);
        flGiftIcon = rootView.findViewById(R.id.flGiftIcon);
        tvGiftFrom = rootView.findViewById(R.id.tvGiftFrom);
        ivGiftIcon = rootView.findViewById(R.id.ivGiftIcon);

        layoutGiftInfo = rootView.findViewById(R.id.layoutGiftInfo);
        tvReceiverName = rootView.findViewById(R.id.tvReceiverName);
        tvGiftName = rootView.findViewById(R.id.tvGiftName);
        tvGiftNum = rootView.findViewById(R.id.tvGiftNum);
        tvGiftCoin = rootView.findViewById(R.id.tvGiftCoin);
        tvSend = rootView.findViewById(R.id.tvSend);
        tvName = rootView.findViewById(R.id.tv_name);
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, final int position) {
        // Set before the null check so a message without extra data still gets the plain gift
        // bubble; once the trans flag is known it is replaced below.
        msgContentFrame.setBackgroundResource(msg.isSelf() ? R.drawable.chat_bubble_myself_gift : R.drawable.chat_bubble_other_gift);
        if (msg.getExtraData() == null) {
            return;
        }

        CustomMsgGiftData data = (CustomMsgGiftData)msg.getExtraData();
        // A tap hands the clicked view, adapter position and message to the listener when one is
        // set, then records the click for analytics.
        msgContentFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null){
                    onItemClickListener.onMessageGiftClick(v,position,msg);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        if(data.isTransGift){
            msgContentFrame.setBackgroundResource(msg.isSelf() ? R.drawable.chat_bubble_myself_gift_trans : R.drawable.chat_bubble_other_gift_trans);
        }else{
            msgContentFrame.setBackgroundResource(msg.isSelf() ? R.drawable.chat_bubble_myself_gift : R.drawable.chat_bubble_other_gift);
        }
        // This params object is mutated in place below: its gravity puts the label at the start
        // for own messages and at the end otherwise.
        FrameLayout.LayoutParams labelParams = (FrameLayout.LayoutParams) tvGiftFrom.getLayoutParams();
        // Children are re-added in side-specific order. Own messages put the icon frame first and
        // end-align the info with 8dp right padding; received ones put the info first and
        // start-align it with 8dp left padding.
        layoutGift.removeAllViews();
        if(msg.isSelf()){
            layoutGift.addView(flGiftIcon);
            layoutGift.addView(layoutGiftInfo);
            layoutGiftInfo.setGravity(Gravity.END);
            layoutGiftInfo.setPadding(0,0, ScreenUtil.getPxByDp(8),0);
            // Own messages get the continue_send button and the fixed "TA" name text; for received
            // messages the branches at the end set these instead.
            tvSend.setBackgroundResource(R.drawable.shape_gift_continue);
            tvSend.setTextColor(Color.parseColor("#FF49A1"));
            tvSend.setText(R.string.continue_send);

            tvName.setText("TA");
            labelParams.gravity = Gravity.START;
        }else{
            layoutGift.addView(layoutGiftInfo);
            layoutGift.addView(flGiftIcon);
            layoutGiftInfo.setGravity(Gravity.START);
            layoutGiftInfo.setPadding(ScreenUtil.getPxByDp(8),0,0,0);
            labelParams.gravity = Gravity.END;
        }


        // The source label shows only for the three known source keys, each with its own string
        // and a side-specific background; an empty or unknown key hides it.
        if(TextUtils.isEmpty(data.from)){
            tvGiftFrom.setVisibility(View.GONE);
        }else if(TextUtils.equals(data.from,"manghe")){
            tvGiftFrom.setText(R.string.from_black_box);
            tvGiftFrom.setBackgroundResource(msg.isSelf() ? R.drawable.msg_gift_from_label_self_bg : R.drawable.msg_gift_from_label_other_bg);
            tvGiftFrom.setVisibility(View.VISIBLE);
        }else if(TextUtils.equals(data.from,"pickGirl")){
            tvGiftFrom.setText(R.string.from_are_the_one);
            tvGiftFrom.setBackgroundResource(msg.isSelf() ? R.drawable.msg_gift_from_label_self_bg : R.drawable.msg_gift_from_label_other_bg);
            tvGiftFrom.setVisibility(View.VISIBLE);
        }else if(TextUtils.equals(data.from,"seal")){
            tvGiftFrom.setText(R.string.from_seal);
            tvGiftFrom.setBackgroundResource(msg.isSelf() ? R.drawable.msg_gift_from_label_self_bg : R.drawable.msg_gift_from_label_other_bg);
            tvGiftFrom.setVisibility(View.VISIBLE);
        }else{
            tvGiftFrom.setVisibility(View.GONE);
        }
        // A local drawable id takes priority over the URL; only a res of 0 triggers an image load.
        if(data.res != 0){
            ivGiftIcon.setImageResource(data.res);
        }else {
            GlideEngine.loadImage(ivGiftIcon,data.url);
        }
        // giveTitle is shown as is when present. Otherwise giveName is appended in orange after
        // the msg_gift_give pattern, formatted in grey with an empty argument. If both are empty,
        // the text is left unchanged.
        if(!TextUtils.isEmpty(data.giveTitle)){
            tvReceiverName.setText(data.giveTitle);
        }else if(!TextUtils.isEmpty(data.giveName)){
            SpanUtils.with(tvReceiverName)
                    .append(MessageFormat.format(TUIKit.getAppContext().getString(R.string.msg_gift_give), ""))
                    .setForegroundColor(Color.parseColor("#999999"))
                    .append(data.giveName)
                    .setForegroundColor(Color.parseColor("#ff7b3e"))
                    .create();
        }
        tvGiftName.setText(data.giftName);
        tvGiftNum.setText(MessageFormat.format("×{0}",data.nums));
        // The coin part is written only for a non-empty gold value: the amount and the
        // gift_gold_coin string inside full-width parentheses.
        if(!TextUtils.isEmpty(data.gold)){
            tvGiftCoin.setText(MessageFormat.format("（{0}{1}）",data.gold, TUIKit.getAppContext().getString(R.string.gift_gold_coin)));
        }
        // Own messages are finished here; everything below applies only to received messages.
        if(msg.isSelf()){
            return;
        }
        // One-to-one chat: the button offers return_send. If the giver id matches the logged-in
        // user, the giver line is overwritten with plain msg_gift_give text naming the you string,
        // which drops any spans set above.
        if(!msg.isGroup()){
            tvSend.setBackgroundResource(R.drawable.shape_gift_continue);
            tvSend.setTextColor(Color.parseColor("#FF49A1"));
            tvSend.setText(R.string.return_send);

            tvName.setText("你");

            if(TextUtils.equals(data.give_user_id, V2TIMManager.getInstance().getLoginUser())){
                tvReceiverName.setText(MessageFormat.format(TUIKit.getAppContext().getString(R.string.msg_gift_give),
                        TUIKit.getAppContext().getString(R.string.you)));
            }
        }else{
            // Group chat: if the logged-in user is the giver, the button offers return_send and
            // the giver line is rebuilt with the you string in orange. Any other giver gets
            // gift_send and the "TA" name text. The button background and colour are the same in
            // every branch; only the text differs.
            if(TextUtils.equals(data.give_user_id, V2TIMManager.getInstance().getLoginUser())){
                tvSend.setBackgroundResource(R.drawable.shape_gift_continue);
                tvSend.setTextColor(Color.parseColor("#FF49A1"));
                tvSend.setText(R.string.return_send);

                tvName.setText("你");
                SpanUtils.with(tvReceiverName)
                        .append(MessageFormat.format(TUIKit.getAppContext().getString(R.string.msg_gift_give), ""))
                        .setForegroundColor(Color.parseColor("#999999"))
                        .append(TUIKit.getAppContext().getString(R.string.you))
                        .setForegroundColor(Color.parseColor("#ff7b3e"))
                        .create();
            }else{
                tvSend.setBackgroundResource(R.drawable.shape_gift_continue);
                tvSend.setTextColor(Color.parseColor("#FF49A1"));
                tvSend.setText(R.string.gift_send);

                tvName.setText("TA");
            }
        }

    }

    @Override
    public void layoutContentTextColor(String msg) {

    }
}

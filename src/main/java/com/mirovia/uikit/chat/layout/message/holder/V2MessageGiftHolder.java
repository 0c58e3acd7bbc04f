/*
 * Shows a gift message in a gift-styled bubble: receiver, gift name with count, price in gold,
 * gift icon and an optional source tag. All of these are read from the CustomMsgGiftData in the
 * message's extra data. Tapping the bubble passes the message and its gift data to the adapter's
 * listener.
 */
package com.mirovia.uikit.chat.layout.message.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.live.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.text.MessageFormat;

public class V2MessageGiftHolder extends V2MessageContentHolder {

    TextView tvGiftReceiver;
    TextView tvGiftText;
    TextView tvGiftPrice;
    ImageView ivGiftIcon;
    TextView tvResource;

    public V2MessageGiftHolder(View itemView) {
        super(itemView);
        tvGiftReceiver = itemView.findViewById(R.id.tvGiftReceiver);
        tvGiftText = itemView.findViewById(R.id.tvGiftText);
        tvGiftPrice = itemView.findViewById(R.id.tvGiftPrice);
        ivGiftIcon = itemView.findViewById(R.id.ivGiftIcon);
        tvResource = itemView.findViewById(R.id.tvResource);
    }

    @Override
    public int getContentLayout() {
        return R.layout.live_msg_item_content_gift;
    }

    @Override
    public void onBindContentViews(MessageInfo msg, int position) {
        // The background is set on every bind because the adapter clears it when the holder is
        // recycled.
        layoutMsgContent.setBackgroundResource(R.drawable.bubble_message_gift);
        // The cast requires type 4354 messages to carry CustomMsgGiftData as their extra data.
        CustomMsgGiftData msgGiftData = (CustomMsgGiftData) msg.getExtraData();
        layoutMsgContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The position and gift data passed here are the ones captured at this bind.
                    onItemClickListener.onMessageGiftClick(view, position, msg, msgGiftData);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        tvGiftReceiver.setText(MessageFormat.format("{0} {1}", tvGiftText.getResources().getString(R.string.send_to), msgGiftData.giveName));
        // For giftName Rose and nums 3, the line reads "Rose x3".
        tvGiftText.setText(MessageFormat.format("{0} x{1}", msgGiftData.giftName, msgGiftData.nums));
        // The gold amount is followed directly by the gold string, with no space between them.
        tvGiftPrice.setText(MessageFormat.format("{0}{1}", msgGiftData.gold, tvGiftPrice.getResources().getString(R.string.gold)));
        GlideUtil.loadRoundImage(msgGiftData.url, ivGiftIcon, ScreenUtil.getPxByDp(2F));

        // The from value picks the source tag: manghe, backpack and privilege each set their own
        // text, and privilege also uses its own background. Any other value, empty or null
        // included, hides the tag so a recycled row loses the previous one.
        if(!TextUtils.isEmpty(msgGiftData.from) && TextUtils.equals(msgGiftData.from, "manghe")) {
            tvResource.setVisibility(View.VISIBLE);
            tvResource.setText(R.string.from_black_box);
            tvResource.setBackgroundResource(R.drawable.bg_live_room_gift_source);
        } else if(!TextUtils.isEmpty(msgGiftData.from) && TextUtils.equals(msgGiftData.from, "backpack")) {
            tvResource.setVisibility(View.VISIBLE);
            tvResource.setText(R.string.from_backpack);
            tvResource.setBackgroundResource(R.drawable.bg_live_room_gift_source);
        } else if(!TextUtils.isEmpty(msgGiftData.from) && TextUtils.equals(msgGiftData.from, "privilege")) {
            tvResource.setVisibility(View.VISIBLE);
            tvResource.setText(R.string.from_privilege);
            tvResource.setBackgroundResource(R.drawable.bg_live_room_gift_source_privilege);
        } else {
            tvResource.setVisibility(View.GONE);
        }
    }
}

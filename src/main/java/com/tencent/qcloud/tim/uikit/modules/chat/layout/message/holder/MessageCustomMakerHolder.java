/*
 * Renders a custom message whose extra data is a CustomMsgMakerData: its text, with emoji
 * handling, plus an icon picked by whether the data is a CustomMsgMakerTopData and whether the
 * message is the user's own. getVariableLayout supplies the layout and initVariableViews looks up
 * the two views. layoutVariableViews then binds one message. It routes click and long-click on the
 * content frame to the shared item listener, applies font size and colour from the global
 * MessageLayoutUI properties, and places the icon on the side opposite to its default for own
 * messages.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgMakerData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgMakerTopData;

public class MessageCustomMakerHolder extends MessageContentHolder {

    private ImageView ivMakerIcon;
    private TextView tvMsgBody;

    public MessageCustomMakerHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_custom_maker;
    }

    @Override
    public void initVariableViews() {
        ivMakerIcon = rootView.findViewById(R.id.ivMakerIcon);
        tvMsgBody = rootView.findViewById(R.id.tvMsgBody);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // With no extra data nothing below runs, so a reused holder keeps the previous message's
        // text, icon and listeners.
        if (msg.getExtraData() == null) {
            return;
        }
        // The listeners are replaced on every bind, so the captured position and msg always belong
        // to the row now shown; each click is also reported to the analytics helper.
        msgContentFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageClick(v, position, msg);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        msgContentFrame.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    // Returning true consumes the long press.
                    onItemClickListener.onMessageLongClick(v, position, msg);
                }
                // 消费该事件，避免弹出扩展条目
                return true;
            }
        });

        // A zero from the properties means unset, so only a non-zero font size or colour overrides
        // the layout's defaults. Own messages take the right-side colour and others the left-side
        // colour.
        if (MessageLayoutUI.Properties.getInstance().getChatContextFontSize() != 0) {
            tvMsgBody.setTextSize(MessageLayoutUI.Properties.getInstance().getChatContextFontSize());
        }
        if (msg.isSelf()) {
            if (MessageLayoutUI.Properties.getInstance().getRightChatContentFontColor() != 0) {
                tvMsgBody.setTextColor(MessageLayoutUI.Properties.getInstance().getRightChatContentFontColor());
            }
        } else {
            if (MessageLayoutUI.Properties.getInstance().getLeftChatContentFontColor() != 0) {
                tvMsgBody.setTextColor(MessageLayoutUI.Properties.getInstance().getLeftChatContentFontColor());
            }
        }

        // The cast throws ClassCastException if the extra data is of any other type.
        CustomMsgMakerData extraData = (CustomMsgMakerData) msg.getExtraData();
        FaceManager.handlerEmojiText(tvMsgBody, extraData.text, false);
        if (extraData instanceof CustomMsgMakerTopData) {
            ivMakerIcon.setImageResource(msg.isSelf() ? R.drawable.msg_maker_top_myself : R.drawable.msg_maker_top_other);
        } else {
            ivMakerIcon.setImageResource(msg.isSelf() ? R.drawable.msg_maker_private_myself : R.drawable.msg_maker_private_other);
        }

        FrameLayout.LayoutParams paramsIcon = (FrameLayout.LayoutParams) ivMakerIcon.getLayoutParams();
        // The params object is changed in place, with no setLayoutParams call: own messages pin
        // the icon to START and others to END.
        paramsIcon.gravity = msg.isSelf() ? Gravity.START : Gravity.END;
    }

    @Override
    public void layoutContentTextColor(String chatContentTextColor) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on a string it cannot parse.
        tvMsgBody.setTextColor(Color.parseColor(chatContentTextColor));
    }

}

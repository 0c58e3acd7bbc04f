/*
 * Renders a custom car-gift message from CustomMsgCarData: the car image, a giver line, the car
 * name and count, plus an avatar in group chats. initVariableViews binds the five views and
 * layoutVariableViews fills them for each message.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgCarData;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.text.MessageFormat;

public class MessageCustomCarHolder extends MessageContentHolder {

    private ImageView ivGiftIcon;
    private TextView tvReceiverName,tvGiftName,tvGiftNum;
    private ImageView ivReceiverIcon;

    public MessageCustomCarHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_custom_car;
    }

    @Override
    public void initVariableViews() {
        ivGiftIcon = rootView.findViewById(R.id.ivGiftIcon);
        tvReceiverName = rootView.findViewById(R.id.tvReceiverName);
        tvGiftName = rootView.findViewById(R.id.tvGiftName);
        tvGiftNum = rootView.findViewById(R.id.tvGiftNum);
        ivReceiverIcon = rootView.findViewById(R.id.ivReceiverAvatar);
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, final int position) {
        // The bubble drawable is chosen by side before the null check, so a message without extra
        // data still gets the gift bubble.
        msgContentFrame.setBackgroundResource(msg.isSelf() ? R.drawable.chat_bubble_myself_gift : R.drawable.chat_bubble_other_gift);
        if (msg.getExtraData() == null) {
            return;
        }
        CustomMsgCarData data = (CustomMsgCarData)msg.getExtraData();
        GlideEngine.loadImage(ivGiftIcon,data.getCarImg());
        // The msg_gift_give resource is used as a MessageFormat pattern, with the nickname as its
        // argument.
        tvReceiverName.setText(MessageFormat.format(TUIKit.getAppContext().getString(R.string.msg_gift_give),data.getNickname()));
        tvGiftName.setText(data.getCarName());
        // The count follows a literal x, so num 3 shows "x3".
        tvGiftNum.setText(MessageFormat.format("x{0}",data.getNum()));
        // The avatar appears only in group chats; in one-to-one chats it is hidden and no image is
        // requested.
        ivReceiverIcon.setVisibility(msg.isGroup() ? View.VISIBLE : View.GONE);
        if(msg.isGroup()){
            GlideEngine.loadCornerImage(ivReceiverIcon,data.getAvatar(), ScreenUtil.getPxByDp(8));
        }

    }

    @Override
    public void layoutContentTextColor(String msg) {

    }
}

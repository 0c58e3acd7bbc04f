/*
 * Shows a text message body with emoji handling. When the message also carries @-mention data, it
 * replaces that text with a copy in which each mentioned name is colored.
 */
package com.mirovia.uikit.chat.layout.message.holder;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.mirovia.live.R;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgAboutUser;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgMakerAitData;

public class V2MessageCustomTextHolder extends V2MessageContentHolder {

    private TextView tvMsgBody;

    public V2MessageCustomTextHolder(View itemView) {
        super(itemView);
        tvMsgBody = itemView.findViewById(R.id.tvMsgBody);
    }

    @Override
    public int getContentLayout() {
        return R.layout.live_msg_item_content_text;
    }

    @Override
    public void onBindContentViews(MessageInfo msg, int position) {
        layoutMsgContent.setBackgroundResource(R.drawable.bubble_message);

        // The emoji-rendered text from getExtra is shown first; the mention branch below
        // overwrites it only when mention data and text are both present.
        if(msg.getExtra() != null) {
            FaceManager.handlerEmojiText(tvMsgBody, msg.getExtra().toString(), false);
        }
        if(msg.getExtraData() != null && msg.getExtraData() instanceof CustomMsgMakerAitData) {
            CustomMsgMakerAitData aitData = (CustomMsgMakerAitData)msg.getExtraData();
            if (aitData.aceTex != null && !TextUtils.isEmpty(aitData.text)) {
                //文本消息包含@，需要高亮显示
                SpannableStringBuilder builder = new SpannableStringBuilder(aitData.text);
                for (CustomMsgAboutUser aboutUser : aitData.aceTex) {
                    int start = aitData.text.indexOf("@" + aboutUser.getName() + '\u2005');
                    if(start < 0) {
                        continue;
                    }
                    int end = start + aboutUser.getName().length() + 1;
                    // SPAN_EXCLUSIVE_INCLUSIVE extends the color to any text later inserted at the
                    // span's end.
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0B7EDC")), start, end,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                tvMsgBody.setText(builder);
            }
        }
    }
}

/*
 * Renders a web link card from CustomMsgWebData, showing an icon, a title and a description.
 * layoutVariableViews binds the views found in initVariableViews. It also sets a click listener on
 * the content frame that passes the bind position and the web data to
 * onItemClickListener.onMessageWebClick.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgWebData;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

public class MessageCustomWebHolder extends MessageContentHolder {
    private ImageView ivWebIcon;
    private TextView tvWebTitle;
    private TextView tvWebDesc;

    public MessageCustomWebHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_custom_web;
    }

    @Override
    public void layoutContentTextColor(String color) {

    }

    @Override
    public void initVariableViews() {
        ivWebIcon = rootView.findViewById(R.id.ivWebIcon);
        tvWebTitle = rootView.findViewById(R.id.tvWebTitle);
        tvWebDesc = rootView.findViewById(R.id.tvWebDesc);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, final int position) {
        // This return comes before the click listener is set, so a message without extra data gets
        // no new listener in this bind.
        if (msg.getExtraData() == null) {
            return;
        }
        // The extra data must be a CustomMsgWebData, or this cast throws ClassCastException.
        CustomMsgWebData msgWebData = (CustomMsgWebData) msg.getExtraData();
        msgContentFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageWebClick(v, position, msgWebData);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);


            }
        });

        // An empty URL shows the ic_photo resource instead. The 4dp corner radius is converted to
        // pixels for the screen.
        if (!TextUtils.isEmpty(msgWebData.getImgUrl())) {
            GlideEngine.loadCornerImage(ivWebIcon, msgWebData.getImgUrl(), ScreenUtil.getPxByDp(4f));
        } else {
            ivWebIcon.setImageResource(R.drawable.ic_photo);
        }

        // An empty title or description leaves that view's current text in place.
        if (!TextUtils.isEmpty(msgWebData.getTitle())) {
            tvWebTitle.setText(msgWebData.getTitle());
        }

        if (!TextUtils.isEmpty(msgWebData.getDesc())) {
            tvWebDesc.setText(msgWebData.getDesc());
        }
    }
}

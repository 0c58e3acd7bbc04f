/*
 * Renders an image card message with a picture, title, content and an optional confirm button. It
 * wires a single click target that forwards the card's data, link and type to the item click
 * listener. layoutViews runs the parent binding first, then reads the card payload from the
 * message's extra data. The button note text decides whether the button or the image is the click
 * target.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomCursorData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgImageCardData;

public class MessageCardImageHolder extends MessageEmptyHolder {
    private ImageView ivImage;
    private TextView tvTitle;
    private TextView tvContent;
    private View line;
    private Button btnConfirm;

    public MessageCardImageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_card_image;
    }

    @Override
    public void initVariableViews() {
        ivImage = rootView.findViewById(R.id.iv_image);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvContent = rootView.findViewById(R.id.tv_content);
        line = rootView.findViewById(R.id.line);
        btnConfirm = rootView.findViewById(R.id.btn_confirm);
    }

    @Override
    public void layoutViews(final MessageInfo msg, int position) {
        super.layoutViews(msg, position);
        // Returns right after the parent binding when there is no payload, leaving the card views
        // with whatever the previous bind set.
        if (msg.getExtraData() == null) {
            return;
        }
        // The extra data must be a CustomMsgImageCardData here; any other type makes this cast
        // throw ClassCastException.
        final CustomMsgImageCardData msgImageCardData = (CustomMsgImageCardData) msg.getExtraData();
        GlideUtil.loadCenterCropImage(ivImage, msgImageCardData.getImage());
        tvTitle.setText(msgImageCardData.getTitle());
        tvContent.setText(msgImageCardData.getContent());

        // Both listeners are dropped before branching, so that per bind at most one of the image
        // or the button is clickable: the image when the note is empty, the button otherwise.
        ivImage.setOnClickListener(null);
        btnConfirm.setOnClickListener(null);
        if (TextUtils.isEmpty(msgImageCardData.getBtnNote())) {
            line.setVisibility(View.GONE);
            btnConfirm.setVisibility(View.GONE);

            // Listeners from an earlier bind are cleared above, so a recycled view whose new card
            // has no link stays without a click.
            if (onItemClickListener != null && !TextUtils.isEmpty(msgImageCardData.getLink())) {
                ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap builds a fresh CustomCursorData from the card and hands it to
                        // onMessageTextClick before the analytics call records the click.
                        CustomCursorData data = new CustomCursorData();
                        data.data = msgImageCardData.getData();
                        data.link = msgImageCardData.getLink();
                        data.type = msgImageCardData.getType();
                        onItemClickListener.onMessageTextClick(msg, data);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }


        } else {
            line.setVisibility(View.VISIBLE);
            btnConfirm.setVisibility(View.VISIBLE);
            btnConfirm.setText(msgImageCardData.getBtnNote());

            // The button gets a listener only when a link exists; with a note but no link it is
            // shown yet does nothing on tap.
            if (onItemClickListener != null && !TextUtils.isEmpty(msgImageCardData.getLink())) {
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same payload as the image click path: data, link and type copied from
                        // the card into a new CustomCursorData.
                        CustomCursorData data = new CustomCursorData();
                        data.data = msgImageCardData.getData();
                        data.link = msgImageCardData.getLink();
                        data.type = msgImageCardData.getType();
                        onItemClickListener.onMessageTextClick(msg, data);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }


        }
    }
}

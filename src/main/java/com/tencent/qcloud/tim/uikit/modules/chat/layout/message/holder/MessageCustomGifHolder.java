/*
 * Shows a custom GIF message in the shared image layout. The image is sized from the width and
 * height in CustomMsgGifData, then loads the GIF URL, else the WebP URL, else a placeholder. The
 * layout's video play button is hidden.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGifData;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

/**
 * Gif消息显示
 */
public class MessageCustomGifHolder extends MessageContentHolder {

    /**
     * Length of the longer displayed side, in pixels as LayoutParams takes them.
     */
    private static final int DEFAULT_MAX_SIZE = 300;

    private ImageView contentImage;
    private ImageView videoPlayBtn;
    private TextView videoDurationText;

    public MessageCustomGifHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_image;
    }

    @Override
    public void initVariableViews() {
        contentImage = rootView.findViewById(R.id.content_image_iv);
        videoPlayBtn = rootView.findViewById(R.id.video_play_btn);
        videoDurationText = rootView.findViewById(R.id.video_duration_tv);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        msgContentFrame.setBackground(null);
        if (msg.getExtraData() == null) {
            return;
        }
        videoPlayBtn.setVisibility(View.GONE);
        CustomMsgGifData data = (CustomMsgGifData)msg.getExtraData();
        // The existing params object is resized in place and set back on the view, so it lays out
        // at the new size.
        contentImage.setLayoutParams(getImageParams(contentImage.getLayoutParams(), data.getW(),data.getH()));
        // Loading prefers the GIF URL, falls back to WebP, and shows the ic_photo drawable when
        // both are empty; either URL gets 2dp rounded corners.
        if(!TextUtils.isEmpty(data.getGif())){
            GlideEngine.loadCornerImage(contentImage,data.getGif(), ScreenUtil.getPxByDp(2));
        }else if(!TextUtils.isEmpty(data.getWebp())){
            GlideEngine.loadCornerImage(contentImage,data.getWebp(), ScreenUtil.getPxByDp(2));
        }else{
            contentImage.setImageResource(R.drawable.ic_photo);
        }
    }

    @Override
    public void layoutContentTextColor(String colorString) {}

    /**
     * Scales the longer side to DEFAULT_MAX_SIZE and the other side in proportion with integer
     * division, then mutates and returns the passed params. For example, 600x400 gives 300x200,
     * 200x800 gives 75x300 and a square gives 300x300. A zero width or height falls back to
     * 300x300, which also avoids dividing by zero.
     */
    private static ViewGroup.LayoutParams getImageParams(ViewGroup.LayoutParams params, int width, int height) {
        if (width == 0 || height == 0) {
            params.width = DEFAULT_MAX_SIZE;
            params.height = DEFAULT_MAX_SIZE;
            return params;
        }
        if (width > height) {
            params.width = DEFAULT_MAX_SIZE;
            params.height = (DEFAULT_MAX_SIZE * height) / width;
        } else {
            params.width = (DEFAULT_MAX_SIZE * width) / height;
            params.height = DEFAULT_MAX_SIZE;
        }
        return params;
    }
}

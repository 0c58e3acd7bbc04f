/*
 * Binds an image or video message row. getVariableLayout names the layout, and initVariableViews
 * looks up the picture, play-mark and duration views from rootView. layoutVariableViews runs on
 * each bind: it sizes the picture from the message's stored dimensions, loads it with Glide and
 * sets a fresh click listener. It only reads the MessageInfo filled by MessageInfoUtil, where a
 * video's dataPath is its snapshot.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMVideoElem;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * An image or video message: the picture (local file first, else its address) at most 300px
 * on its long side, and for a video the play mark and duration. A tap opens the picture.
 */
public class MessageImageHolder extends MessageContentHolder {

    /**
     * Long-side limit in pixels; the short side is scaled from it to keep the aspect ratio.
     */
    private static final int DEFAULT_MAX_SIZE = 300;

    private ImageView contentImage;
    private ImageView videoPlayBtn;
    private TextView videoDurationText;

    public MessageImageHolder(View itemView) {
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
    public void layoutVariableViews(final MessageInfo msg, final int position) {
        // Removes msgContentFrame's background, leaving only the picture in the row.
        msgContentFrame.setBackground(null);
        ViewGroup.LayoutParams params = contentImage.getLayoutParams();
        int width = msg.getImgWidth();
        int height = msg.getImgHeight();
        // An unknown size (0, which MessageInfo holds until an image list or snapshot supplies
        // one) falls back to a 300 by 300 square. Example: 600 by 400 gives 300 by 200; 400 by 800
        // gives 150 by 300, with integer division rounding down.
        if (width <= 0 || height <= 0) {
            params.width = DEFAULT_MAX_SIZE;
            params.height = DEFAULT_MAX_SIZE;
        } else if (width > height) {
            params.width = DEFAULT_MAX_SIZE;
            params.height = DEFAULT_MAX_SIZE * height / width;
        } else {
            params.width = DEFAULT_MAX_SIZE * width / height;
            params.height = DEFAULT_MAX_SIZE;
        }
        contentImage.setLayoutParams(params);
        // A local file wins over the remote address. MessageInfoUtil keeps an image's path only
        // when the file exists, so a deleted cache file loads from the URL instead, and ic_photo
        // shows if loading fails.
        Object source = !TextUtils.isEmpty(msg.getDataPath()) ? msg.getDataPath() : msg.getUrl();
        Glide.with(contentImage).load(source).error(R.drawable.ic_photo).into(contentImage);

        // 4100 is the video display type. Every other type hides the play mark and duration, so a
        // recycled row that last showed a video does not keep them.
        if (msg.getMsgType() == 4100) {
            videoPlayBtn.setVisibility(View.VISIBLE);
            videoDurationText.setVisibility(View.VISIBLE);
            V2TIMVideoElem videoElem = msg.getTimMessage() != null ? msg.getTimMessage().getVideoElem() : null;
            // Duration is in seconds, and 0 when there is no IM video element. 125 shows as 02:05,
            // and 6000 shows as 100:00 because minutes are not capped.
            int duration = videoElem != null ? videoElem.getDuration() : 0;
            videoDurationText.setText(String.format("%02d:%02d", duration / 60, duration % 60));
        } else {
            videoPlayBtn.setVisibility(View.GONE);
            videoDurationText.setVisibility(View.GONE);
        }
        // The listener is replaced on each bind so it reports this row's position and message, not
        // those of an earlier bind of the recycled view.
        msgContentFrame.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageImageClick(v, position, msg);
            }
        });
    }

    /**
     * Ignores the colour: nothing in this row is recoloured.
     */
    @Override
    public void layoutContentTextColor(String color) {
    }
}

/*
 * Guide popup for video-call beauty settings that only inflates its layout and sits at the top,
 * centred horizontally, with no click handling of its own.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.mirovia.chat.message.R;

import razerdp.basepopup.BasePopupWindow;

public class VideoCallBeautyGuidePopup extends BasePopupWindow {
    public VideoCallBeautyGuidePopup(Context context) {
        super(context);
        setPopupGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_video_call_beauty_guide);
    }
}

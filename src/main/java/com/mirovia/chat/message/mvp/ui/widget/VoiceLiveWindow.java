/*
 * Clickable banner that inflates a voice lottery layout into itself and keeps references to its
 * text, gift image and background image. Clicking only reports the click to analytics, and setData
 * has an empty body, so the shown content comes from the layout alone.
 */
package com.mirovia.chat.message.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mirovia.chat.message.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class VoiceLiveWindow extends ConstraintLayout {
    private TextView tvContent;
    private ImageView ivGift;
    private ImageView ivBg;


    public VoiceLiveWindow(Context context) {
        this(context, null);
    }

    public VoiceLiveWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceLiveWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates with this as the root, so the layout's views become direct children of the
        // banner.
        LayoutInflater.from(context).inflate(R.layout.view_voice_lottery, this);
        tvContent = findViewById(R.id.tv_content);
        ivGift = findViewById(R.id.iv_gift);
        ivBg = findViewById(R.id.iv_bg);

        // Setting a listener also makes the view clickable. The handler does nothing beyond
        // tracking.
        this.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setData() {

    }


}

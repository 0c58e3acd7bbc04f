/*
 * Banner view that inflates its layout into itself, keeps two text views, and stays hidden until
 * setNotice fills them. hide only changes visibility, so the old text stays until the next
 * setNotice. Callers can style the texts through the getters, and the click listener covers the
 * whole banner.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;

/**
 * The banner above the messages (for example "3 people asked to join"); hidden until it has
 * content, and a tap calls the notice listener.
 */
public class NoticeLayout extends LinearLayout {

    private TextView mContentText;
    private TextView mContentExtraText;

    public NoticeLayout(Context context) {
        this(context, null);
    }

    public NoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.chat_notice_layout, this);
        mContentText = findViewById(R.id.notice_content);
        mContentExtraText = findViewById(R.id.notice_content_extra);
        // Starts hidden so an empty banner never shows before setNotice.
        setVisibility(GONE);
    }

    public TextView getContent() {
        return mContentText;
    }

    public TextView getContentExtra() {
        return mContentExtraText;
    }

    public void setOnNoticeClickListener(OnClickListener listener) {
        // Set on the whole layout, so a tap anywhere on the banner counts.
        setOnClickListener(listener);
    }

    /**
     * Shows content and extra (extra may be empty).
     */
    public void setNotice(String content, String extra) {
        mContentText.setText(content);
        mContentExtraText.setText(extra);
        setVisibility(VISIBLE);
    }

    public void hide() {
        // The texts are kept; showing the banner again needs setNotice.
        setVisibility(GONE);
    }
}

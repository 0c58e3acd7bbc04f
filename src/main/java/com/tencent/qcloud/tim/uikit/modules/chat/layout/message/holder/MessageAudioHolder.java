/*
 * Binds a voice message's body. It reads the duration from the SDK's sound element, asks the
 * adapter whether this row's position is the one playing, and fills the conversion line from the
 * message's convert status. A tap is forwarded to the item click listener, which decides what
 * playing means.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * A voice message: play mark, length in seconds, an unread dot for unplayed received voices,
 * and the text conversion under it when there is one. A tap plays it.
 */
public class MessageAudioHolder extends MessageContentHolder {

    private ImageView audioPlayImage;
    private TextView audioTimeText;
    private View unreadDot;
    private TextView convertText;

    public MessageAudioHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_audio;
    }

    @Override
    public void initVariableViews() {
        // Called from the MessageEmptyHolder constructor after the body layout is inflated. These
        // fields have no initializers, so this class's own field setup does not reset the values
        // stored here.
        audioPlayImage = rootView.findViewById(R.id.audio_play_iv);
        audioTimeText = rootView.findViewById(R.id.audio_time_tv);
        unreadDot = rootView.findViewById(R.id.audio_unread);
        convertText = rootView.findViewById(R.id.audio_convert_tv);
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, final int position) {
        V2TIMSoundElem soundElem = msg.getTimMessage() != null ? msg.getTimMessage().getSoundElem() : null;
        // A missing sound element or a zero duration shows as 1'', so the row never reads 0''.
        int duration = soundElem != null ? soundElem.getDuration() : 0;
        if (duration == 0) {
            duration = 1;
        }
        audioTimeText.setText(duration + "''");
        // Compares with the adapter's playing position; setOnPlayAudio stores that position and
        // rebinds the affected rows.
        boolean playing = mAdapter != null && mAdapter.getOnPlayAudio() == position;
        audioPlayImage.setImageResource(playing ? R.drawable.ic_record_audio_pressed : R.drawable.ic_record_audio_normal);
        // Only received voices can show the dot, and a custom int of 1 hides it.
        unreadDot.setVisibility(!msg.isSelf() && msg.getCustomInt() != 1 ? View.VISIBLE : View.GONE);

        // 1: text shown, 2: converting, 3: failed.
        if (msg.getConvertStatus() == 1 && !TextUtils.isEmpty(msg.getConvertText())) {
            convertText.setVisibility(View.VISIBLE);
            convertText.setText(msg.getConvertText());
        } else if (msg.getConvertStatus() == 2) {
            convertText.setVisibility(View.VISIBLE);
            convertText.setText(R.string.audio_record_converting);
        } else if (msg.getConvertStatus() == 3) {
            convertText.setVisibility(View.VISIBLE);
            convertText.setText(R.string.audio_record_convert_failed);
        } else {
            // Also reached for status 1 with empty text and for any other status, so a recycled
            // row never keeps an old conversion line.
            convertText.setVisibility(View.GONE);
        }

        // Set on every bind so the lambda holds this bind's position and message, not those of a
        // message this recycled holder showed before.
        msgContentFrame.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageAudioClick(v, position, msg);
            }
        });
    }

    @Override
    public void layoutContentTextColor(String color) {
        try {
            // Only the duration text takes the colour.
            audioTimeText.setTextColor(Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            // An invalid colour keeps the current one.
        }
    }
}

/*
 * Shows a voice clip as a speaker icon, a duration label and a wave view, all inflated from one
 * layout. Callers set the clip with setAudioData. They then switch the playing look on and off
 * with startPlayingAnim and stopPlayingAnim, which drive the icon's frame animation and the wave
 * view together.
 */
package com.mirovia.chat.trend.mvp.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.widget.AudioWaveView;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.zegoliveroomlibs.utils.MediaUtils;

import java.text.MessageFormat;

/**
 * 唱片
 */

public class PhonographView extends LinearLayout {
    private ImageView iconSpeaker;
    private TextView textDuration;
    private AudioWaveView audioWaveView;

    private int mDuration;
    private String mAudioUrl;

    public PhonographView(Context context) {
        super(context);
        initView(context);
    }

    public PhonographView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PhonographView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this, so the three child views are found before any setter touches
     * them.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_phonograph, this);

        iconSpeaker = findViewById(R.id.iconSpeaker);
        textDuration = findViewById(R.id.textDuration);
        audioWaveView = findViewById(R.id.audioWaveView);
    }

    public void setAudioData(String voiceUrl, int duration) {
        this.mAudioUrl = voiceUrl;
        this.mDuration = duration;
        // In a MessageFormat pattern, each pair of quotes prints one literal quote, so a value of
        // 12 shows as 12''.
        textDuration.setText(MessageFormat.format("{0}''''", MediaUtils.getSecondDuration(duration)));
    }

    public void startPlayingAnim() {
        // The cast on the next line needs this resource to load as an AnimationDrawable.
        iconSpeaker.setImageResource(R.drawable.anim_voice_playing);
        ((AnimationDrawable) iconSpeaker.getDrawable()).start();
        audioWaveView.startAnim();
    }

    public void stopPlayingAnim() {
        // The check lets stop run before any start, when the icon still holds a plain image.
        if (iconSpeaker.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) iconSpeaker.getDrawable()).stop();
        }
        iconSpeaker.setImageResource(R.drawable.voice_playing_3);
        audioWaveView.stopAnim();
    }
}

/*
 * Shows a popup with two seek bars that set the playback volume of two audio sources. Both bars
 * span 0 to 200. When the Zego player kit is initialized, each bar forwards its raw progress to
 * one of the kit's two volume setters. Otherwise only the first bar acts, scaling the media player
 * helper's volume to a 0–1 fraction. Releasing either bar reports a click to the analytics helper.
 */
package com.mirovia.chat.trend.mvp.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.utils.MediaPlayerHelper;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.zegoliveroomlibs.ZegoPlayerManagerKit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import razerdp.basepopup.BasePopupWindow;

/**
 * Description :播放电台声音 控制面板
 */
public class AudioVolumeSetPopup extends BasePopupWindow {

    private TextView mTvTipsPeopleVolume;
    private SeekBar mSeekBarPeopleVolume;

    private TextView mTvTipsBackgroundVolume;
    private SeekBar mSeekBarBackgroundVolume;

    public AudioVolumeSetPopup(Context context) {
        super(context);
        mTvTipsPeopleVolume = findViewById(R.id.tvTipsPeopleVolume);
        mSeekBarPeopleVolume = findViewById(R.id.seekBarPeopleVolume);
        mTvTipsBackgroundVolume = findViewById(R.id.tvTipsBackgroundVolume);
        mSeekBarBackgroundVolume = findViewById(R.id.seekBarBackgroundVolume);

        // Progress is set before the listeners are attached below, so these starting values (140
        // and 80 of 200) push no volume change when the popup is built.
        mSeekBarPeopleVolume.setMax(200);
        mSeekBarPeopleVolume.setProgress(140);

        mSeekBarBackgroundVolume.setMax(200);
        mSeekBarBackgroundVolume.setProgress(80);


        mSeekBarPeopleVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (ZegoPlayerManagerKit.isInit()){
                    ZegoPlayerManagerKit.getInstance().setPlayerFirstVolume(progress);
                }else {
                    // Maps progress to the 0–1 fraction the media player helper takes, e.g. 140 /
                    // 200 = 0.7; the float cast keeps the integer division from truncating to 0.
                    float audioVolume = (float) progress / seekBar.getMax();
                    MediaPlayerHelper.getInstance().setMediaPlayerVolume(getContext(), audioVolume);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Fires once per drag, on release, rather than on every progress step.
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });

        mSeekBarBackgroundVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Without an initialized Zego kit this bar changes nothing.
                if (ZegoPlayerManagerKit.isInit()){
                    ZegoPlayerManagerKit.getInstance().setPlayerSecondVolume(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_phonograph_audio_volume);
    }

}

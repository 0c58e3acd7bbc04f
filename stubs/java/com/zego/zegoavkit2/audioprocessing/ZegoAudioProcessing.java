/*
 * Stand-in for the Zego LiveRoom SDK (com.zego.zegoavkit2.audioprocessing), written from the project's calls. The SDK is not
 * served and its engine is an Android native library; this replacement carries no audio or video.
 * See com.zego.zegoliveroom.ZegoLiveRoom.
 */
package com.zego.zegoavkit2.audioprocessing;

/**
 * Voice effects of the captured audio (nothing is captured; the preset is kept).
 */
public final class ZegoAudioProcessing {
    private static ZegoVoiceChangerType sPreset = ZegoVoiceChangerType.CHANGER_OFF;

    private ZegoAudioProcessing() {
    }

    public static boolean setVoicePreset(ZegoVoiceChangerType type) {
        sPreset = type == null ? ZegoVoiceChangerType.CHANGER_OFF : type;
        return true;
    }

    public static ZegoVoiceChangerType getVoicePreset() {
        return sPreset;
    }
}

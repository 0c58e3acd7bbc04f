/*
 * Stand-in for the Zego LiveRoom SDK (com.zego.zegoavkit2.audiodevice), written from the project's calls. The SDK is not
 * served and its engine is an Android native library; this replacement carries no audio or video.
 * See com.zego.zegoliveroom.ZegoLiveRoom.
 */
package com.zego.zegoavkit2.audiodevice;

/**
 * Audio device settings (no device here; calls succeed).
 */
public final class ZegoAudioDevice {
    private ZegoAudioDevice() {
    }

    public static void enableCaptureStereo(int mode) {
    }
}

/*
 * Stand-in for the Zego LiveRoom SDK (com.zego.zegoliveroom.entity), written from the project's calls. The SDK is not
 * served and its engine is an Android native library; this replacement carries no audio or video.
 * See com.zego.zegoliveroom.ZegoLiveRoom.
 */
package com.zego.zegoliveroom.entity;

/**
 * Which audio to hand to IZegoAudioRecordCallback2 (mask), and its format.
 */
public class ZegoAudioRecordConfig {
    public int mask;
    public int sampleRate;
    public int channels;
}

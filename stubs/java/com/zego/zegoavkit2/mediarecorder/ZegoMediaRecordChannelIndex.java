/*
 * Stand-in for the Zego LiveRoom SDK (com.zego.zegoavkit2.mediarecorder), written from the project's calls. The SDK is not
 * served and its engine is an Android native library; this replacement carries no audio or video.
 * See com.zego.zegoliveroom.ZegoLiveRoom.
 */
package com.zego.zegoavkit2.mediarecorder;

/**
 * Which published channel to record.
 */
public enum ZegoMediaRecordChannelIndex {
    MAIN,
    AUX
}

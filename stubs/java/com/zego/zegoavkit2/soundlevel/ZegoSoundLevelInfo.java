/*
 * Stand-in for the Zego LiveRoom SDK (com.zego.zegoavkit2.soundlevel), written from the project's calls. The SDK is not
 * served and its engine is an Android native library; this replacement carries no audio or video.
 * See com.zego.zegoliveroom.ZegoLiveRoom.
 */
package com.zego.zegoavkit2.soundlevel;

/**
 * The sound level (0..100) of a stream.
 */
public class ZegoSoundLevelInfo {
    public String streamID;
    public float soundLevel;
}

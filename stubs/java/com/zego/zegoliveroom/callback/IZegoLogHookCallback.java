/*
 * Stand-in for the Zego LiveRoom SDK (com.zego.zegoliveroom.callback), written from the project's calls. The SDK is not
 * served and its engine is an Android native library; this replacement carries no audio or video.
 * See com.zego.zegoliveroom.ZegoLiveRoom.
 */
package com.zego.zegoliveroom.callback;

/**
 * Receives the SDK's log lines (the stand-in writes none).
 */
public interface IZegoLogHookCallback {
}

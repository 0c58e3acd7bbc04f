/*
 * Stand-in for the Zego LiveRoom SDK (com.zego.zegoliveroom.callback), written from the project's calls. The SDK is not
 * served and its engine is an Android native library; this replacement carries no audio or video.
 * See com.zego.zegoliveroom.ZegoLiveRoom.
 */
package com.zego.zegoliveroom.callback;

import com.zego.zegoliveroom.entity.ZegoStreamInfo;

/**
 * Result of ZegoLiveRoom.loginRoom: 0 and the streams already in the room, or an error code.
 */
public interface IZegoLoginCompletionCallback {
    void onLoginCompletion(int errorCode, ZegoStreamInfo[] streamList);
}

/*
 * Stand-in for the Zego LiveRoom SDK (com.zego.zegoliveroom.callback), written from the project's calls. The SDK is not
 * served and its engine is an Android native library; this replacement carries no audio or video.
 * See com.zego.zegoliveroom.ZegoLiveRoom.
 */
package com.zego.zegoliveroom.callback;

import com.zego.zegoliveroom.entity.ZegoRoomInfo;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

/**
 * Room events. onStreamUpdated type: 2001 streams added, 2002 streams removed.
 */
public interface IZegoRoomCallback {
    void onKickOut(int reason, String roomID, String customReason);

    void onDisconnect(int errorCode, String roomID);

    void onReconnect(int errorCode, String roomID);

    void onTempBroken(int errorCode, String roomID);

    void onTokenWillExpired(String roomID, int remainTimeInSecond);

    void onStreamUpdated(int type, ZegoStreamInfo[] listStream, String roomID);

    void onNetworkQuality(String userID, int txQuality, int rxQuality);

    void onRecvCustomCommand(String userID, String userName, String content, String roomID);

    void onRoomInfoUpdated(ZegoRoomInfo info, String roomID);

    void onStreamExtraInfoUpdated(ZegoStreamInfo[] listStream, String roomID);
}

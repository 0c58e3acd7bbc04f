/*
 * Stand-in for the Zego LiveRoom SDK (com.zego.zegoliveroom.callback.im), written from the project's calls. The SDK is not
 * served and its engine is an Android native library; this replacement carries no audio or video.
 * See com.zego.zegoliveroom.ZegoLiveRoom.
 */
package com.zego.zegoliveroom.callback.im;

import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoUserState;

/**
 * Room member and room message events.
 */
public interface IZegoIMCallback {
    void onUserUpdate(ZegoUserState[] listUser, int updateType, String roomID);

    void onRecvRoomMessage(String roomID, ZegoRoomMessage[] listMsg);

    void onRecvBigRoomMessage(String roomID, ZegoBigRoomMessage[] listMsg);

    void onUpdateOnlineCount(String roomID, int count);
}

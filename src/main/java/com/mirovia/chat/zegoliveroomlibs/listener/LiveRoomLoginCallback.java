package com.mirovia.chat.zegoliveroomlibs.listener;

/**
 * Unlike RoomLoginCallback, failure here passes only a code.
 */
public interface LiveRoomLoginCallback {

    /**
     * 登录成功
     * @param roomId 房间号
     */
    void loginSuccess(String roomId);

    /**
     * 登录失败
     */
    void loginFailed(int code);
}

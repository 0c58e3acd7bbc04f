/*
 * Listener for room-wide events: disconnects, being kicked, live duration ticks and online count
 * changes.
 */
package com.mirovia.chat.zegoliveroomlibs.base.callback;

public interface RoomCallback {
    //当前登录的房间已断开
    void onDisconnect(String roomId);

    //收到踢出房间的消息
    void kickRoom(String roomId, String desc);

    //直播时长更新
    void onUpdateLiveDuration(long liveTime, String liveTimeText);

    //房间在线人数更新
    void onUpdateOnlineCount(int onLineCount);
}

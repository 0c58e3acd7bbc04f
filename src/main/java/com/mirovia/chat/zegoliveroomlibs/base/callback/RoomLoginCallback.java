/*
 * Reports a room login result: the room id, or a code and message.
 */
package com.mirovia.chat.zegoliveroomlibs.base.callback;

public interface RoomLoginCallback {
    void loginSuccess(String roomId);

    void loginFailed(int code, String message);
}

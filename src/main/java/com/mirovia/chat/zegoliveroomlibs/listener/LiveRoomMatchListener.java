/*
 * Both loginSuccess overloads are empty and can be overridden one at a time. Subclasses must
 * implement only exitRoom.
 */
package com.mirovia.chat.zegoliveroomlibs.listener;

import java.util.List;

public abstract class LiveRoomMatchListener {

    public void loginSuccess(String roomId, List<String> listStream) {
    }

    public void loginSuccess(String roomId, int count) {
    }

    public abstract void exitRoom();
}

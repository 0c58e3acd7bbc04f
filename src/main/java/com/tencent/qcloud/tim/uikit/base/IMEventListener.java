package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

/**
 * App-wide IM events that TUIKit forwards from the IM SDK to every listener added with
 * TUIKit.addIMEventListener. Each method does nothing here; listeners override what they need.
 */
public abstract class IMEventListener {

    /**
     * The account was logged in on another device.
     */
    public void onForceOffline() {
    }

    /**
     * The login signature expired; the user has to log in again.
     */
    public void onUserSigExpired() {
    }

    public void onConnected() {
    }

    public void onDisconnected(int code, String desc) {
    }

    public void onConnecting() {
    }

    /**
     * Conversations were added or changed.
     */
    public void onRefreshConversation(List<V2TIMConversation> conversations) {
    }

    /**
     * A new message arrived for the logged-in user.
     */
    public void onNewMessage(V2TIMMessage msg) {
    }

    /**
     * The logged-in user joined (or was added to) the group groupID.
     */
    public void onGroupJoin(String groupID) {
    }
}

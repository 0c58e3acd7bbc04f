/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written from the project's calls. The served
 * build needs an Android native library, so this in-memory replacement is used instead. See V2TIMManager.
 */
package com.tencent.imsdk.v2;

import java.util.List;

/**
 * Conversation list events; register with V2TIMConversationManager.addConversationListener.
 */
public abstract class V2TIMConversationListener {
    public void onSyncServerStart() {
    }

    public void onSyncServerFinish() {
    }

    public void onSyncServerFailed() {
    }

    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }

    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}

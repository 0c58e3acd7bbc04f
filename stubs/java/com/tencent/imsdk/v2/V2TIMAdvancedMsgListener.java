/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written from the project's calls. The served
 * build needs an Android native library, so this in-memory replacement is used instead. See V2TIMManager.
 */
package com.tencent.imsdk.v2;

import java.util.List;

/**
 * Message events for the logged-in user; register with V2TIMMessageManager.addAdvancedMsgListener.
 */
public abstract class V2TIMAdvancedMsgListener {
    /** A message addressed to the logged-in user (or one of its groups) arrived. */
    public void onRecvNewMessage(V2TIMMessage msg) {
    }

    /** The peers of C2C conversations read the logged-in user's messages. */
    public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
    }

    /** A message was revoked by its sender. */
    public void onRecvMessageRevoked(String msgID) {
    }

    /**
     * A message was changed on the server by its sender or the service. Nothing here changes a
     * message after it was delivered, so the stand-in never calls it.
     */
    public void onRecvMessageModified(V2TIMMessage msg) {
    }
}

/*
 * Plain data holder for the payload of an offline push. All fields are public and start with the
 * defaults below, so any value the payload leaves out keeps its default. toString leaves out
 * faceUrl and sendTime.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.v2.V2TIMConversation;

/**
 * What an offline push carries (as JSON in the push's ext field): which chat to open when the
 * notification is tapped. chatType 1 is one-to-one (sender is the user ID), 2 a group (sender is
 * the group ID); action 1 opens the chat.
 */
public class OfflineMessageBean {

    public static final int DEFAULT_VERSION = 1;
    public static final int REDIRECT_ACTION_CHAT = 1;
    /**
     * The value of action for a push about a call, as opposed to one that opens the chat.
     */
    public static final int REDIRECT_ACTION_CALL = 2;

    public int version = DEFAULT_VERSION;
    /**
     * Defaults to a one-to-one chat.
     */
    public int chatType = V2TIMConversation.V2TIM_C2C;
    public int action = REDIRECT_ACTION_CHAT;
    public String sender = "";
    public String nickname = "";
    public String faceUrl = "";
    public String content = "";
    /**
     * Seconds since the epoch.
     */
    public long sendTime = 0;

    @Override
    public String toString() {
        return "OfflineMessageBean{version=" + version + ", chatType=" + chatType + ", action=" + action
                + ", sender='" + sender + "', nickname='" + nickname + "', content='" + content + "'}";
    }
}

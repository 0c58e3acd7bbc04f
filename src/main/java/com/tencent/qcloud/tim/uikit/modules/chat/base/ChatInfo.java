/*
 * Describes the chat a chat screen shows: the peer's user ID for a one-to-one chat or the group ID
 * for a group, the type, the title, the avatar and the top-chat flag. It is Serializable, so it
 * can travel in an Intent or a Bundle. GroupInfo extends it for group chats.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.v2.V2TIMConversation;

import java.io.Serializable;

/**
 * The chat a chat screen shows: the peer user ID (one-to-one) or group ID, its type
 * (V2TIMConversation.V2TIM_C2C or V2TIM_GROUP), title and avatar.
 */
public class ChatInfo implements Serializable {

    /**
     * Used to route incoming messages and to address sends; ChatManagerKit.safetyCall treats an
     * empty ID as no open chat.
     */
    private String id;
    /**
     * Defaults to one-to-one; anything other than V2TIM_GROUP is handled as one-to-one by
     * ChatLayout.setChatInfo.
     */
    private int type = V2TIMConversation.V2TIM_C2C;
    private String chatName;
    private String faceUrl;
    private boolean topChat;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public boolean isTopChat() {
        return topChat;
    }

    public void setTopChat(boolean topChat) {
        this.topChat = topChat;
    }
}

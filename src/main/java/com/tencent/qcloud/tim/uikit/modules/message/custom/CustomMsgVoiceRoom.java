/*
 * Holds a single room id read from a message, with a getter and no setter.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

public class CustomMsgVoiceRoom {

    private String roomId;//会话发起者音视频聊天房间号码，用于收邀请者加入八卦群麦序

    public String getRoomId() {
        return roomId;
    }
}

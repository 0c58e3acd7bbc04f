/*
 * Maker data for a one-to-one notice about an @-mention, adding a user list and recipient filters.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

import java.util.List;

/**
 * 通过at消息单聊通知的Custom消息
 *
 */
public class CustomMsgMakerAitData extends CustomMsgMakerData {
    public List<CustomMsgAboutUser> aceTex;
    //toUsers是at谁
    public String toUsers;
    public String excludeUsers;
}

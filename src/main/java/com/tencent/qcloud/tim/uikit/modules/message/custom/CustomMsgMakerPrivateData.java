/*
 * Private-chat maker data that adds the mentioned users' details and the toUsers string on top of
 * the base fields.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

import java.util.List;

/**
 * 私聊专用Maker结构
 *
 */
public class CustomMsgMakerPrivateData extends CustomMsgMakerData {
    public List<CustomMsgAboutUser> privateData;
    //toUsers是at谁，privateData就是被at的那几个人
    public String toUsers;
}

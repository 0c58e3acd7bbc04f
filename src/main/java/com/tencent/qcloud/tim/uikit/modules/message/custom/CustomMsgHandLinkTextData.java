/*
 * Link-text message data with two extra integer fields.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

/**
 * 在CustomMsgLinkTextData基础上增加两个字段
 *
 */
public class CustomMsgHandLinkTextData extends CustomMsgLinkTextData {
    public int isChatUp;
    public int isHand;
}

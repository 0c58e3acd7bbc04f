/*
 * Plain public fields naming a target user and a ticket count.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

public class CustomMsgPartyTickData {
    //目标用户id
    public String toUserId;
    //目标用户昵称
    public String toUserName;
    //票数
    public int ticketsNum;
}

/*
 * Plain public fields for a seal sent to a target user, with its icon, name and price.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

public class CustomMsgSealData {
    //目标用户id
    public String toUserId;
    //目标用户昵称
    public String toUserName;
    //印章icon
    public String sealIcon;
    //印章名称
    public String sealName;
    //印章价格
    public String price;
}

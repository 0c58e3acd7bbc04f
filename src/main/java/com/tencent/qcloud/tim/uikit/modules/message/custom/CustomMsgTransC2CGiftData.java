/*
 * Plain public fields for a one-to-one chat gift: count, id, golds, image, animation, name and
 * descriptions.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

public class CustomMsgTransC2CGiftData {
    public int num;
    public String fromDesc;
    public String toDesc;
    public int giftId;
    public String golds;
    public String giftImg;
    public String source;
    public String giftName;
    public String giftSvga;
}

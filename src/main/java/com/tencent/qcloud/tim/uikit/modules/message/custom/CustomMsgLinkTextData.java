/*
 * Holds a link-text message: the body with placeholder keys, cursors that replace those keys with
 * clickable values, recipient filters, tip settings and notes. The two helper methods turn string
 * fields into booleans used when rendering.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

import android.text.TextUtils;

import java.util.List;

public class CustomMsgLinkTextData {
    public String text;//消息体
    public String listShowText;//消息列表展示的文案
    /**
     * One entry per placeholder; CustomMsgLinkUtil replaces each cursor key in text with its value
     * and makes it clickable.
     */
    public List<CustomCursorData> cursor;
    public String userInfoCard;//0不添加，1添加用户信息卡
    public String toUsers;
    public String excludeUsers;
    //提示类型，1显示充值按钮，2显示金猪按钮
    public int tipsType;
    public String note;//提示文本
    public String messagePageNote;//消息文本弹框的 note 文本
    public String advertisingPopupNote;//广告文本弹框的 note 文本

    public String feedId;//动态id

    public static final int TIPS_TYPE_CHARGE = 1;//充值
    public static final int TIPS_TYPE_GOLD_PIG = 2;//金猪

    /**
     * True only for exactly "1"; null, "0" or " 1" all give false.
     */
    public boolean isAddUserInfoCard() {
        return TextUtils.equals(userInfoCard, "1");
    }

    public boolean isAddTrendsCommendInfo(){
        // True when feedId is non-null and non-empty.
        return !TextUtils.isEmpty(feedId);
    }

    @Override
    public String toString() {
        return "CustomMsgLinkTextData{" +
                "text='" + text + '\'' +
                ", listShowText='" + listShowText + '\'' +
                ", userInfoCard='" + userInfoCard + '\'' +
                ", cursor=" + cursor +
                ", toUsers='" + toUsers + '\'' +
                ", excludeUsers='" + excludeUsers + '\'' +
                ", note='" + note + '\'' +
                ", feedId='" + feedId + '\'' +
                '}';
    }
}

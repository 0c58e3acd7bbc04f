package com.tencent.qcloud.tim.uikit.modules.message.custom;

import com.google.gson.annotations.SerializedName;

/**
 * 通过顶部消息单聊通知的Custom消息
 *
 */
public class CustomMsgMakerTopData extends CustomMsgMakerData {
    //发送人
    @SerializedName("from_account")
    public String fromAccount;
}

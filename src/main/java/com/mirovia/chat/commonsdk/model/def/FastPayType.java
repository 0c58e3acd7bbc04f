/*
 * Integer type codes 100 to 107 naming what a fast payment is for, from call endings and gifts to
 * a first recharge.
 */
package com.mirovia.chat.commonsdk.model.def;

public interface FastPayType {
    public  int TYPE_OTHER = 100;   //其他
    public  int TYPE_VOICE_END = 101;   //语音结束
    public  int TYPE_VIDEO_END = 102;   //视频结束
    public  int TYPE_SEAL = 103;    //印章
    public  int TYPE_AIRDROP = 104;    //空投
    public  int TYPE_RED_PACKAGE = 105;    //红包雨
    public  int TYPE_SEND_GIFT = 106;    //赠送礼物
    public  int TYPE_FIRST_RECHARGE = 107;    //首冲
}

/*
 * Holds voice and video call prices, permission flags for each call kind and for free video, and
 * an intimacy value, all read through getters.
 */
package com.mirovia.chat.expose.model;

public class CallChargeData {

    String voicePrice;// 语音通话收费
    String videoPrice;// 视频通话收费
    boolean canVoiceCall;// 是否可语音通话
    boolean canVideoCall;// 是否可视频通话
    boolean canFreeVideoCall;// 是否可免费视频
    double intimacy;
    /**
     * Marked transient, so both Java serialization and Gson skip it; it is set only through
     * setFrom.
     */
    transient String from;

    public String getVoicePrice() {
        return voicePrice;
    }

    public String getVideoPrice() {
        return videoPrice;
    }

    public boolean isCanVoiceCall() {
        return canVoiceCall;
    }

    public boolean isCanVideoCall() {
        return canVideoCall;
    }

    public boolean isCanFreeVideoCall() {
        return canFreeVideoCall;
    }

    public double getIntimacy() {
        return intimacy;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}

/*
 * Wraps one int flag, isVoiceBackgroundMatch, as in the sample value 0.
 */
package com.mirovia.chat.message.mvp.model.entity;

public class VoiceBackgMatchBean {

    /**
     * isVoiceBackgroundMatch : 0
     */

    private int isVoiceBackgroundMatch;

    /**
     * The accessors drop the is prefix and return the raw int code, not a boolean.
     */
    public int getVoiceBackgroundMatch() {
        return isVoiceBackgroundMatch;
    }

    public void setVoiceBackgroundMatch(int voiceBackgroundMatch) {
        isVoiceBackgroundMatch = voiceBackgroundMatch;
    }


}

/*
 * Holds an int isVoiceBackgroundMatch flag and a rule string, each with a plain getter and setter;
 * the flag reads 0 when never set.
 */
package com.mirovia.chat.index.mvp.model.entity;

public class VoiceEntity {
    private int isVoiceBackgroundMatch;
    private String rule;

    public int getIsVoiceBackgroundMatch() {
        return isVoiceBackgroundMatch;
    }

    public void setIsVoiceBackgroundMatch(int isVoiceBackgroundMatch) {
        this.isVoiceBackgroundMatch = isVoiceBackgroundMatch;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }
}

/*
 * Carries the two sides of a voice match, an account and a stream id each for the accord and
 * passive parties, plus a shared room id, all as plain strings with getters and setters.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

public class CustomMsgVoiceMatchData {

    /**
     * The accord and passive fields form pairs; setting one side leaves the other untouched, so
     * both sides must be filled for a complete record.
     */
    private String accordAccount;
    private String accordStreamID;
    private String passiveStreamID;

    private String passiveAccount;
    private String roomId;

    public String getAccordAccount() {
        return accordAccount;
    }

    public void setAccordAccount(String accordAccount) {
        this.accordAccount = accordAccount;
    }

    public String getAccordStreamID() {
        return accordStreamID;
    }

    public void setAccordStreamID(String accordStreamID) {
        this.accordStreamID = accordStreamID;
    }

    public String getPassiveStreamID() {
        return passiveStreamID;
    }

    public void setPassiveStreamID(String passiveStreamID) {
        this.passiveStreamID = passiveStreamID;
    }

    public String getPassiveAccount() {
        return passiveAccount;
    }

    public void setPassiveAccount(String passiveAccount) {
        this.passiveAccount = passiveAccount;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}

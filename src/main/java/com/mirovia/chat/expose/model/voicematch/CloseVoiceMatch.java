/*
 * Holds the data needed to close a voice match: a room id, two account ids labelled accord and
 * passive, and a type string. Every field has a plain getter and setter with no checks, so each
 * one stays null until it is set or parsed.
 */
package com.mirovia.chat.expose.model.voicematch;

public class CloseVoiceMatch {
    private String roomId;
    private String passiveAccount;
    private String accordAccount;
    private String type;

    public String getRoomId() {
        return roomId;
    }

    public String getPassiveAccount() {
        return passiveAccount;
    }

    public String getAccordAccount() {
        return accordAccount;
    }

    public String getType() {
        return type;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setPassiveAccount(String passiveAccount) {
        this.passiveAccount = passiveAccount;
    }

    public void setAccordAccount(String accordAccount) {
        this.accordAccount = accordAccount;
    }

    public void setType(String type) {
        this.type = type;
    }
}

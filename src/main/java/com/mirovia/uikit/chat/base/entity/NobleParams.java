/*
 * Mutable holder for display settings tied to one noble id: an avatar frame URL, a message
 * background URL, text and name colors as strings, and an icon. Its setters return void, so unlike
 * those of BiddingProcess they cannot be chained.
 */
package com.mirovia.uikit.chat.base.entity;

public class NobleParams {

    private String avatarFrameUrl;
    private String messageAirUrl;
    private String messageTextColor;
    private String nameColor;
    private String nobleIcon;
    /**
     * Reads 0 until setNobleId is called, as an int field's default; the string fields read null
     * until set.
     */
    private int nobleId;

    public void setAvatarFrameUrl(String avatarFrameUrl) {
        this.avatarFrameUrl = avatarFrameUrl;
    }

    public String getAvatarFrameUrl() {
        return avatarFrameUrl;
    }

    public void setMessageAirUrl(String messageAirUrl) {
        this.messageAirUrl = messageAirUrl;
    }

    public String getMessageAirUrl() {
        return messageAirUrl;
    }

    public void setMessageTextColor(String messageTextColor) {
        this.messageTextColor = messageTextColor;
    }

    public String getMessageTextColor() {
        return messageTextColor;
    }

    public void setNameColor(String nameColor) {
        this.nameColor = nameColor;
    }

    public String getNameColor() {
        return nameColor;
    }

    public void setNobleIcon(String nobleIcon) {
        this.nobleIcon = nobleIcon;
    }

    public String getNobleIcon() {
        return nobleIcon;
    }

    public void setNobleId(int nobleId) {
        this.nobleId = nobleId;
    }

    public int getNobleId() {
        return nobleId;
    }
}

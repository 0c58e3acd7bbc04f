/*
 * Serializable bundle of a user's decoration settings. It holds image URLs for the avatar frame,
 * medal, chat bubble, info panel and noble icon, two colour strings, and a noble level. Gson fills
 * the level from the JSON key nobleId. equals and hashCode cover all eight fields, null-safe for
 * the strings, so two instances with the same decorations compare equal and hash alike.
 */
package com.mirovia.chat.expose.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class Adornment implements Serializable {

    private String avatarFrameUrl;// 头像框
    private String nobleMedalUrl;// 勋章
    private String messageAirUrl;// 聊天气泡（尾巴）
    private String nameColor;// 用户名称颜色
    private String messageTextColor;// 聊天文本颜色
    private String infoPanelUrl;// 个人信息页背景框
    private String nobleIcon;// 贵族Icon
    /**
     * Gson reads and writes this field under the name nobleId, so renaming the Java field does not
     * change the JSON key.
     */
    @SerializedName("nobleId")
    private int nobleLevel;// 贵族

    public void setNobleLevel(int nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    public int getNobleLevel() {
        return nobleLevel;
    }

    public String getAvatarFrameUrl() {
        return avatarFrameUrl;
    }

    public String getNobleMedalUrl() {
        return nobleMedalUrl;
    }

    public String getMessageAirUrl() {
        return messageAirUrl;
    }

    public String getNameColor() {
        return nameColor;
    }

    public String getMessageTextColor() {
        return messageTextColor;
    }

    public String getNobleIcon() {
        return nobleIcon;
    }

    public void setAvatarFrameUrl(String avatarFrameUrl) {
        this.avatarFrameUrl = avatarFrameUrl;
    }

    public void setNobleMedalUrl(String nobleMedalUrl) {
        this.nobleMedalUrl = nobleMedalUrl;
    }

    public void setMessageAirUrl(String messageAirUrl) {
        this.messageAirUrl = messageAirUrl;
    }

    public void setNameColor(String nameColor) {
        this.nameColor = nameColor;
    }

    public void setMessageTextColor(String messageTextColor) {
        this.messageTextColor = messageTextColor;
    }

    public void setInfoPanelUrl(String infoPanelUrl) {
        this.infoPanelUrl = infoPanelUrl;
    }

    public String getInfoPanelUrl() {
        return infoPanelUrl;
    }

    public void setNobleIcon(String nobleIcon) {
        this.nobleIcon = nobleIcon;
    }

    /**
     * Compares by value. instanceof lets a subclass instance match, and Objects.equals treats two
     * null strings as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Adornment)) {
            return false;
        }
        Adornment adornment = (Adornment) obj;
        return nobleLevel == adornment.nobleLevel
                && Objects.equals(avatarFrameUrl, adornment.avatarFrameUrl)
                && Objects.equals(nobleMedalUrl, adornment.nobleMedalUrl)
                && Objects.equals(messageAirUrl, adornment.messageAirUrl)
                && Objects.equals(nameColor, adornment.nameColor)
                && Objects.equals(messageTextColor, adornment.messageTextColor)
                && Objects.equals(nobleIcon, adornment.nobleIcon)
                && Objects.equals(infoPanelUrl, adornment.infoPanelUrl);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal objects get equal hashes; a
        // new field must be added to both methods.
        return Objects.hash(avatarFrameUrl, nobleMedalUrl, messageAirUrl,nameColor,messageTextColor, nobleIcon,infoPanelUrl,nobleLevel);
    }
}

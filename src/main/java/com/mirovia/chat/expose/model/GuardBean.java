/*
 * Carries the data for one prompt involving two users: both user ids, the target's name, two
 * avatars, several text pieces, and two int codes. It holds no logic, and each method reads or
 * writes a single field.
 */
package com.mirovia.chat.expose.model;

public class GuardBean {

    /**
     * userID has a getter and setter with the same spelling, while toUserID is written only
     * through setToUserId.
     */
    private String userID;
    private String toUserID;
    private String toUserName;
    private String toAvatar;
    private String avatar;
    private String content;
    private String colorContent;
    private String btnContent;
    private String closeContent;
    /**
     * type and closeType are plain ints with no range checks. Nothing here gives their values a
     * meaning, so they hold whatever the caller or deserializer puts in.
     */
    private int type;


    private int closeType;

    private String cancelGuardianContent;

    public void setUserID(String userID) {
        this.userID = userID;
    }


    public String getUserID() {
        return userID;
    }

    /**
     * getToUserID and getToUserId both read the same toUserID field. Either getter therefore sees
     * a value set through setToUserId.
     */
    public String getToUserID() {
        return toUserID;
    }

    public String getToUserId() {
        return toUserID;
    }

    public void setToUserId(String toUserId) {
        this.toUserID = toUserId;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getToAvatar() {
        return toAvatar;
    }

    public void setToAvatar(String toAvatar) {
        this.toAvatar = toAvatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getColorContent() {
        return colorContent;
    }

    public void setColorContent(String colorContent) {
        this.colorContent = colorContent;
    }

    public String getBtnContent() {
        return btnContent;
    }

    public void setBtnContent(String btnContent) {
        this.btnContent = btnContent;
    }

    public String getCloseContent() {
        return closeContent;
    }

    public void setCloseContent(String closeContent) {
        this.closeContent = closeContent;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    public int getCloseType() {
        return closeType;
    }

    public void setCancelGuardianContent(String cancelGuardianContent) {
        this.cancelGuardianContent = cancelGuardianContent;
    }

    public String getCancelGuardianContent() {
        return cancelGuardianContent;
    }
}

/*
 * Holds one entry of a voice room's seat apply list; values go in through setters and come back
 * unchanged, so the gender and role codes are read by the caller, not here.
 */
package com.mirovia.chat.message.mvp.model.entity.voiceroom;

/**
 * A user asking for a seat in a voice room, as the apply list shows them: name, avatar, real-person
 * mark, gender (1 man) and group role ("Owner", "VicePatriarch", "Elder", "Member", else visitor).
 */
public class VoiceRoomApplyUserBean {

    private String userId;
    private String nickname;
    private String avatar;
    /**
     * An int, so 0 when unset; the class comment gives a meaning only to 1.
     */
    private int gender;
    private boolean verified;
    /**
     * Role name as a plain string that the reader compares; any value outside the listed names
     * counts as visitor.
     */
    private String roles;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public boolean getVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public String getRoles() {
        return roles;
    }

    public void setRoles(String roles) {
        this.roles = roles;
    }
}

/*
 * Filled from the server's JSON by Gson, as the SerializedName annotation shows, with field names
 * matching the JSON keys. Most fields have only getters, so the app changes just user_id,
 * nickname, avatar, type and the selection flag. Int flags such as is_vip, isGroupStar and
 * isSigned read as 0 when their key is missing.
 */
package com.mirovia.chat.group.mvp.model.entity;

import com.google.gson.annotations.SerializedName;
import com.mirovia.chat.expose.model.Adornment;

import java.io.Serializable;

/**
 * A member (or visitor) of a group or chat room as the member lists return it: who the user is,
 * the role in the group ({@code type}: Owner, VicePatriarch, Elder, Member, Visitor), prestige,
 * sign-in and star marks, the voice room the user is in, and a local selection flag for the
 * multi-select screens. Serializable, so a member can travel in an intent extra.
 */
public class GroupMemberBean implements Serializable {

    /**
     * The snake-case names are kept because Gson matches them against the JSON keys; renaming a
     * field would stop it being filled.
     */
    private String user_id;
    private String nickname;
    private String avatar;
    private String sex;
    private String old;
    private int is_vip;
    private boolean isNewUser;
    /** Role in the group: Owner, VicePatriarch, Elder, Member or Visitor. */
    private String type;
    /** Prestige (contribution) of the member in the group. */
    private String weiwang;
    /**
     * This is an int flag like isSigned and reads as 0 when the key is absent.
     */
    private int isGroupStar;
    /** 1 when the member signed in today. */
    private int isSigned;
    /**
     * This is text already formatted for display; the class does no formatting of its own.
     */
    private String onlineTimestampFormat;
    /** The voice room the member is in now; empty when in none. */
    private String roomId;
    /**
     * This may be null when the server sends no seal, and getSeal hands it out as it is.
     */
    private GroupSealInfoBean seal;

    /**
     * The value is read from the key adornment, or from nobleParams when that is the key sent;
     * both fill the same field.
     */
    @SerializedName(value = "adornment", alternate = {"nobleParams"})
    private Adornment adornment;

    /** Selection state on the multi-select screens; never sent by the server. */
    private boolean isSelected;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getSex() {
        return sex;
    }

    public String getOld() {
        return old;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWeiwang() {
        return weiwang;
    }

    public int getIsGroupStar() {
        return isGroupStar;
    }

    public int getIsSigned() {
        return isSigned;
    }

    public String getOnlineTimestampFormat() {
        return onlineTimestampFormat;
    }

    public String getRoomId() {
        return roomId;
    }

    public GroupSealInfoBean getSeal() {
        return seal;
    }

    public Adornment getAdornment() {
        return adornment;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

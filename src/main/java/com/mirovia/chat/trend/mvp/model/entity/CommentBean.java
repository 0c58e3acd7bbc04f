/*
 * Holds one comment as read from JSON. Each field has a plain getter and setter, and only
 * getNickname changes what it returns. The adornment field can be filled from either of two JSON
 * keys and has no setter.
 */
package com.mirovia.chat.trend.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.mirovia.chat.expose.model.Adornment;

public class CommentBean{
    /**
     * None of these strings has an initial value, so a getter returns null when its key is
     * missing. The exception is getNickname, which returns "" instead.
     */
    private String user_id,avatar,nickname,created_at, content, real_verify_status, comments_id,sex, r_id,r_nickname,firstUserAvatar;
    /**
     * These counters start at 0 when their key is missing, so a stored 0 can't be told apart from
     * an absent value.
     */
    private int old, likes, is_like, sendGiftTotal;
    /**
     * Gson fills this field from either "adornment" or "nobleParams". When it writes the object
     * back out, it uses only "adornment".
     */
    @SerializedName(value = "adornment", alternate = "nobleParams")
    private Adornment adornment;

    /**
     * There is no matching setter, so within this class the field is set only when the object is
     * deserialized.
     */
    public Adornment getAdornment() {
        return adornment;
    }

    public  String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }



    public String getNickname() {
        // Returns "" when the nickname is null or empty, so this never returns null. Otherwise it
        // removes every "\n", so "Ann\nLee" becomes "AnnLee". A "\r" is left in place, and the
        // stored field keeps its raw value.
        return !TextUtils.isEmpty(nickname)?nickname.replace("\n",""):"";
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReal_verify_status() {
        return real_verify_status;
    }

    public void setReal_verify_status(String real_verify_status) {
        this.real_verify_status = real_verify_status;
    }


    public String getComments_id() {
        return comments_id;
    }

    public void setComments_id(String comments_id) {
        this.comments_id = comments_id;
    }


    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getR_nickname() {
        return r_nickname;
    }

    public void setR_nickname(String r_nickname) {
        this.r_nickname = r_nickname;
    }

    public String getR_id() {
        return r_id;
    }

    public void setR_id(String r_id) {
        this.r_id = r_id;
    }

    public int getOld() {
        return old;
    }

    public void setOld(int old) {
        this.old = old;
    }


    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getSendGiftTotal() {
        return sendGiftTotal;
    }

    public void setSendGiftTotal(int sendGiftTotal) {
        this.sendGiftTotal = sendGiftTotal;
    }

    public String getFirstUserAvatar() {
        return firstUserAvatar;
    }

    /**
     * Although the parameter is named avatar, this writes firstUserAvatar, which is separate from
     * the avatar field.
     */
    public  void setFirstUserAvatar(String avatar) {
        this.firstUserAvatar = avatar;
    }
}

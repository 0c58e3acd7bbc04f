/*
 * Gson target for one row of the mute and mic-ban list, with an isSelected flag that setSelected
 * switches. Two getters reshape data when it is read: getNickname strips newlines, and getAvatar
 * passes the stored URL through ImageFormat.formatThumbWebp. All setters store their values
 * unchanged. adornment is filled from either the "adornment" or the "nobleParams" JSON key.
 */
package com.mirovia.chat.group.mvp.model.entity;

import com.google.gson.annotations.SerializedName;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.chat.expose.surpport.ImageFormat;

// 禁言禁麦列表
public class ForbiddenUserBean {

    private String user_id;
    private String nickname;
    private String avatar;
    private String sex;
    private int is_vip;
    private String old;
    // 还有多久结束
    private int forbid_send_expire_timestamp;

    private String forbid_send_expire_text;

    // 当前选中状态
    private boolean isSelected;

    private String note;


    private GroupSealInfoBean seal;

    /**
     * When reading JSON, Gson accepts either key; if both appear, the one that comes later in the
     * JSON wins. When writing, only "adornment" is emitted.
     */
    @SerializedName(value = "adornment", alternate = {"nobleParams"})
    private Adornment adornment;

    /**
     * There is no setter, so adornment is set only by Gson through reflection.
     */
    public Adornment getAdornment() {
        return adornment;
    }

    public void setSeal(GroupSealInfoBean seal) {
        this.seal = seal;
    }

    public GroupSealInfoBean getSeal() {
        return seal;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public int getForbid_send_expire_timestamp() {
        return forbid_send_expire_timestamp;
    }

    public void setForbid_send_expire_timestamp(int forbid_send_expire_timestamp) {
        this.forbid_send_expire_timestamp = forbid_send_expire_timestamp;
    }

    public String getForbid_send_expire_text() {
        return forbid_send_expire_text;
    }

    public void setForbid_send_expire_text(String forbid_send_expire_text) {
        this.forbid_send_expire_text = forbid_send_expire_text;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Every "\n" is removed each time the name is read, e.g. "Ann\nLee" becomes "AnnLee". The
     * stored field keeps the line break, and "\r" is not removed.
     */
    public String getNickname() {
        return nickname.replace("\n", "");
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Returns the result of ImageFormat.formatThumbWebp instead of the stored value, so passing
     * getAvatar's result to setAvatar does not necessarily give back the same field value.
     */
    public String getAvatar() {
        return ImageFormat.formatThumbWebp(avatar);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getOld() {
        return old;
    }

    public void setOld(String old) {
        this.old = old;
    }
}

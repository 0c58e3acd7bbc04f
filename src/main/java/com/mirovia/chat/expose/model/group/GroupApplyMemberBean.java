/*
 * A user who has applied to join a group, as shown in a list of applicants. The getters clean some
 * values: nickname loses line breaks, avatar is reformatted, and the real-verify flag becomes a
 * boolean. isChecked is a selection flag kept on the same object so a list can mark applicants
 * without a second structure.
 */
package com.mirovia.chat.expose.model.group;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.chat.expose.surpport.ImageFormat;

public class GroupApplyMemberBean {

    private String status;
    private String id;
    private String nickname;
    private String avatar;
    private String sex;
    private String old;
    private String is_vip;
    private String reason;
    private String cityName;
    /**
     * Reads either "adornment" or "nobleParams" into the same Adornment object.
     */
    @SerializedName(value = "adornment",alternate = "nobleParams")
    private Adornment adornment;
    /**
     * Has no annotation and is only changed here through setChecked; it starts false.
     */
    private boolean isChecked;
    private int is_real_verify;//是否是真人
    private int tuhaov;
    private int meili_level;

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        // Returns "" for null or empty; otherwise it strips every "\n", so "Ann\nLee" becomes
        // "AnnLee".
        return !TextUtils.isEmpty(nickname) ? nickname.replace("\n","") : "";
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        // Passes the stored URL through ImageFormat.formatWebp instead of returning it as it is.
        return ImageFormat.formatWebp(avatar);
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

    public String getOld() {
        return old;
    }

    public void setOld(String old) {
        this.old = old;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    public String getCity() {
        // The city accessors read and write the field cityName, so the JSON key is "cityName" and
        // not "city".
        return cityName;
    }

    public void setCity(String city) {
        this.cityName = city;
    }

    public Adornment getAdornment() {
        return adornment;
    }

    public boolean isRealVerify() {
        // True only when the value is exactly 1; the default 0 reads as not verified.
        return is_real_verify == 1;
    }

    public int getTuhaov() {
        // tuhaov and meili_level have no setters, so outside code can only read them; they stay 0
        // unless parsing fills them.
        return tuhaov;
    }

    public int getMeiliLevel() {
        return meili_level;
    }
}

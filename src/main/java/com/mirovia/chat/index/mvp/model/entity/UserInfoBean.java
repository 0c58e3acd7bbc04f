/*
 * Holds one user's profile as read from JSON by Gson: identity, appearance, location, presence,
 * verification, VIP and decoration data, plus display hints. Most fields have plain getters and
 * setters, but two getters transform their values: getNickname strips newlines, and getAvatar
 * passes the stored avatar through ImageFormat.formatWebp on each read. Several fields, such as
 * adornment, roomId, label and hobby, have no setter and are filled only when the object is
 * deserialized.
 */
package com.mirovia.chat.index.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.chat.expose.surpport.ImageFormat;

public class UserInfoBean {
    /**
     * Gson reads the id from either "u_id" or "id" in the JSON, and writes it back as "u_id".
     */
    @SerializedName(alternate = "id", value = "u_id")
    private String u_id;
    private String nickname;
    /**
     * A String here but an int in UserNearBean, so values don't move between the two beans without
     * conversion.
     */
    private String sex;
    private String avatar;
    private int height;
    private int real_verify_status;
    private String intro;
    private String voice;
    private String income;
    private String profession;
    /**
     * Likewise accepts either "adornment" or "nobleParams" as the JSON key, and writes
     * "adornment".
     */
    @SerializedName(alternate = "nobleParams", value = "adornment")
    private Adornment adornment;
    private String distance;
    private String time;
    private int voice_time;
    private int is_vip;

    private int data_type;

    private String label;

    private String hobby;

    /**
     * Gson keys this field by its name "tuHaoDetail", not by the getTuhaoDetail accessor spelling;
     * the type is the nested class defined in UserNearBean.
     */
    private UserNearBean.TuhaoDetail tuHaoDetail;

    /**
     * Boolean fields keep their is-prefixed names as JSON keys ("isVideoVipCard", "isChatVipCard")
     * and read false when the key is absent.
     */
    private boolean isVideoVipCard;

    private boolean isChatVipCard;

    public boolean isVideoVipCard() {
        return isVideoVipCard;
    }

    public void setVideoVipCard(boolean videoVipCard) {
        isVideoVipCard = videoVipCard;
    }

    public boolean isChatVipCard() {
        return isChatVipCard;
    }

    public void setChatVipCard(boolean chatVipCard) {
        isChatVipCard = chatVipCard;
    }

    public UserNearBean.TuhaoDetail getTuhaoDetail() {
        return tuHaoDetail;
    }

    public void setTuhaoDetail(UserNearBean.TuhaoDetail tuHaoDetail) {
        this.tuHaoDetail = tuHaoDetail;
    }

    /**
     * Keyed "showHint" in JSON, while UserNearBean's field for the same accessor pair is
     * "isShowHint", so the two beans expect different names.
     */
    private boolean showHint;

    private String hintTips;

    public boolean isShowHint() {
        return showHint;
    }

    public void setShowHint(boolean showHint) {
        this.showHint = showHint;
    }

    public String getHintTips() {
        return hintTips;
    }

    public void setHintTips(String hintTips) {
        this.hintTips = hintTips;
    }

    public String getVpRoomId() {
        return vpRoomId;
    }

    private String vpRoomId;
    private String roomId;

    public String getRoomId() {
        return roomId;
    }

    public Adornment getAdornment() {
        return adornment;
    }

    private int is_accost;

    /**
     * Kept as a String, so any arithmetic on it needs parsing first.
     */
    private String old;
    private String city;
    private String latitude;
    private String longitude;
    private String professionV2;
    private boolean onLine;
    private boolean isNewUser;
    private String online_timestamp_format;
    private int goldStar;

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistance() {
        return distance;
    }

    /**
     * The parameter named time shadows the time field; its value goes to online_timestamp_format,
     * and the time field is left untouched.
     */
    public void setOnlineTimestampFormat(String time) {
        online_timestamp_format = time;
    }

    public String getOnlineTimestampFormat() {
        return online_timestamp_format;
    }

    public int getData_type() {
        return data_type;
    }

    public void setData_type(int data_type) {
        this.data_type = data_type;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public String getNickname() {
        // Returns "" for null or empty input and otherwise drops every "\n", so "Ann\nLee" reads
        // as "AnnLee"; other whitespace, including "\r", is kept.
        return !TextUtils.isEmpty(nickname) ? nickname.replace("\n", "") : "";
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAvatar() {
        // The field keeps the raw value given to setAvatar or read from JSON; formatWebp runs on
        // every read, so repeated calls repeat the conversion.
        return ImageFormat.formatWebp(avatar);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getReal_verify_status() {
        return real_verify_status;
    }

    public void setReal_verify_status(int real_verify_status) {
        this.real_verify_status = real_verify_status;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String userID) {
        this.u_id = userID;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voicePath) {
        this.voice = voicePath;
    }

    public int getVoice_time() {
        return voice_time;
    }

    public void setVoice_time(int voiceTime) {
        this.voice_time = voiceTime;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getIs_follows() {
        return is_follows;
    }

    public void setIs_follows(int is_follows) {
        this.is_follows = is_follows;
    }

    /**
     * Declared after its accessors; like the other int fields it reads 0 when the key is absent.
     */
    private int is_follows;

    public String getOld() {
        return old;
    }

    public void setOld(String old) {
        this.old = old;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }


    public void setIs_accost(int is_accost) {
        this.is_accost = is_accost;
    }

    public int getIs_accost() {
        return is_accost;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getProfessionV2() {
        return professionV2;
    }

    public void setProfessionV2(String professionV2) {
        this.professionV2 = professionV2;
    }

    public boolean isOnLine() {
        return onLine;
    }

    public void setOnLine(boolean onLine) {
        this.onLine = onLine;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public String getLabel() {
        return label;
    }

    public String getHobby() {
        return hobby;
    }

    public void setVpRoomId(String vpRoomId) {
        this.vpRoomId = vpRoomId;
    }

    public void setGoldStar(int mGoldStar) {
        this.goldStar = mGoldStar;
    }

    public int getGoldStar() {
        return goldStar;
    }
}

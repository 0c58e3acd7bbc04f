/*
 * Holds a group-join notice read from JSON with Gson and lets it queue for display through the
 * GiftIdentify interface. Annotated fields are written under their primary name and also accept
 * the listed alternate names on read. Two transient flags record whether the tab and background
 * images have loaded, and isReady reports true only after both are set. For the queue, the user id
 * serves as both sender id and gift id. The stay time and latest refresh time are stored, and
 * clone returns a shallow copy.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.mirovia.chat.commonsdk.model.GiftIdentify;

import java.util.List;

public class CustomMsgGroupJoinData implements GiftIdentify, Cloneable {
    /**
     * Gson writes "userId" but accepts either "userId" or "user_id" when reading, so both payload
     * styles fill this field.
     */
    @SerializedName(value = "userId", alternate = "user_id")
    private String user_id;
    private String nickname;
    /**
     * With no annotation, the JSON key is the field name itself, "GroupId", with an upper-case G.
     */
    private String GroupId;
    @SerializedName(value = "carTitle", alternate = "car_title")
    private String car_title;
    @SerializedName(value = "carImg", alternate = "car_img")
    private String car_img;
    /**
     * Read from "isVip" or "user_is_vip" as an int rather than a boolean, so any numeric value
     * passes through unchanged.
     */
    @SerializedName(value = "isVip", alternate = "user_is_vip")
    private int user_is_vip;
    private int user_tuhao_levels;
    private String bgIm;
    /**
     * The JSON key differs from the field name, so a payload carrying "leveImg" leaves this field
     * null.
     */
    @SerializedName("nobleMedalUrl")
    private String leveImg;
    @SerializedName(value = "svgUrl", alternate = "svga_url")
    private String svga_url;
    private String role;
    /**
     * The same SVGAParam list type appears in CustomMsgSvgaAnimData, but there the primary key is
     * "params" and "svgParam" is the alternate.
     */
    @SerializedName(value = "svgParam", alternate = "param")
    private List<SVGAParam> param;
    private String enterWindowsUrl;
    private String leftEnterWindowsUrl;
    /**
     * Transient, so Gson and Java serialization skip it and it starts false on every parsed
     * instance until the image loader sets it.
     */
    private transient boolean tabImgLoadSuccess;
    private transient boolean bgImgLoadSuccess;
    /**
     * Default returned by getTheGiftStay until setTheGiftStay replaces it.
     */
    private long stayTime = 2009;
    private String acceptId;
    private int nobleId = 0;
    /**
     * Stored under "richLevel" in JSON.
     */
    @SerializedName("richLevel")
    private int level;
    /**
     * Only read and written through the GiftIdentify refresh-time accessors.
     */
    private long latestRefreshTime;
    private int windowType;

    public int getWindowType() {
        return windowType;
    }

    public void setWindowType(int windowType) {
        this.windowType = windowType;
    }

    public void setSvgaUrl(String svga_url) {
        this.svga_url = svga_url;
    }

    public String getSvgaUrl() {
        return svga_url;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRole() {
        return role;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        // Returns "" for null or empty and removes every newline, so "Ann\nLee" becomes "AnnLee".
        return !TextUtils.isEmpty(nickname) ? nickname.replace("\n", "") : "";
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String GroupId) {
        this.GroupId = GroupId;
    }

    public String getCar_title() {
        return car_title;
    }

    public void setCar_title(String car_title) {
        this.car_title = car_title;
    }

    public String getCar_img() {
        return car_img;
    }

    public void setCar_img(String car_img) {
        this.car_img = car_img;
    }

    public int getUser_is_vip() {
        return user_is_vip;
    }

    public void setUser_is_vip(int user_is_vip) {
        this.user_is_vip = user_is_vip;
    }

    public int getUser_tuhao_levels() {
        return user_tuhao_levels;
    }

    public void setUser_tuhao_levels(int user_tuhao_levels) {
        this.user_tuhao_levels = user_tuhao_levels;
    }

    public List<SVGAParam> getParam() {
        return param;
    }

    public void setParam(List<SVGAParam> param) {
        this.param = param;
    }

    public boolean isTabImgLoadSuccess() {
        return tabImgLoadSuccess;
    }

    public void setTabImgLoadSuccess(boolean tabImgLoadSuccess) {
        this.tabImgLoadSuccess = tabImgLoadSuccess;
    }

    public boolean isBgImgLoadSuccess() {
        return bgImgLoadSuccess;
    }

    public void setBgImgLoadSuccess(boolean bgImgLoadSuccess) {
        this.bgImgLoadSuccess = bgImgLoadSuccess;
    }

    /**
     * True only when both load flags are set; if either image never reports success, this stays
     * false.
     */
    public boolean isReady() {
        return bgImgLoadSuccess && tabImgLoadSuccess;
    }

    public String getBgIm() {
        return bgIm;
    }

    public void setBgIm(String bgIm) {
        this.bgIm = bgIm;
    }

    public String getLeveImg() {
        return leveImg;
    }

    public void setLeveImg(String leveImg) {
        this.leveImg = leveImg;
    }

    public String getEnterWindowsUrl() {
        return enterWindowsUrl;
    }

    public void setEnterWindowsUrl(String enterWindowsUrl) {
        this.enterWindowsUrl = enterWindowsUrl;
    }

    public String getLeftEnterWindowsUrl() {
        return leftEnterWindowsUrl;
    }

    public void setLeftEnterWindowsUrl(String leftEnterWindowsUrl) {
        this.leftEnterWindowsUrl = leftEnterWindowsUrl;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getNobleId() {
        return nobleId;
    }

    public void setNobleId(int nobleId) {
        this.nobleId = nobleId;
    }

    @Override
    public String toString() {
        return "CustomMsgGroupJoinData{" +
                "user_id='" + user_id + '\'' +
                ", nickname='" + nickname + '\'' +
                ", GroupId='" + GroupId + '\'' +
                ", car_title='" + car_title + '\'' +
                ", car_img='" + car_img + '\'' +
                ", user_is_vip=" + user_is_vip +
                ", user_tuhao_levels=" + user_tuhao_levels +
                ", bgIm='" + bgIm + '\'' +
                ", leveImg='" + leveImg + '\'' +
                ", svga_url='" + svga_url + '\'' +
                ", role='" + role + '\'' +
                ", param=" + param +
                ", enterWindowsUrl='" + enterWindowsUrl + '\'' +
                ", leftEnterWindowsUrl='" + leftEnterWindowsUrl + '\'' +
                ", tabImgLoadSuccess=" + tabImgLoadSuccess +
                ", bgImgLoadSuccess=" + bgImgLoadSuccess +
                '}';
    }

    @Override
    public String getSenderId() {
        // Sender id is the joining user's id, the same value returned as the gift id.
        return user_id;
    }

    @Override
    public void setSenderId(String senderId) {

    }

    @Override
    public String getSenderName() {
        return null;
    }

    @Override
    public void setSenderName(String senderName) {

    }

    @Override
    public String getAcceptId() {
        return acceptId;
    }

    @Override
    public void setAcceptId(String acceptId) {
        this.acceptId = acceptId;
    }

    @Override
    public String getAcceptName() {
        return null;
    }

    @Override
    public void setAcceptName(String acceptName) {

    }

    @Override
    public String getTheGiftId() {
        // The user id doubles as gift id, so two join notices from the same user share one
        // identity.
        return user_id;
    }

    @Override
    public void setTheGiftId(String giftId) {

    }

    @Override
    public int getTheCurrentIndex() {
        return 0;
    }

    @Override
    public void setTheCurrentIndex(int currentIndex) {

    }

    @Override
    public int getTheGiftCount() {
        return 0;
    }

    @Override
    public void setTheGiftCount(int giftCount) {

    }

    @Override
    public String getGiftUrl() {
        return null;
    }

    @Override
    public void setGiftUrl(String giftUrl) {

    }

    @Override
    public long getTheGiftStay() {
        // Returns the default stay time unless setTheGiftStay has replaced it.
        return stayTime;
    }

    @Override
    public void setTheGiftStay(long giftStay) {
        stayTime = giftStay;
    }

    @Override
    public String getHeadUrl() {
        return null;
    }

    @Override
    public void setHeadUrl(String headUrl) {

    }

    @Override
    public String getAcceptHead() {
        return null;
    }

    @Override
    public void setAcceptHead(String acceptHead) {

    }

    @Override
    public int getTheSendGiftSize() {
        return 0;
    }

    @Override
    public void setTheSendGiftSize(int sendGiftSize) {

    }

    @Override
    public long getTheLatestRefreshTime() {
        return latestRefreshTime;
    }

    @Override
    public void setTheLatestRefreshTime(long latestRefreshTime) {
        this.latestRefreshTime = latestRefreshTime;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the clone shares the same param list and String
        // references.
        return super.clone();
    }

    @Override
    public int compareTo(GiftIdentify o) {
        return 0;
    }
}

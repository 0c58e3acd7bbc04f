/*
 * Holds the profile shown on a user detail card in chat: identity, avatar, verification status,
 * distance, topics, many coded profile attributes, an album and VIP card flags. Under default
 * naming the fields map from JSON by their own names. The exceptions are position and requestId,
 * which are transient, so default Gson and Java serialization skip them and the caller sets them
 * locally. The object travels inside CustomUserCardClickEvent when a card is clicked. toString
 * prints every field except the two VIP card flags.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

import com.mirovia.chat.expose.model.UserPhotoBean;

import java.util.List;

public class UserDetailCardData {

    /**
     * userId : 1
     * cityName :
     * old : 28
     * profession : 1
     * height : 1
     * weight : 1
     * education : 0
     * emotion : 0
     * tongju : 0
     * yuehui : 0
     * juzhu : 0
     * hometown : a044a967c1414b6180640ee503a54371
     * professionV2 : 0
     * compatibility : 72
     * income : 1
     * infoVersion : 0140b2afb74e4ce0aaaa3b88ccdec8c7
     */
    private boolean isVideoVipCard;
    /**
     * The two VIP card flags are booleans that default to false, and they are the only fields
     * toString leaves out.
     */
    private boolean isChatVipCard;
    /**
     * Verification status is kept as text here, while CustomMsgUserInfo keeps realCer as an int.
     */
    private String realVerifyStatus;

    /**
     * Sex is an int, matching the type CustomMsgUserInfo uses.
     */
    private int sex;

    private double distance;

    private String avatar;

    private String nickname;

    /**
     * Stays null unless set, and getTopic returns this same list object rather than a copy.
     */
    private List<String> topic;

    private String userId;

    private String cityName;
    /**
     * These int fields hold codes shown as small numbers in the sample above; nothing here maps
     * them to text, and a missing key leaves 0.
     */
    private int old;
    private int profession;
    private int height;
    private int weight;
    private int education;
    private int emotion;
    private int tongju;
    private int yuehui;
    private int juzhu;
    private String hometown;
    private int professionV2;
    /**
     * Kept as text even though the sample shows a number, so a caller that needs a number must
     * parse it and handle null.
     */
    private String compatibility;
    private int income;
    /**
     * A String here but an int in CustomMsgUserInfo, so the two types differ for the same name.
     */
    private String infoVersion;
    /**
     * Stays null unless the payload or setAlbum supplies a list; the list is stored and returned
     * by reference.
     */
    private List<UserPhotoBean> album;

    /**
     * Transient fields are skipped by Gson's default setup and by Java serialization, so position
     * and requestId are set by the caller after parsing and are lost in a round trip.
     */
    private transient int position;
    private transient String requestId;

    /**
     * Defaults to 0 when the key is missing.
     */
    private int goldStar;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCompatibility() {
        return compatibility;
    }

    public void setCompatibility(String compatibility) {
        this.compatibility = compatibility;
    }

    public String getHometown() {
        return hometown;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public List<String> getTopic() {
        return topic;
    }

    public void setTopic(List<String> topic) {
        this.topic = topic;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getRealVerifyStatus() {
        return realVerifyStatus;
    }

    public void setRealVerifyStatus(String realVerifyStatus) {
        this.realVerifyStatus = realVerifyStatus;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getOld() {
        return old;
    }

    public void setOld(int old) {
        this.old = old;
    }

    public int getProfession() {
        return profession;
    }

    public void setProfession(int profession) {
        this.profession = profession;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public int getEmotion() {
        return emotion;
    }

    public void setEmotion(int emotion) {
        this.emotion = emotion;
    }

    public int getTongju() {
        return tongju;
    }

    public void setTongju(int tongju) {
        this.tongju = tongju;
    }

    public int getYuehui() {
        return yuehui;
    }

    public void setYuehui(int yuehui) {
        this.yuehui = yuehui;
    }

    public int getProfessionV2() {
        return professionV2;
    }

    public void setProfessionV2(int professionV2) {
        this.professionV2 = professionV2;
    }

    public String getInfoVersion() {
        return infoVersion;
    }

    public void setInfoVersion(String infoVersion) {
        this.infoVersion = infoVersion;
    }

    public List<UserPhotoBean> getAlbum() {
        return album;
    }

    public void setAlbum(List<UserPhotoBean> album) {
        this.album = album;
    }

    /**
     * Returns null until setRequestId is called, because parsing does not fill this transient
     * field under default Gson.
     */
    public String getRequestId() {
        return requestId;
    }

    public int getPosition() {
        return position;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Position defaults to 0, which is also a valid index, so an unset position cannot be told
     * apart from the first item.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public int getJuzhu() {
        return juzhu;
    }

    public void setJuzhu(int juzhu) {
        this.juzhu = juzhu;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public void setGoldStar(int goldStar) {
        this.goldStar = goldStar;
    }

    public int getGoldStar() {
        return goldStar;
    }

    /**
     * Joins fields in a fixed order beginning with requestId and position. Nulls print as null,
     * and lists print through their own toString.
     */
    @Override
    public String toString() {
        return "UserDetailCardData{" +
                "requestId='" + requestId + '\'' +
                ", position=" + position +
                ", userId='" + userId + '\'' +
                ", realVerifyStatus='" + realVerifyStatus + '\'' +
                ", cityName='" + cityName + '\'' +
                ", old=" + old +
                ", profession=" + profession +
                ", height=" + height +
                ", weight=" + weight +
                ", education=" + education +
                ", emotion=" + emotion +
                ", tongju=" + tongju +
                ", yuehui=" + yuehui +
                ", juzhu=" + juzhu +
                ", hometown='" + hometown + '\'' +
                ", professionV2=" + professionV2 +
                ", compatibility='" + compatibility + '\'' +
                ", income=" + income +
                ", infoVersion='" + infoVersion + '\'' +
                ", album=" + album +
                ", topic=" + topic +
                ", sex=" + sex +
                ", distance=" + distance +
                ", goldStar=" + goldStar +
                ", avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                '}';
    }
}

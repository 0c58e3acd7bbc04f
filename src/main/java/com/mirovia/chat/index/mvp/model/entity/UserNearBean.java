/*
 * Holds one nearby-user entry as read from JSON by Gson, with profile, presence, VIP, verification
 * and decoration fields plus an optional advertBeanList and a hint text. It overlaps UserInfoBean
 * but differs in key names and types: the id is keyed "userID", sex is an int, age takes the place
 * of old, and the hint flag is keyed "isShowHint". getNickname strips newlines on read, while
 * avatar conversion happens in the setter instead of the getter. It also defines TuhaoDetail,
 * which UserInfoBean reuses.
 */
package com.mirovia.chat.index.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.chat.expose.model.AdvertBean;
import com.mirovia.chat.expose.surpport.ImageFormat;

import java.util.List;

/**
 * 发现附近
 */

public class UserNearBean {

    /**
     * No SerializedName here, so only the "userID" key fills this field; a "u_id" or "id" key in
     * the JSON is ignored.
     */
    private String userID;
    private String nickname;
    private String avatar;
    private String age;
    private int height;//身高
    private String distance;
    private String profession;//职业
    private String intro;//自我介绍
    /**
     * An int, unlike UserInfoBean's String sex; reads 0 when absent.
     */
    private int sex;
    private String income;
    private int data_type;
    private String professionV2;
    /**
     * Accepts "adornment" or "nobleParams" when read; with no setter, it stays null unless
     * deserialized.
     */
    @SerializedName(alternate = "nobleParams", value = "adornment")
    private Adornment adornment;
    private int timeFlag;
    private boolean onLine;
    private boolean isNewUser;
    private boolean isShowHint;
    /**
     * Null when the key is absent and no list was set, so iterating it directly can throw.
     */
    private List<AdvertBean> advertBeanList;
    private String hintTips;//提示语
    private String vpRoomId;
    private String label;
    private int is_vip;
    private int goldStar;
    private int real_verify_status;

    private String hobby;
    private String city;

    /**
     * Uses the nested TuhaoDetail class below, keyed "tuHaoDetail" in JSON.
     */
    private TuhaoDetail tuHaoDetail;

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

    public TuhaoDetail getTuHaoDetail() {
        return tuHaoDetail;
    }

    public void setTuHaoDetail(TuhaoDetail tuHaoDetail) {
        this.tuHaoDetail = tuHaoDetail;
    }

    public List<AdvertBean> getAdvertBeanList() {
        return advertBeanList;
    }

    public void setAdvertBeanList(List<AdvertBean> advertBeanList) {
        this.advertBeanList = advertBeanList;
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

    public void setTimeFlag(int flag) {
        this.timeFlag = flag;
    }

    public int getTimeFlag() {
        return timeFlag;
    }

    /**
     * Declared between accessors but read and written only through the online timestamp pair
     * below, or by Gson under "online_timestamp_format".
     */
    private String online_timestamp_format;

    public void setOnlineTimestampFormat(String time) {
        this.online_timestamp_format = time;
    }

    public String getOnlineTimestampFormat() {
        return online_timestamp_format;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getReal_verify_status() {
        return real_verify_status;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setReal_verify_status(int real_verify_status) {
        this.real_verify_status = real_verify_status;
    }

    public void setAccost(boolean accost) {
        isAccost = accost;
    }

    /**
     * Declared after its setter; Gson keys it "isAccost", while the accessors drop the prefix as
     * setAccost and isAccost.
     */
    private boolean isAccost;

    public boolean isAccost() {
        return isAccost;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getNickname() {
        // Returns "" for null or empty, else removes every "\n", so "Li\nNa" becomes "LiNa".
        return !TextUtils.isEmpty(nickname) ? nickname.replace("\n", "") : "";
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        // Conversion through ImageFormat.formatWebp runs once here, so getAvatar returns the
        // stored value unchanged; a value written into the field without going through this setter
        // is kept as given.
        this.avatar = ImageFormat.formatWebp(avatar);
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public int getData_type() {
        return data_type;
    }

    public void setData_type(int data_type) {
        this.data_type = data_type;
    }

    public String getProfessionV2() {
        return professionV2;
    }

    public void setProfessionV2(String professionV2) {
        this.professionV2 = professionV2;
    }

    public Adornment getAdornment() {
        return adornment;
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

    /**
     * Returns this, unlike the other setters, so calls can be chained, for example
     * bean.setNewUser(true).setShowHint(false).
     */
    public UserNearBean setNewUser(boolean newUser) {
        isNewUser = newUser;
        return this;
    }

    public boolean isShowHint() {
        return isShowHint;
    }

    public void setShowHint(boolean showHint) {
        isShowHint = showHint;
    }

    public String getLabel() {
        return label;
    }

    public String getHobby() {
        return hobby;
    }

    public String getCity() {
        return city;
    }

    /**
     * Static nested holder of an int tuHaoLevel and the color, bgImg, img and title strings. It
     * has no link back to an enclosing instance, so UserInfoBean holds instances of it too.
     */
    public static class TuhaoDetail {
        private int tuHaoLevel;
        private String color;
        private String bgImg;
        private String img;
        private String title;

        public int getTuHaoLevel() {
            return tuHaoLevel;
        }

        public void setTuHaoLevel(int tuHaoLevel) {
            this.tuHaoLevel = tuHaoLevel;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getBgImg() {
            return bgImg;
        }

        public void setBgImg(String bgImg) {
            this.bgImg = bgImg;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Has a getter but no setter here, so it is filled only by deserialization and otherwise reads
     * 0.
     */
    public int getGoldStar() {
        return goldStar;
    }
}

/*
 * Holds a user's profile for display (nickname, avatar, gender, age, badges, rankings, seal and
 * adornment) and exposes it through getters only. updateUserDetailPopEntity copies these values
 * into a UserInfoCardEntity, filling seal and adornment fields from the nested objects when
 * present. The nested UserSealBean describes the user's seal and, unlike the outer class, has
 * setters. Its logo field carries a Gson name mapping, so the seal's logo can arrive under either
 * of two JSON keys.
 */
package com.mirovia.chat.message.mvp.model.entity.info;

import com.google.gson.annotations.SerializedName;
import com.mirovia.chat.commonsdk.db.entity.UserInfoCardEntity;
import com.mirovia.chat.expose.model.Adornment;

public class SampleUserInfoBean {

    protected String nick;
    protected String avatar;
    protected int gender;
    protected int age;
    protected boolean isNewUser;
    protected boolean isAnchor;
    protected  String meiliImg;			//魅力徽章
    protected   String richImg;			//财富徽章
    /**
     * The two daily rankings, along with isNewUser, are not copied by updateUserDetailPopEntity
     * and are reachable only through their getters.
     */
    protected   int dayMeiliRanking;
    protected   int dayRichRanking;

    private int auctionCnt;     //竞拍勋章数量
    private boolean isVip;

    protected  String nobleImg;		//贵族徽章
    protected  String medalIcon;		//成就勋章
    protected UserSealBean userSeal;
    protected Adornment adornment;//装饰：头像框、昵称颜色
    protected  String userId ;
    protected  String backgroundUrl;
    protected  int verifyStatus;

    private int goldStar;

    public int getAuctionCnt() {
        return auctionCnt;
    }

    public boolean isVip() {
        return isVip;
    }

    public boolean isAnchor() {
        return isAnchor;
    }

    public UserSealBean getUserSeal() {
        return userSeal;
    }

    public int getAge() {
        return age;
    }

    public int getGender() {
        return gender;
    }

    public String getUserId() {
        return userId;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public String getNick() {
        return nick;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public String getMedalIcon() {
        return medalIcon;
    }

    public String getRichImg() {
        return richImg;
    }

    public String getMeiliImg() {
        return meiliImg;
    }

    public String getNobleImg() {
        return nobleImg;
    }

    public int getDayMeiliRanking() {
        return dayMeiliRanking;
    }

    public int getDayRichRanking() {
        return dayRichRanking;
    }

    public Adornment getAdornment() {
        return adornment;
    }

    public int getGoldStar() {
        return goldStar;
    }

    /**
     * Writes this profile into the given entity, or into a new one when null is passed, and
     * returns that entity so a caller can refresh an existing card in place. Every target field is
     * assigned on each call, so nothing from an earlier user survives a reuse.
     */
    public UserInfoCardEntity updateUserDetailPopEntity(UserInfoCardEntity bean){

        if(bean == null){
            bean = new UserInfoCardEntity();
        }
        bean.userId = userId;
        bean.avatar = avatar;
        bean.nickName = nick;
        bean.cardBgUrl = backgroundUrl;
        // True only when verifyStatus equals 3; for example, 2 gives false and 3 gives true.
        bean.isAvatarAuth = verifyStatus == 3;        //头像是否认证
        // Stored as text, so an unset age of 0 becomes "0" rather than an empty string.
        bean.age = String.valueOf(age);

        bean.isVip = isVip;

        bean.isAnchor = isAnchor;
        bean.gender = gender;
        bean.goldStar = goldStar;

        bean.medialIcon = medalIcon;

        bean.richLevelIcon = richImg;
        bean.charmLevelIcon = meiliImg;
        bean.nobleLevelIcon = nobleImg;

        bean.auctionCnt = auctionCnt;

        if(userSeal != null){
            bean.sealImg = userSeal.getLogo();
            bean.sealFrom = userSeal.getTitle();
            bean.sealBgImg = userSeal.getBgImg();
            bean.sealName = userSeal.getSealName();
            bean.sealTextColor = userSeal.getTextColor();
        }else{
            bean.sealImg = "";
            bean.sealFrom = "";
            bean.sealBgImg = "";
            bean.sealName = "";
            bean.sealTextColor = "";
        }

        if (adornment != null) {
            bean.avatarFrame = adornment.getAvatarFrameUrl();
            bean.nameColor = adornment.getNameColor();
            // Replaces the backgroundUrl assigned earlier, even when the adornment returns null
            // for the panel URL.
            bean.cardBgUrl  = adornment.getInfoPanelUrl();
        } else {
            bean.avatarFrame = "";
            bean.nameColor = "";
        }
        return bean;
    }

    /**
     * Seal details taken from the user's data; updateUserDetailPopEntity reads only logo, title,
     * bgImg, sealName and textColor.
     */
    public static class UserSealBean {
        /**
         * id: 用户任务id
         * fromUserId: 第三方发放用户（无可不传）
         * sealId: 印章id
         * title: 印章说明
         * sealName: 概述
         * logo: 印章logo
         */
        private String id;
        private String fromUserId;
        private int sealId;
        private String title;
        private String sealName;
        /**
         * Gson fills this field from the JSON key "logo" or "logo2"; when both appear, the one
         * that comes later in the JSON wins.
         */
        @SerializedName(value = "logo", alternate = {"logo2"})
        private String logo;

        private String bgImg;   //背景图
        private String textColor;   //印章文字颜色

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFromUserId() {
            return fromUserId;
        }

        public void setFromUserId(String fromUserId) {
            this.fromUserId = fromUserId;
        }

        public int getSealId() {
            return sealId;
        }

        public void setSealId(int sealId) {
            this.sealId = sealId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSealName() {
            return sealName;
        }

        public void setSealName(String sealName) {
            this.sealName = sealName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setBgImg(String bgImg) {
            this.bgImg = bgImg;
        }

        public String getBgImg() {
            return bgImg;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public String getTextColor() {
            return textColor;
        }
    }
}

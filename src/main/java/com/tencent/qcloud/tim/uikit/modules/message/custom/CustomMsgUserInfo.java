/*
 * Holds a sender's profile as carried in a custom chat message: identity, VIP and verification
 * flags, levels, icon and badge URLs, warning texts, reward data and recommendation tracking ids.
 * The Gson annotations map sealImg and the rich level from JSON keys that differ from or add to
 * the field names; under default Gson naming the other fields use their own names as keys. Three
 * nested holders group related values: SealBean for the seal badge, ReplyReward for the reply
 * reward and RichLevelBean for rich-level details. Callers fill it through the parser or the
 * setters and read it through the getters, with no required call order.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

import com.google.gson.annotations.SerializedName;
import com.mirovia.chat.expose.model.Adornment;

public class CustomMsgUserInfo {

    /**
     * These public tracking ids have no accessors and are read and written directly;
     * CustomSCMessage carries the same five names.
     */
    public String log_id;
    public String retrieve_id;
    public String exp_id;
    public String strategy_id;
    public String weight;

    /**
     * fromUser :
     * isVip : 0
     * realCer : 1
     * age : 68
     * sex : 1
     * groupChampionIcon : badgeurl
     */

    private String fromUser;
    /**
     * The flags are kept as raw ints, shown as 0 and 1 in the sample above, and the getters return
     * the number rather than a boolean.
     */
    private int isVip;
    private int realCer;
    private String nickName;
    /**
     * Age is kept as text, so a caller that needs a number must parse it and handle null or
     * non-numeric values.
     */
    private String age;
    private int sex;
    private String imgUrl;
    private String groupChampionIcon;
    /**
     * The two warning texts have getters but no setters, so only deserialization or reflection can
     * fill them.
     */
    private String messageWarnTextByAccor;
    private String messageWarnTextByPassive;
    /**
     * Read through isShowMessageWarnTip, where only the value 1 counts as true.
     */
    private int showMessageWarnTip; //是否触发消息警告提示
    private int usedGoldTotal; //豆豆消息
    private String boyMessageRewardNote; //男性消息补偿
    private ReplyReward replyReward;
    private String giftIncome;
    /**
     * Both levels have setters that return this, so they can be chained, e.g.
     * info.setVpCharmLeve(3).setVpTuHaoLeve(5).
     */
    private int vpCharmLeve;
    private int vpTuHaoLeve;

    /**
     * Stays null unless the payload or setTuHaoDetail supplies it, so check it before reading its
     * level or images.
     */
    private RichLevelBean tuHaoDetail;

    /**
     * Under default naming the JSON key is nobleParams, while code reaches the field only through
     * getAdornment and setAdornment.
     */
    private Adornment nobleParams;

    private String richIcon;
    private String beautifulIcon;

    /**
     * Stays null when the payload has no such object; setCarryInfo writes this field although its
     * parameter is named sealBean.
     */
    private SealBean carryInfo;

    private String cityName;

    private String intimacy;

    private String medalIcon;

    private String medalRoomIcon;   //和好友双方获得同一个房间的勋章

    /**
     * An int here, while UserDetailCardData keeps infoVersion as a String, so the two cannot be
     * compared without converting one of them.
     */
    private int infoVersion;

    /**
     * A String kept separately from infoVersion; the two are set and read independently.
     */
    private String version;

    /**
     * The field is public and also wrapped by isNewUser and setNewUser; the method and the field
     * can share a name because Java keeps methods and fields in separate namespaces.
     */
    public boolean isNewUser;

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public boolean isShowMessageWarnTip() {
        // Example: 1 returns true, while 0, 2 or any other value returns false.
        return showMessageWarnTip == 1;
    }

    public String getMessageWarnTextByAccor() {
        return messageWarnTextByAccor;
    }

    public String getMessageWarnTextByPassive() {
        return messageWarnTextByPassive;
    }

    public String getGiftIncome() {
        return giftIncome;
    }

    /**
     * May return null when no reward object was sent; check it before reading its fields.
     */
    public ReplyReward getReplyReward() {
        return replyReward;
    }

    public void setReplyReward(ReplyReward replyReward) {
        this.replyReward = replyReward;
    }

    public void setTuHaoDetail(RichLevelBean tuHaoDetail) {
        this.tuHaoDetail = tuHaoDetail;
    }

    public int getUsedGoldTotal() {
        return usedGoldTotal;
    }

    public String getBoyMessageRewardNote() {
        return boyMessageRewardNote;
    }

    public void setBoyMessageRewardNote(String boyMessageRewardNote) {
        this.boyMessageRewardNote = boyMessageRewardNote;
    }

    public void setUsedGoldTotal(int usedGoldTotal) {
        this.usedGoldTotal = usedGoldTotal;
    }

    public RichLevelBean getTuHaoDetail() {
        return tuHaoDetail;
    }

    public void setAdornment(Adornment nobleParams) {
        this.nobleParams = nobleParams;
    }

    public Adornment getAdornment() {
        return nobleParams;
    }


    public String getRichIcon() {
        return richIcon;
    }

    public String getBeautifulIcon() {
        return beautifulIcon;
    }

    public void setBeautifulIcon(String beautifulIcon) {
        this.beautifulIcon = beautifulIcon;
    }

    public void setRichIcon(String richIcon) {
        this.richIcon = richIcon;
    }

    public void setIntimacy(String intimacy) {
        this.intimacy = intimacy;
    }

    public String getIntimacy() {
        return intimacy;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Returns the int field declared near the end of the class, which Gson fills from the
     * tuHaoLevel key; it is separate from tuHaoDetail's own level.
     */
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getCityName() {
        return cityName;
    }

    public void setMedalRoomIcon(String medalRoomIcon) {
        this.medalRoomIcon = medalRoomIcon;
    }

    public String getMedalRoomIcon() {
        return medalRoomIcon;
    }

    public String getMedalIcon() {
        return medalIcon;
    }

    public void setMedalIcon(String medalIcon) {
        this.medalIcon = medalIcon;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getRealCer() {
        return realCer;
    }

    public void setRealCer(int realCer) {
        this.realCer = realCer;
    }


    public SealBean getCarryInfo() {
        return carryInfo;
    }

    public void setCarryInfo(SealBean sealBean) {
        this.carryInfo = sealBean;
    }

    /**
     * A static nested class, so a SealBean can be built on its own without an outer instance.
     */
    public static class SealBean {
        /**
         * Gson fills this field from either sealImg or sealImg2 and writes it back under sealImg.
         */
        @SerializedName(value = "sealImg", alternate = {"sealImg2"})
        private String sealImg;

        private String sealName;

        private String bgImg;

        private String textColor;

        /**
         * @return 种子位置等级勋章图标
         */
        public String getBgImg() {
            return bgImg;
        }

        /**
         * @return 指定等级勋章图标
         */
        public String getSealImg() {
            return sealImg;
        }

        /**
         * @return 种子名字
         */
        public String getSealName() {
            return sealName;
        }

        public void setSealImg(String sealImg) {
            this.sealImg = sealImg;
        }

        public void setSealName(String sealName) {
            this.sealName = sealName;
        }

        public void setBgImg(String bgImg) {
            this.bgImg = bgImg;
        }

        /**
         * 文字颜色
         * @param textColor
         */
        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public String getTextColor() {
            return textColor;
        }
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getGroupChampionIcon() {
        return groupChampionIcon;
    }

    public void setGroupChampionIcon(String groupChampionIcon) {
        this.groupChampionIcon = groupChampionIcon;
    }

    public void setInfoVersion(int infoVersion) {
        this.infoVersion = infoVersion;
    }

    public int getInfoVersion() {
        return infoVersion;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public CustomMsgUserInfo setVpCharmLeve(int vpCharmLeve) {
        this.vpCharmLeve = vpCharmLeve;
        return this;
    }

    public int getVpCharmLeve() {
        return vpCharmLeve;
    }

    public CustomMsgUserInfo setVpTuHaoLeve(int vpTuHaoLeve) {
        this.vpTuHaoLeve = vpTuHaoLeve;
        return this;
    }

    public int getVpTuHaoLeve() {
        return vpTuHaoLeve;
    }

    /**
     * {"replyTime":1533107808347,"replyRewardPoint":15,"note":"补偿男用户感情消耗","replyRewardTime":1533108951000,
     * "rewardValidTime":24}
     */
    public class ReplyReward {

        /**
         * ReplyReward is an inner class, not a static one, so code that creates it needs an
         * enclosing instance, as in outer.new ReplyReward().
         */
        private long replyTime;

        private long replyRewardTime;

        /**
         * A double, so fractional points are kept even though the sample above shows a whole
         * number.
         */
        private double replyRewardPoint;

        private String note;

        private int rewardValidTime;

        public long getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(long replyTime) {
            this.replyTime = replyTime;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setReplyRewardTime(long replyRewardTime) {
            this.replyRewardTime = replyRewardTime;
        }

        public long getReplyRewardTime() {
            return replyRewardTime;
        }

        public void setRewardValidTime(int rewardValidTime) {
            this.rewardValidTime = rewardValidTime;
        }

        public int getRewardValidTime() {
            return rewardValidTime;
        }

        public void setReplyRewardPoint(double replyRewardPoint) {
            this.replyRewardPoint = replyRewardPoint;
        }

        public double getReplyRewardPoint() {
            return replyRewardPoint;
        }
    }


    /**
     * 富豪等级
     */
    @SerializedName(value = "tuHaoLevel")
    private int level;

    /**
     * 土豪等级详情
     */
    public static class RichLevelBean {
        /**
         * 当前富豪等级
         */
        private int level;

        /**
         * 当前富豪等级颜色
         */
        private String color;

        private String bgImg;

        /**
         * 富豪等级图标
         */
        private String img;

        /**
         * This is the bean's own level and is separate from the outer class's getLevel value.
         */
        public int getLevel() {
            return level;
        }

        public String getColor() {
            return color;
        }


        public String getBgImg() {
            return bgImg;
        }

        public String getImg() {
            return img;
        }


        /**
         * Each setter returns this so a bean can be built in one chain, e.g. new
         * RichLevelBean().setLevel(3).setColor(c).
         */
        public RichLevelBean setLevel(int level) {
            this.level = level;
            return this;
        }

        public RichLevelBean setColor(String color) {
            this.color = color;
            return this;
        }

        public RichLevelBean setBgImg(String bgImg) {
            this.bgImg = bgImg;
            return this;
        }

        public RichLevelBean setImg(String img) {
            this.img = img;
            return this;
        }
    }
}

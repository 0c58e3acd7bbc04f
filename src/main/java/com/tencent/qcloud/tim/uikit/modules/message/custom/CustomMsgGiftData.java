/*
 * Holds the payload of a gift message and also satisfies GiftIdentify, whose accessors read and
 * write a mix of the public payload fields and private fields. Some accessors share public fields:
 * gift_id, giftImg, giveName and give_user_img are the same values under two names. Others use
 * private fields that exist only on this class, such as the refresh time used by compareTo.
 * Instances are made with new or with the nested Builder, which copies only the payload fields it
 * knows about. clone gives a shallow copy through Object.clone.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

import com.mirovia.chat.commonsdk.model.GiftIdentify;

import java.util.List;

public class CustomMsgGiftData implements GiftIdentify , Cloneable {
    // 群id
    public String GroupId;
    public String url;
    // 礼物图片的 URL
    public String giftImg;
    /**
     * Transient fields are skipped by Java serialization and, by default, by Gson. They therefore
     * do not survive a round trip through JSON.
     */
    public transient boolean isTransGift;
    public transient String giveTitle;

    // 礼物id
    public String gift_id;
    public int comboCount;
    // 是否连击
    public boolean combo;
    // 礼物个数
    public String nums;
    // 接收人id
    private String acceptId;
    // 接收人头像
    public String give_user_img;
    // 接收人姓名
    public String giveName;
    // 接收人id
    public String give_user_id;
    // 发送礼物人名字
    public String from_name;
    public String gold;
    // 发送礼物的人id
    public String from_account;

    /**
     * Builder copies this field, but it is reached from outside only through the setter and
     * getter.
     */
    private String source;

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    private String avatarFrameUrl;

    public String getAvatarFrameUrl() {
        return avatarFrameUrl;
    }

    public void setAvatarFrameUrl(String avatarFrameUrl) {
        this.avatarFrameUrl = avatarFrameUrl;
    }

    /**
     * This is a transient int and is never set by Builder, so it is 0 after build().
     */
    public transient int res;
    // 等级
    public int level = 0;
    // 礼物名称
    public String giftName;
    public int giftPlayNum;
    public String from;

    /**
     * Only setHeadUrl writes this field, and Builder never copies it.
     */
    private String headUrl;

    /**
     * This count is separate from nums and comboCount. Only setTheGiftCount writes it.
     */
    private int giftCount;

    /**
     * gift_id is the same field that Builder.giftId fills, so a value given to either path is seen
     * by both.
     */
    @Override
    public String getTheGiftId() {
        return gift_id;
    }

    @Override
    public void setTheGiftId(String gid) {
        gift_id = gid;
    }

    /**
     * This returns giftImg, the same field that Builder.giftImg writes.
     */
    @Override
    public String getGiftUrl() {
        return giftImg;
    }

    @Override
    public void setGiftUrl(String url) {
        giftImg = url;
    }

    @Override
    public String getHeadUrl() {
        return headUrl;
    }

    @Override
    public void setHeadUrl(String url) {
        headUrl = url;
    }

    private String senderName;

    @Override
    public String getSenderName() {
        return senderName;
    }

    @Override
    public void setSenderName(String sname) {
        senderName = sname;
    }

    /**
     * This returns giveName, the same field that Builder.giveName writes.
     */
    @Override
    public String getAcceptName() {
        return giveName;
    }

    @Override
    public void setAcceptName(String aname) {
        giveName = aname;
    }

    /**
     * This reads the private acceptId, not give_user_id. Builder fills only give_user_id, so this
     * returns null after build() until setAcceptId is called.
     */
    @Override
    public String getAcceptId() {
        return acceptId;
    }

    @Override
    public void setAcceptId(String aid) {
        acceptId = aid;
    }

    /**
     * This returns give_user_img, the same field that Builder.giveUserImg writes.
     */
    @Override
    public String getAcceptHead() {
        return give_user_img;
    }

    @Override
    public void setAcceptHead(String url) {
        give_user_img = url;
    }

    private String senderId;

    @Override
    public String getSenderId() {
        return senderId;
    }

    @Override
    public void setSenderId(String sid) {
        senderId = sid;
    }

    @Override
    public int getTheGiftCount() {
        return giftCount;
    }

    @Override
    public void setTheGiftCount(int gcount) {
        giftCount = gcount;
    }

    /**
     * Written by setTheSendGiftSize, which the getter then returns; until then the getter reads
     * nums and falls back to it when nums is not numeric.
     */
    private int giftSendSize = 1;
    /**
     * The flag is transient but giftSendSize is not. After a Gson round trip the flag is false
     * again, so the getter goes back to parsing nums.
     */
    private transient boolean giftSendSizeSet;

    @Override
    public int getTheSendGiftSize() {
        // For example, nums "5" with no setter call gives 5, and nums "abc" gives the initial 1.
        // After setTheSendGiftSize(3) the getter returns 3 whatever nums holds.
        if (giftSendSizeSet) {
            return giftSendSize;
        }
        // A null or non-numeric nums yields the stored size.
        try {
            return Integer.parseInt(nums);
        } catch (NumberFormatException e) {
            return giftSendSize;
        }
    }

    @Override
    public void setTheSendGiftSize(int size) {
        giftSendSize = size;
        giftSendSizeSet = true;
    }

    private long giftStayTime;

    @Override
    public long getTheGiftStay() {
        return giftStayTime;
    }

    @Override
    public void setTheGiftStay(long time) {
        giftStayTime = time;
    }

    /**
     * Only setTheLatestRefreshTime writes this field, and compareTo orders by it.
     */
    private long latestRefreshTime;

    @Override
    public long getTheLatestRefreshTime() {
        return latestRefreshTime;
    }

    @Override
    public void setTheLatestRefreshTime(long time) {
        latestRefreshTime = time;
    }

    private int currentIndex;

    @Override
    public int getTheCurrentIndex() {
        return currentIndex;
    }

    @Override
    public void setTheCurrentIndex(int index) {
        currentIndex = index;
    }

    /**
     * An earlier refresh sorts first: 1000 against 2000 gives a negative result, and equal times
     * give 0.
     */
    @Override
    public int compareTo(GiftIdentify o) {
        // Compares the times as longs, so large differences keep the correct sign.
        return Long.compare(this.getTheLatestRefreshTime(), o.getTheLatestRefreshTime());
    }

    // 表示 SVGA 动画文件的 URL
    public String giftSvgaUrl;
    public int privilege;
    // 礼物类型
    public int giftType;

    public String interfaceUrl;
    // SVGA 动画的参数列表
    public List<SVGAParam> svgaParamList;

    /**
     * The constructor is private, so a Builder is obtained through builder(). Each setter returns
     * the same instance so calls can be chained.
     */
    public static final class Builder {

        private String GroupId;
        private String avatarFrameUrl;
        private String url;
        public String giftImg;
        private String gold;
        private String nums;
        private int level;
        private String gift_id;
        private String giveName;
        private String give_user_id;
        private String giftName;
        private String give_user_img;
        private boolean combo;
        private int comboCount;
        private String from_name;
        private String from;
        private String from_account;
        private String giftSvgaUrl;
        private int giftPlayNum;
        public int privilege;
        public int giftType;
        public String interfaceUrl;
        public List<SVGAParam> svgaParamList;
        private String source;

        private Builder() {
        }

        public static Builder builder() {
            return new Builder();
        }

        public Builder GroupId(String GroupId) {
            this.GroupId = GroupId;
            return this;
        }

        public Builder avatarFrameUrl(String avatarFrameUrl) {
            this.avatarFrameUrl = avatarFrameUrl;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder giftImg(String giftImg) {
            this.giftImg = giftImg;
            return this;
        }

        public Builder gold(String gold) {
            this.gold = gold;
            return this;
        }

        public Builder nums(String nums) {
            this.nums = nums;
            return this;
        }

        public Builder level(int level) {
            this.level = level;
            return this;
        }

        public Builder giftId(String gift_id) {
            this.gift_id = gift_id;
            return this;
        }

        public Builder giveName(String giveName) {
            this.giveName = giveName;
            return this;
        }

        public Builder giveUserId(String give_user_id) {
            this.give_user_id = give_user_id;
            return this;
        }

        public Builder giftName(String giftName) {
            this.giftName = giftName;
            return this;
        }

        public Builder giveUserImg(String giveUserImg) {
            this.give_user_img = giveUserImg;
            return this;
        }

        public Builder combo(boolean combo) {
            this.combo = combo;
            return this;
        }

        public Builder comboCount(int comboCount) {
            this.comboCount = comboCount;
            return this;
        }

        public Builder fromAccount(String fromAccount) {
            this.from_account = fromAccount;
            return this;
        }

        public Builder fromName(String fromName) {
            this.from_name = fromName;
            return this;
        }


        public Builder from(String from) {
            this.from = from;
            return this;
        }

        public Builder giftSvgaUrl(String giftSvgaUrl) {
            this.giftSvgaUrl = giftSvgaUrl;
            return this;
        }

        public Builder giftPlayNum(int giftPlayNum) {
            this.giftPlayNum = giftPlayNum;
            return this;
        }

        public Builder privilege(int privilege) {
            this.privilege = privilege;
            return this;
        }

        public Builder giftType(int giftType) {
            this.giftType = giftType;
            return this;
        }

        public Builder interfaceUrl(String interfaceUrl) {
            this.interfaceUrl = interfaceUrl;
            return this;
        }

        /**
         * Unlike the other Builder methods, this one carries a set prefix. It stores the list
         * reference without copying it.
         */
        public Builder setSvgaParamList(List<SVGAParam> svgaParamList) {
            this.svgaParamList = svgaParamList;
            return this;
        }

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        /**
         * Every call makes a new instance from the builder's current values, so one builder can
         * produce several gifts. Fields the builder does not carry keep their defaults: the sender
         * and accept ids, headUrl, the counts, the times and the index. The send size stays 1 with
         * its flag unset.
         */
        public CustomMsgGiftData build() {
            CustomMsgGiftData customMsgGiftData = new CustomMsgGiftData();
            customMsgGiftData.give_user_img = this.give_user_img;
            customMsgGiftData.gold = this.gold;
            customMsgGiftData.from_account = this.from_account;
            customMsgGiftData.nums = this.nums;
            customMsgGiftData.GroupId = this.GroupId;
            customMsgGiftData.url = this.url;
            customMsgGiftData.giftName = this.giftName;
            customMsgGiftData.give_user_id = this.give_user_id;
            customMsgGiftData.gift_id = this.gift_id;
            customMsgGiftData.giveName = this.giveName;
            customMsgGiftData.comboCount = this.comboCount;
            customMsgGiftData.combo = this.combo;
            customMsgGiftData.from_name = this.from_name;
            customMsgGiftData.from = this.from;
            customMsgGiftData.giftSvgaUrl = this.giftSvgaUrl;
            customMsgGiftData.giftPlayNum = this.giftPlayNum;
            customMsgGiftData.privilege = this.privilege;
            customMsgGiftData.giftType = this.giftType;
            customMsgGiftData.interfaceUrl = this.interfaceUrl;
            customMsgGiftData.svgaParamList = this.svgaParamList;
            customMsgGiftData.level = this.level;
            customMsgGiftData.giftImg = this.giftImg;
            customMsgGiftData.avatarFrameUrl = this.avatarFrameUrl;
            customMsgGiftData.source = this.source;
            return customMsgGiftData;
        }
    }

    /**
     * Object.clone copies every field, including the transient ones and giftSendSizeSet, but it is
     * shallow. The clone and the original share the same svgaParamList.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}

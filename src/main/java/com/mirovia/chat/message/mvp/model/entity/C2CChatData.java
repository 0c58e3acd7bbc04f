/*
 * Holds the state of a one-to-one chat: relationship flags, a reward packet, quick-reply word
 * lists, banner and task data, and details of the other user. The nested types VPRoomVO,
 * QuickReplyNewVO and ChatTaskBean group related values. Many fields have a getter but no setter
 * here, so they keep their Java defaults unless set by reflection, for example by a JSON mapper.
 * Getters hand back the stored lists and objects themselves, so a caller that changes one changes
 * this object's state.
 */
package com.mirovia.chat.message.mvp.model.entity;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputTextQuickReplyLayout;

import java.util.List;

public class C2CChatData {

    private boolean follow;

    private boolean intimacyRelation;

    private boolean black;

    private ChatRedPacket messageRewardByBoyVO;

    private List<InputTextQuickReplyLayout.CommonWordBean> commonLanguage;

    private List<InputTextQuickReplyLayout.CommonWordBean> hotCommonLanguage;

    private QuickReplyNewVO quickReplyNewVO;

    private String qmd;

    private VPRoomVO vpRoomVO;

    private ChatTaskBean chatTask;

    private int bannerType;

    private AnimalBannerBean animalBannerVO;

    /**
     * Starts false and no method here changes it, so it stays false unless set by reflection.
     */
    private boolean addAccost = false;

    /**
     * Starts true rather than false, and no setter here can clear it.
     */
    private boolean firstCharge = true;

    private boolean openChatVip;

    private String toUserAvatar;
    private String toUserAvatarFrame;
    private int toUserGender;
    private String toUserNickName;

    private String videoCardUrl;

    public String getVideoCardUrl() {
        return videoCardUrl;
    }

    public void setVideoCardUrl(String videoCardUrl) {
        this.videoCardUrl = videoCardUrl;
    }

    public int getBannerType() {
        return bannerType;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public boolean isOpenChatVip() {
        return openChatVip;
    }

    public void setOpenChatVip(boolean openChatVip) {
        this.openChatVip = openChatVip;
    }

    public void setToUserAvatarFrame(String toUserAvatarFrame) {
        this.toUserAvatarFrame = toUserAvatarFrame;
    }

    public int getToUserGender() {
        return toUserGender;
    }

    public void setToUserGender(int toUserGender) {
        this.toUserGender = toUserGender;
    }

    public String getToUserNickName() {
        return toUserNickName;
    }

    public void setToUserNickName(String toUserNickName) {
        this.toUserNickName = toUserNickName;
    }

    public String getToUserAvatarFrame() {
        return toUserAvatarFrame;
    }

    /**
     * Three strings with getters only and no constructor or setters, so its values arrive only by
     * reflection.
     */
    public static class VPRoomVO {
        private String content;
        private String key;
        private String roomId;

        public String getRoomId() {
            return roomId;
        }

        public String getContent() {
            return content;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * Quick-reply settings split by gender, with one intimacy value.
     */
    public static class QuickReplyNewVO {
        /**
         * Fixed string key, public so other code can store and load this object under one shared
         * name.
         */
        public static final String SP_KEY_QUICK_REPLY_NEW = "SP_SAVE_QuickReplyNewVO";
        private float intimacy;
        private QuickReplySex girl;
        private QuickReplySex boy;

        public float getIntimacy() {
            return intimacy;
        }

        public QuickReplySex getGirl() {
            return girl;
        }

        public QuickReplySex getBoy() {
            return boy;
        }

        /**
         * Two word lists, acquaintance and first, that stay null unless they are filled in.
         */
        public static class QuickReplySex {
            private List<InputTextQuickReplyLayout.CommonWordBean> acquaintance;
            private List<InputTextQuickReplyLayout.CommonWordBean> first;

            public List<InputTextQuickReplyLayout.CommonWordBean> getAcquaintance() {
                return acquaintance;
            }

            public List<InputTextQuickReplyLayout.CommonWordBean> getFirst() {
                return first;
            }
        }
    }

    public VPRoomVO getVpRoomVO() {
        return vpRoomVO;
    }

    public String getQmd() {
        return qmd;
    }

    public ChatRedPacket getMessageRewardByBoyVO() {
        return messageRewardByBoyVO;
    }

    public void setMessageRewardByBoyVO(ChatRedPacket messageRewardByBoyVO) {
        this.messageRewardByBoyVO = messageRewardByBoyVO;
    }

    public List<InputTextQuickReplyLayout.CommonWordBean> getCommonLanguage() {
        return commonLanguage;
    }

    public List<InputTextQuickReplyLayout.CommonWordBean> getHotCommonLanguage() {
        return hotCommonLanguage;
    }

    public QuickReplyNewVO getQuickReplyNewVO() {
        return quickReplyNewVO;
    }

    /**
     * Pair of counters, num and total; nothing here checks that num stays at or below total.
     */
    public static class ChatTaskBean {
        private int num;
        private int total;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    public ChatTaskBean getChatTask() {
        return chatTask;
    }

    /**
     * The getter name differs from the animalBannerVO field, so mapping by field name and mapping
     * by accessor name see two different property names.
     */
    public AnimalBannerBean getAnimalBannerBean() {
        return animalBannerVO;
    }

    public boolean isFollow() {
        return follow;
    }

    /**
     * Returns this so that calls can be chained, as in
     * data.setFollow(true).setIntimacyRelation(false); setBlack returns void and cannot be
     * chained.
     */
    public C2CChatData setFollow(boolean follow) {
        this.follow = follow;
        return this;
    }

    public boolean isIntimacyRelation() {
        return intimacyRelation;
    }

    public boolean isBlack() {
        return black;
    }

    public void setBlack(boolean black) {
        this.black = black;
    }

    public C2CChatData setIntimacyRelation(boolean intimacyRelation) {
        this.intimacyRelation = intimacyRelation;
        return this;
    }

    public boolean isFirstCharge() {
        return firstCharge;
    }

    public boolean isAddAccost() {
        return addAccost;
    }

}

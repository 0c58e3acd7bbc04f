/*
 * Supplementary data for a one-to-one conversation row: intimacy flags and value, new-user and
 * online flags, location text, a video link, notes, a reply reward with its end time, decoration
 * strings, fold type, a star mark, a recommendation, and card flags with counts. Every setter
 * returns this for chaining, and nothing here validates or derives a value. equals and hashCode
 * cover 18 of the 23 fields; foldType and the four card fields are left out, so infos that differ
 * only there compare equal and hash alike.
 */
package com.tencent.qcloud.tim.uikit.modules.v2conversation;

import java.io.Serializable;
import java.util.Objects;

public class V2ConversationC2CInfo implements Serializable {
    private boolean intimacyRelation;       // 情感过渡状态
    private boolean isShowIntimacy;         // 是否展示亲密值
    /**
     * A double, so equals compares it with Double.compare: NaN equals NaN, and 0.0 differs from
     * -0.0, unlike with ==.
     */
    private double intimacyNumber;          // 亲密值
    private String relationSource;          // 来源
    private boolean isNewUser;              // 新用户
    private boolean onLine;                 // 是否在线
    private String city;                    // 城市
    /**
     * Stored apart from city; nothing keeps the two in step.
     */
    private String ageCity;                 // 年龄、城市
    private String vpRoomId;                // 暗恋id
    private String videoUrl;                // 视频
    private String note;                    // 备注
    private String replyRewardNote;         // 回复奖励
    /**
     * Compared exactly in equals; 0 when never set.
     */
    private long replyRewardEndTime;        // 回复奖励-结束时间
    private String nobleIcon;               // 贵族等级icon
    private String avatarFrame;             // 头像框url
    private String nameColor;               // 昵称颜色
    /**
     * Left out of equals and hashCode, so changing only the fold type leaves two infos equal.
     */
    private int foldType;                   // 折叠类型
    private int goldStar;                   // 明星标记
    private String dayRecommend;            // 我的推荐

    /**
     * The four card fields below are independent: nothing ties a count to its flag, so a false
     * flag may sit beside a nonzero count. All four are outside equals and hashCode.
     */
    private boolean isVideoVipCard;         // 是否拥有视频vip卡
    private int videoVipCardNums;           // vip卡数量
    private boolean isChatVipCard;          // 是否拥有撩享卡
    private int chatVipCardNums;            // 撩享卡数量

    /**
     * The video card flag is read through isVideoVipCard, while the chat card flag uses
     * getIsChatVipCard and setIsChatVipCard, so callers must use those exact names.
     */
    public boolean isVideoVipCard() {
        return isVideoVipCard;
    }

    public V2ConversationC2CInfo setVideoVipCard(boolean videoVipCard) {
        isVideoVipCard = videoVipCard;
        return this;
    }

    public int getVideoVipCardNums() {
        return videoVipCardNums;
    }

    /**
     * Accepts any int, including negatives; there is no range check.
     */
    public V2ConversationC2CInfo setVideoVipCardNums(int videoVipCardNums) {
        this.videoVipCardNums = videoVipCardNums;
        return this;
    }

    public boolean getIsChatVipCard() {
        return isChatVipCard;
    }

    public V2ConversationC2CInfo setIsChatVipCard(boolean chatVipCard) {
        isChatVipCard = chatVipCard;
        return this;
    }

    public int getChatVipCardNums() {
        return chatVipCardNums;
    }

    public V2ConversationC2CInfo setChatVipCardNums(int chatVipCardNums) {
        this.chatVipCardNums = chatVipCardNums;
        return this;
    }

    public boolean isIntimacyRelation() {
        return intimacyRelation;
    }

    public V2ConversationC2CInfo setIntimacyRelation(boolean intimacyRelation) {
        this.intimacyRelation = intimacyRelation;
        return this;
    }

    public boolean isShowIntimacy() {
        return isShowIntimacy;
    }

    public V2ConversationC2CInfo setShowIntimacy(boolean showIntimacy) {
        isShowIntimacy = showIntimacy;
        return this;
    }

    public double getIntimacyNumber() {
        return intimacyNumber;
    }

    /**
     * Accepts any double, including NaN, which equals still treats as matching another NaN.
     */
    public V2ConversationC2CInfo setIntimacyNumber(double intimacyNumber) {
        this.intimacyNumber = intimacyNumber;
        return this;
    }

    public String getRelationSource() {
        return relationSource;
    }

    public V2ConversationC2CInfo setRelationSource(String relationSource) {
        this.relationSource = relationSource;
        return this;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public V2ConversationC2CInfo setNewUser(boolean newUser) {
        isNewUser = newUser;
        return this;
    }

    public boolean isOnLine() {
        return onLine;
    }

    public V2ConversationC2CInfo setOnLine(boolean onLine) {
        this.onLine = onLine;
        return this;
    }

    public String getCity() {
        return city;
    }

    public V2ConversationC2CInfo setCity(String city) {
        this.city = city;
        return this;
    }

    public String getAgeCity() {
        return ageCity;
    }

    public V2ConversationC2CInfo setAgeCity(String ageCity) {
        this.ageCity = ageCity;
        return this;
    }

    public String getVpRoomId() {
        return vpRoomId;
    }

    public V2ConversationC2CInfo setVpRoomId(String vpRoomId) {
        this.vpRoomId = vpRoomId;
        return this;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public V2ConversationC2CInfo setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        return this;
    }

    public V2ConversationC2CInfo setNote(String note) {
        this.note = note;
        return this;
    }

    public String getNote() {
        return note;
    }

    public String getReplyRewardNote() {
        return replyRewardNote;
    }

    public V2ConversationC2CInfo setReplyRewardNote(String replyRewardNote) {
        this.replyRewardNote = replyRewardNote;
        return this;
    }

    /**
     * Stored as given; nothing checks it against replyRewardNote or the current time.
     */
    public V2ConversationC2CInfo setReplyRewardEndTime(long replyRewardEndTime) {
        this.replyRewardEndTime = replyRewardEndTime;
        return this;
    }

    public long getReplyRewardEndTime() {
        return replyRewardEndTime;
    }

    public V2ConversationC2CInfo setNobleIcon(String nobleIcon) {
        this.nobleIcon = nobleIcon;
        return this;
    }

    public String getNobleIcon() {
        return nobleIcon;
    }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    public V2ConversationC2CInfo setAvatarFrame(String avatarFrame) {
        this.avatarFrame = avatarFrame;
        return this;
    }

    public String getNameColor() {
        return nameColor;
    }

    public V2ConversationC2CInfo setNameColor(String nameColor) {
        this.nameColor = nameColor;
        return this;
    }

    public int getFoldType() {
        return foldType;
    }

    public V2ConversationC2CInfo setFoldType(int foldType) {
        this.foldType = foldType;
        return this;
    }

    public V2ConversationC2CInfo setGoldStar(int goldStar) {
        this.goldStar = goldStar;
        return this;
    }

    public int getGoldStar() {
        return goldStar;
    }

    public V2ConversationC2CInfo setDayRecommend(String dayRecommend) {
        this.dayRecommend = dayRecommend;
        return this;
    }

    public String getDayRecommend() {
        return dayRecommend;
    }

    /**
     * Compares 18 fields: primitives with == (the double through Double.compare) and strings with
     * Objects.equals, so null matches null. Subclass instances pass the instanceof check too.
     * Example: two infos alike in all but videoVipCardNums, 1 against 3, are still equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof V2ConversationC2CInfo)) return false;
        V2ConversationC2CInfo that = (V2ConversationC2CInfo) o;
        return intimacyRelation == that.intimacyRelation &&
                isShowIntimacy == that.isShowIntimacy &&
                Double.compare(that.intimacyNumber, intimacyNumber) == 0 &&
                isNewUser == that.isNewUser &&
                onLine == that.onLine &&
                replyRewardEndTime == that.replyRewardEndTime &&
                Objects.equals(relationSource, that.relationSource) &&
                Objects.equals(city, that.city) &&
                Objects.equals(ageCity, that.ageCity) &&
                Objects.equals(vpRoomId, that.vpRoomId) &&
                Objects.equals(videoUrl, that.videoUrl) &&
                Objects.equals(note, that.note) &&
                Objects.equals(replyRewardNote, that.replyRewardNote) &&
                Objects.equals(nobleIcon, that.nobleIcon) &&
                Objects.equals(avatarFrame, that.avatarFrame) &&
                Objects.equals(nameColor, that.nameColor) &&
                Objects.equals(dayRecommend, that.dayRecommend) &&
                goldStar == that.goldStar;
    }

    /**
     * Hashes the same 18 fields as equals, so equal infos share a hash; Objects.hash boxes
     * intimacyNumber, and Double.hashCode likewise separates 0.0 from -0.0, matching
     * Double.compare.
     */
    @Override
    public int hashCode() {
        return Objects.hash(intimacyRelation, isShowIntimacy, intimacyNumber, relationSource,
                isNewUser, onLine, city, ageCity, vpRoomId, videoUrl, note, replyRewardNote, replyRewardEndTime, nobleIcon,
                avatarFrame, nameColor, goldStar, dayRecommend);
    }
}

/*
 * Holds one user entry with display data (city, age text, noble icon, adornment, video link) and
 * flags and counters for online state, intimacy, new-user and VIP cards. Each field is private
 * with plain accessors and no validation. Equality and hashing use userId alone. So two beans with
 * the same userId but different other fields count as one element in a HashSet or in List.contains
 * and indexOf.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import android.text.TextUtils;

import com.mirovia.chat.expose.model.Adornment;

public class ConversationCityBean {

    private double intimacyNumber;
    private String ageCity;
    private Adornment adornment;
    private String nobleIcon;
    /**
     * userId is the only input to equals and hashCode. If it changes while the bean sits in a
     * hash-based collection, the bean's hash changes, so set it before inserting.
     */
    private String userId;
    private String city;
    private String vpRoomId;
    private String relationSource;//亲密度关系来源．(等于空的本地亲密度，不为空则通过接口获取)
    private String actionCode;//关系喜好标签code
    private boolean onLine;//是否在线
    private boolean intimacy;//是否是聊过的人
    private boolean isNewUser;//是否是新人
    private boolean isVideoVipCard;//是否在使用VIP
    private boolean isChatVipCard;//是否显示提速卡
    private int chatVipCardNums;//一建聊- 提速卡数量

    public void setGoldStar(int goldStar) {
        this.goldStar = goldStar;
    }

    private int goldStar;//黄金星
    private boolean intimacyRelation;
    private int foldType;//折叠标识 为1则表示该条数据是折叠起来的． 0:未折叠 1:折叠

    private String videoUrl;//当前的置顶视频
    private boolean delete;//false 逻辑不变。true 需要处理逻辑
    private String dayRecommend;//心动日推荐语

    public void setDayRecommend(String dayRecommend) {
        this.dayRecommend = dayRecommend;
    }

    /**
     * The VIP-card flags use different accessor names: isVideoVipCard and setVideoVipCard for the
     * video card, but getIsChatVipCard and setIsChatVipCard for the chat card. Callers and any
     * name-based mapping must use these exact names.
     */
    public boolean isVideoVipCard() {
        return isVideoVipCard;
    }

    public void setVideoVipCard(boolean videoVipCard) {
        isVideoVipCard = videoVipCard;
    }

    public int getVideoVipCardNums() {
        return videoVipCardNums;
    }

    public void setVideoVipCardNums(int videoVipCardNums) {
        this.videoVipCardNums = videoVipCardNums;
    }

    private int videoVipCardNums;//视频聊提速卡数量

    public boolean getIsChatVipCard() {
        return isChatVipCard;
    }

    public void setIsChatVipCard(boolean chatVipCard) {
        isChatVipCard = chatVipCard;
    }

    public int getChatVipCardNums() {
        return chatVipCardNums;
    }

    public void setChatVipCardNums(int chatVipCardNums) {
        this.chatVipCardNums = chatVipCardNums;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getActionCode() {
        return actionCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isIntimacy() {
        return intimacy;
    }

    public void setIntimacy(boolean intimacy) {
        this.intimacy = intimacy;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public boolean isOnLine() {
        return onLine;
    }

    public void setOnLine(boolean onLine) {
        this.onLine = onLine;
    }

    public Adornment getAdornment() {
        return adornment;
    }

    public void setAdornment(Adornment adornment) {
        this.adornment = adornment;
    }

    public String getVpRoomId() {
        return vpRoomId;
    }

    public void setVpRoomId(String vpRoomId) {
        this.vpRoomId = vpRoomId;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public boolean isIntimacyRelation() {
        return intimacyRelation;
    }

    public double getIntimacyNumber() {
        return intimacyNumber;
    }

    public String getNobleIcon() {
        return nobleIcon;
    }

    public String getAgeCity() {
        return ageCity;
    }

    public int getGoldStar() {
        return goldStar;
    }

    public String getDayRecommend() {
        return dayRecommend;
    }

    /**
     * A null or empty userId hashes to -1; any other userId uses the String hash. Equal beans
     * always share a hash, because TextUtils.equals treats two nulls as equal and both fall into
     * the -1 case.
     */
    @Override
    public int hashCode() {
        if (TextUtils.isEmpty(userId)) {
            return -1;
        }
        return userId.hashCode();
    }

    /**
     * Only userId is compared, through TextUtils.equals. Two beans with a null userId are equal, a
     * null and an empty userId are not, and any object that is not a ConversationCityBean,
     * including null, is never equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ConversationCityBean) {
            return TextUtils.equals(((ConversationCityBean) obj).userId, userId);
        }

        return false;
    }

    public String getRelationSource() {
        return relationSource;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public void setIntimacyNumber(double intimacyNumber) {
        this.intimacyNumber = intimacyNumber;
    }

    public void setNobleIcon(String nobleIcon) {
        this.nobleIcon = nobleIcon;
    }

    public void setAgeCity(String ageCity) {
        this.ageCity = ageCity;
    }

    public void setIntimacyRelation(boolean intimacyRelation) {
        this.intimacyRelation = intimacyRelation;
    }

    public void setRelationSource(String relationSource) {
        this.relationSource = relationSource;
    }

    /**
     * Any int is stored as given; the field's own comment describes only 0 and 1.
     */
    public void setFoldType(int foldType) {
        this.foldType = foldType;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getFoldType() {
        return foldType;
    }
}

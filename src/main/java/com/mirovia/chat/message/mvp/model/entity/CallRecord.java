/*
 * Holds one call-history entry: the other user's id, avatar, nickname, gender and online state,
 * plus the record's time, texts, action codes, read flag and card, pin and intimacy flags. equals
 * and hashCode both cover all sixteen fields, so two records count as equal only when every value
 * matches. That makes the class usable as a key in hash collections, as long as no field changes
 * while it is stored there.
 */
package com.mirovia.chat.message.mvp.model.entity;

import java.util.Objects;

public class CallRecord {
    private int id;
    private String userId;       //用户id
    private String avatar;       //用户头像
    private boolean online;       //是否在线
    private int gender;          //性别
    private String nickName;     //用户昵称
    private long time;
    private String actionCode;
    private String text;         //通话记录文本
    private String buttonText;   //按钮文本
    private boolean isRead = true;    //是否已读，默认已读
    private String buttonActionCode; //按钮动作编码
    /**
     * These four fields have no access modifier, so code in the same package can read or write
     * them directly and skip the setters.
     */
    boolean isVideoVipCard;  //视频通话是否是体验卡
    boolean isChatVipCard;  //聊天是否是体验卡
    long groupTop; //置顶
    boolean intimacyRelation; //亲密好友关系

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Reads the intimacyRelation field; the accessor name differs from the field name.
     */
    public boolean getIsIntimacy() {
        return intimacyRelation;
    }

    public void setIsIntimacy(boolean isIntimacy) {
        this.intimacyRelation = isIntimacy;
    }

    public long getGroupTop() {
        return groupTop;
    }

    public void setGroupTop(long groupTop) {
        this.groupTop = groupTop;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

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

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setUserId(String userId){
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Alias of isOnline; both read the same online field, as setOnLine and setOnline both write
     * it.
     */
    public boolean isOnLine() {
        return online;
    }

    public void setOnLine(boolean onLine) {
        this.online = onLine;
    }

    public void setAvatar(String avatar){
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getGender() {
        return gender;
    }

    public void setNickName(String nickName){
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setTime(long time){
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public String getActionCode() {
        return actionCode;
    }

    public void setText(String text){
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setButtonText(String text){
        this.buttonText = text;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonActionCode(String buttonActionCode) {
        this.buttonActionCode = buttonActionCode;
    }

    public String getButtonActionCode() {
        return buttonActionCode;
    }

    /**
     * Compares the nine primitive fields first, then the seven strings with Objects.equals, which
     * treats two nulls as equal. For example, two records with id 5 and matching values except for
     * text "a" against "b" are unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if(this ==obj){
            return true;
        }
        if(!(obj instanceof CallRecord)){
            return false;
        }

        // The instanceof check above makes this cast safe and also returns false for null, since
        // null instanceof gives false.
        CallRecord callRecord = (CallRecord)obj;
        if(this.getId() != callRecord.getId()) return false;
        if(this.isOnline() != callRecord.isOnline()) return false;
        if(this.getGender() != callRecord.getGender()) return false;
        if(this.getTime() != callRecord.getTime()) return false;
        if(this.isRead() != callRecord.isRead()) return false;
        if(this.isVideoVipCard() != callRecord.isVideoVipCard()) return false;
        if(this.isChatVipCard() != callRecord.isChatVipCard()) return false;
        if(this.getGroupTop() != callRecord.getGroupTop()) return false;
        if(this.getIsIntimacy() != callRecord.getIsIntimacy()) return false;

        return Objects.equals(this.getUserId(), callRecord.getUserId()) &&
                Objects.equals(this.getAvatar(), callRecord.getAvatar()) &&
                Objects.equals(this.getNickName(), callRecord.getNickName()) &&
                Objects.equals(this.getActionCode(), callRecord.getActionCode()) &&
                Objects.equals(this.getText(), callRecord.getText()) &&
                Objects.equals(this.getButtonText(), callRecord.getButtonText()) &&
                Objects.equals(this.getButtonActionCode(), callRecord.getButtonActionCode())
                ;
    }

    /**
     * Hashes the same sixteen values that equals compares, so equal records always get equal hash
     * codes; changing any field changes the hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.getId(),this.getUserId(), this.getAvatar(),
                this.isOnline(), this.getGender(),
                this.getNickName(), this.getTime(), this.getActionCode(), this.getText(),
                this.getButtonText(), this.isRead(), this.getButtonActionCode(), this.isVideoVipCard(),
                this.isChatVipCard(),this.getGroupTop(), this.getIsIntimacy());
    }
}

/*
 * Holds one airdrop's id, sender details, type, grab time, sex and verification flag through plain
 * setters. changeFor turns these into a CustomMsgAirdropData payload. The room the payload belongs
 * to is not stored here, so it must be given on each conversion.
 */
package com.mirovia.chat.message.mvp.model.entity.airdrop;

import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgAirdropData;

public class AirdropBean {
    private String airdropId;
    private String senderId;
    private String senderNickName;
    private String senderAvatar;
    private int type;
    private long grabAt;
    private int realVerify;
    private int sex;

    public void setRealVerify(int realVerify) {
        this.realVerify = realVerify;
    }

    public int getRealVerify() {
        return realVerify;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }

    public String getAirdropId() {
        return airdropId;
    }

    public void setAirdropId(String airdropId) {
        this.airdropId = airdropId;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderNickName() {
        return senderNickName;
    }

    public void setSenderNickName(String senderNickName) {
        this.senderNickName = senderNickName;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public void setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getGrabAt() {
        return grabAt;
    }

    public void setGrabAt(long grabAt) {
        this.grabAt = grabAt;
    }

    /**
     * Builds a new CustomMsgAirdropData on every call. The string and long fields are copied as
     * they are, and roomId is passed through as the group id. Nothing is checked, so a null roomId
     * or an unset sender field goes through as null.
     */
    public CustomMsgAirdropData changeFor(String roomId) {
        CustomMsgAirdropData airdropData = new CustomMsgAirdropData();
        airdropData.setAirdropId(getAirdropId());
        airdropData.setGrabAt(getGrabAt());
        // The payload takes type, sex and realVerify as text, so String.valueOf writes each int in
        // decimal. A type of 3 becomes "3", and a field never set becomes "0".
        airdropData.setType(String.valueOf(getType()));
        airdropData.setSendAvatarUrl(getSenderAvatar());
        airdropData.setSenderName(getSenderNickName());
        airdropData.setSenderId(getSenderId());
        airdropData.setSex(String.valueOf(getSex()));
        airdropData.setGroupId(roomId);
        airdropData.setRealVerify(String.valueOf(getRealVerify()));

        return airdropData;
    }
}

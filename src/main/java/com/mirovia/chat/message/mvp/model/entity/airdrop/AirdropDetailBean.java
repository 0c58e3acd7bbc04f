/*
 * Carries the details of one airdrop: the sender's id, nickname and avatar url, its type, an
 * svgaUrl link and a description. It also holds the list of users who grabbed it, with the gift
 * each received. Every field is read and written through plain getters and setters, and the grab
 * list is stored as the given reference.
 */
package com.mirovia.chat.message.mvp.model.entity.airdrop;

import java.util.List;

public class AirdropDetailBean {
    private String airdropId;
    private String senderId;
    private String senderNickName;
    private String senderAvatarUrl;
    private int type;
    private String svgaUrl;
    private String describe;
    /**
     * Null until setGrabbedUsers is called. Entries are GrabbedUsers inner-class objects, one per
     * user in the list.
     */
    private List<GrabbedUsers> grabbedUsers;

    public void setAirdropId(String airdropId) {
        this.airdropId = airdropId;
    }

    public String getAirdropId() {
        return airdropId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderNickName(String senderNickName) {
        this.senderNickName = senderNickName;
    }

    public String getSenderNickName() {
        return senderNickName;
    }

    public void setSenderAvatarUrl(String senderAvatarUrl) {
        this.senderAvatarUrl = senderAvatarUrl;
    }

    public String getSenderAvatarUrl() {
        return senderAvatarUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDescribe() {
        return describe;
    }

    public void setGrabbedUsers(List<GrabbedUsers> grabbedUsers) {
        this.grabbedUsers = grabbedUsers;
    }

    public List<GrabbedUsers> getGrabbedUsers() {
        return grabbedUsers;
    }

    /**
     * GrabbedUsers is a non-static inner class, so each instance holds a reference to an enclosing
     * AirdropDetailBean. It can only be created through one, for example detail.new
     * GrabbedUsers().
     */
    public class GrabbedUsers {

        private String grabUserId;
        private String grabNickName;
        private String grabAvatarUrl;
        /**
         * Kept as a String here, unlike the long grabAt in AirdropBean, so a caller that needs a
         * number must parse it.
         */
        private String grabAt;
        private String giftName;
        private String giftUrl;

        public void setGrabUserId(String grabUserId) {
            this.grabUserId = grabUserId;
        }

        public String getGrabUserId() {
            return grabUserId;
        }

        public void setGrabNickName(String grabNickName) {
            this.grabNickName = grabNickName;
        }

        public String getGrabNickName() {
            return grabNickName;
        }

        public void setGrabAvatarUrl(String grabAvatarUrl) {
            this.grabAvatarUrl = grabAvatarUrl;
        }

        public String getGrabAvatarUrl() {
            return grabAvatarUrl;
        }

        public void setGrabAt(String grabAt) {
            this.grabAt = grabAt;
        }

        public String getGrabAt() {
            return grabAt;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public String getGiftName() {
            return giftName;
        }

        public void setGiftUrl(String giftUrl) {
            this.giftUrl = giftUrl;
        }

        public String getGiftUrl() {
            return giftUrl;
        }
    }
}

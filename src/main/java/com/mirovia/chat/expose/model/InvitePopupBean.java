/*
 * Plain holder for an invite popup's data: a package id, an int coin amount, and an id and avatar
 * string for a from-user and a to-user, each read and written through its own getter and setter.
 * It is Serializable and holds only String and int fields, so Java serialization writes it out
 * whole.
 */
package com.mirovia.chat.expose.model;

import java.io.Serializable;

public class InvitePopupBean implements Serializable {
    private String packageId;
    /**
     * An int, so it is 0 until set, and a zero cannot be told apart from a value that was never
     * assigned.
     */
    private int rechargeObtainCoin;//返充金钱
    private String fromUserAvatar;
    private String fromUserId;
    private String toUserAvatar;

    private String toUserId;

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public int getRechargeObtainCoin() {
        return rechargeObtainCoin;
    }

    public void setFromUserAvatar(String fromUserAvatar) {
        this.fromUserAvatar = fromUserAvatar;
    }

    public String getFromUserAvatar() {
        return fromUserAvatar;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setRechargeObtainCoin(int rechargeObtainCoin) {
        this.rechargeObtainCoin = rechargeObtainCoin;
    }

    public String getToUserAvatar() {
        return toUserAvatar;
    }

    public void setToUserAvatar(String toUserAvatar) {
        this.toUserAvatar = toUserAvatar;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }
}

/*
 * Groups the viewer's VIP state with the packages offered for purchase.
 */
package com.mirovia.chat.user.di.module.entity;

import java.util.List;

/**
 * The chat-VIP offer (/chat-vip/list).
 */
public class ChatVip {
    /**
     * An int flag rather than a boolean; it reads 0 when the response leaves it out.
     */
    private int isChatVip;
    private String expireTime;
    /**
     * Stays null, not empty, when no list was set.
     */
    private List<VipPackageBean> list;

    public int getIsChatVip() {
        return isChatVip;
    }

    public void setIsChatVip(int isChatVip) {
        this.isChatVip = isChatVip;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public List<VipPackageBean> getList() {
        return list;
    }

    public void setList(List<VipPackageBean> list) {
        this.list = list;
    }
}

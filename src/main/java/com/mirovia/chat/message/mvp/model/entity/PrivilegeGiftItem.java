/*
 * Extends GiftItem with a display text, a toast message and two flags for privilege gifts. Only
 * isActive has a setter, so the other three fields have getters only in this class.
 */
package com.mirovia.chat.message.mvp.model.entity;

import com.mirovia.chat.expose.model.gift.GiftItem;

public class PrivilegeGiftItem extends GiftItem {
    private String showText;//礼物价格转数字的转换
    private String showToast;//点击礼物判断特权礼物的toast提示
    private boolean isUnlock;//是否可以使用的特权礼物
    private boolean isActive;//激活状态

    public String getShowText() {
        return showText;
    }

    public String getShowToast() {
        return showToast;
    }

    public boolean isUnlock() {
        return isUnlock;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }
}

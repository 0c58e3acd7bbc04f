/*
 * Holds the banner card that MineContract's getChangChat and getStar return, and that
 * UserInfoContract's getChangChat returns too. Each image field is a String, and tips is stored as
 * given.
 */
package com.mirovia.chat.user.mvp.model.entity;

import java.util.List;

/**
 * The chat-VIP or star banner card of the Mine tab (/chat-vip/banner, /star-level/notable): background,
 * title image, button image and the scrolling tips.
 */
public class ChangChat {
    private String bgUrl;
    private String title;
    private String btn;
    /**
     * The list is neither copied nor defaulted, so it is null when the reply has no tips.
     */
    private List<String> tips;

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBtn() {
        return btn;
    }

    public void setBtn(String btn) {
        this.btn = btn;
    }

    public List<String> getTips() {
        return tips;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }
}

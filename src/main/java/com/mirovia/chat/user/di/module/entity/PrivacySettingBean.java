/*
 * Holds two int switches with plain getters and setters and no validation.
 */
package com.mirovia.chat.user.di.module.entity;

/**
 * The privacy switches after a change (/user/yinsi-config); 2 hides, 1 shows.
 */
public class PrivacySettingBean {
    /**
     * An unset field reads 0, which is neither of the two codes, so 0 means the value is missing.
     */
    private int hide_your_gifts;
    private int hide_tuhao_follows;

    public int getHide_your_gifts() {
        return hide_your_gifts;
    }

    public void setHide_your_gifts(int hide_your_gifts) {
        this.hide_your_gifts = hide_your_gifts;
    }

    public int getHide_tuhao_follows() {
        return hide_tuhao_follows;
    }

    public void setHide_tuhao_follows(int hide_tuhao_follows) {
        this.hide_tuhao_follows = hide_tuhao_follows;
    }
}

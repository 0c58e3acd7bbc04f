/*
 * Holds three strings with no masking or format check. The ID number is stored and returned in
 * full as received.
 */
package com.mirovia.chat.user.di.module.entity;

/**
 * The Alipay account the user verified with, used as the withdrawal account.
 */
public class UserRealInfoBean {
    /** Real name. */
    private String cert_name;
    /** ID card number. */
    private String cert_no;
    /** Alipay account. */
    private String mobile;

    public String getCert_name() {
        return cert_name;
    }

    public void setCert_name(String cert_name) {
        this.cert_name = cert_name;
    }

    public String getCert_no() {
        return cert_no;
    }

    public void setCert_no(String cert_no) {
        this.cert_no = cert_no;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}

/*
 * Lists the login methods, each carrying the fixed lowercase string reported for it.
 */
package com.mirovia.analyze.type;

/**
 * Ways of logging in, with the name reported to analytics.
 */
public enum LoginType {
    SMS("sms"),
    PHONE("phone"),
    ONELOGIN("onelogin"),
    FORGETPASSWORD("forgetpassword"),
    WECHAT("wechat");

    /**
     * Kept apart from name(), which yields the uppercase constant name instead.
     */
    private final String name;

    LoginType(String name) {
        this.name = name;
    }

    /**
     * Name sent as the "loginType" analytics property.
     */
    public String getName() {
        return name;
    }
}

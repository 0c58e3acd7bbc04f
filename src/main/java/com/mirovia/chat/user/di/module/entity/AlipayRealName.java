/*
 * Holds two strings that are filled by setters. Both stay null until set, and nothing here checks
 * that either one is present before a caller reads it.
 */
package com.mirovia.chat.user.di.module.entity;

/**
 * The Alipay certification started by /ali/real-verify: its id and the page to open in Alipay.
 */
public class AlipayRealName {
    private String certifyID;
    private String serverUrl;

    public String getCertifyID() {
        return certifyID;
    }

    public void setCertifyID(String certifyID) {
        this.certifyID = certifyID;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }
}

/*
 * Plain holder for a temporary-credential response with a getter and setter per field; nothing is
 * checked or derived, so a field missing from the response stays null.
 */
package com.mirovia.chat.commonsdk.thirty;

/**
 * Temporary Tencent COS credentials from {@code /upload/secret}.
 */
public class TencentCosSecretBean {

    private String tmpSecretId;
    private String tmpSecretKey;
    private String sessionToken;

    public String getTmpSecretId() {
        return tmpSecretId;
    }

    public void setTmpSecretId(String tmpSecretId) {
        this.tmpSecretId = tmpSecretId;
    }

    public String getTmpSecretKey() {
        return tmpSecretKey;
    }

    public void setTmpSecretKey(String tmpSecretKey) {
        this.tmpSecretKey = tmpSecretKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }
}

/*
 * Plain holder for the kit's general settings: read receipts, log printing, cache folder, test
 * environment, and the logged-in user's nickname and avatar. The app sets these values and the kit
 * reads them, for example when it builds offline push payloads in ChatManagerKit.sendMessage.
 * Nothing is checked or derived.
 */
package com.tencent.qcloud.tim.uikit.config;

/**
 * General settings of the kit: read receipts, logging, cache folder, test environment and the
 * logged-in user's nickname and avatar (used in offline push payloads).
 */
public class GeneralConfig {

    private boolean showRead;
    /**
     * Log printing is the only setting on by default; the other flags start false and the strings
     * start null.
     */
    private boolean enableLogPrint = true;
    private String appCacheDir;
    private boolean testEnv;
    /**
     * Together with userFaceUrl, copied into the offline push entity of every message sent; it
     * stays null there until set.
     */
    private String userNickname;
    private String userFaceUrl;

    public boolean isShowRead() {
        return showRead;
    }

    public void setShowRead(boolean showRead) {
        this.showRead = showRead;
    }

    public boolean isLogPrint() {
        return enableLogPrint;
    }

    public void enableLogPrint(boolean enableLogPrint) {
        this.enableLogPrint = enableLogPrint;
    }

    public String getAppCacheDir() {
        return appCacheDir;
    }

    public void setAppCacheDir(String appCacheDir) {
        this.appCacheDir = appCacheDir;
    }

    public boolean isTestEnv() {
        return testEnv;
    }

    public void setTestEnv(boolean testEnv) {
        this.testEnv = testEnv;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserFaceUrl() {
        return userFaceUrl;
    }

    public void setUserFaceUrl(String userFaceUrl) {
        this.userFaceUrl = userFaceUrl;
    }
}

/*
 * Holds five int states with plain getters and setters. An unset field reads 0, the same code as
 * none, so a missing key looks the same as a check that was never started.
 */
package com.mirovia.chat.user.di.module.entity;

/**
 * The user's verification states (/spring/backend/verifyStatus): 0 none, 1 passed, 2 under review,
 * 3 failed.
 */
public class VerifyStatusBean {
    /** Real-person (face photo) verification. */
    private int realVerifyStatus;
    /** Real-name (ID) verification. */
    private int realNameStatus;
    /** Mobile number verification. */
    private int mobileStatus;
    /** Voice introduction. */
    private int voiceStatus;
    /**
     * Read and written like the other four states, with the same default of 0 when absent.
     */
    private int dlSignStatus;

    public int getRealVerifyStatus() {
        return realVerifyStatus;
    }

    public void setRealVerifyStatus(int realVerifyStatus) {
        this.realVerifyStatus = realVerifyStatus;
    }

    public int getRealNameStatus() {
        return realNameStatus;
    }

    public void setRealNameStatus(int realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    public int getMobileStatus() {
        return mobileStatus;
    }

    public void setMobileStatus(int mobileStatus) {
        this.mobileStatus = mobileStatus;
    }

    public int getVoiceStatus() {
        return voiceStatus;
    }

    public void setVoiceStatus(int voiceStatus) {
        this.voiceStatus = voiceStatus;
    }

    public int getDlSignStatus() {
        return dlSignStatus;
    }

    public void setDlSignStatus(int dlSignStatus) {
        this.dlSignStatus = dlSignStatus;
    }
}

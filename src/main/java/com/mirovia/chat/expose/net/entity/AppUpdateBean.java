/*
 * Holds the reply of the version check in one object: what the newest build is and where to fetch
 * it, how strongly the update is pushed, and the feature switches and server time that arrive with
 * it, so one request also sets up parts of the app.
 */
package com.mirovia.chat.expose.net.entity;

import java.io.Serializable;

/**
 * Answer of the version check ({@code /package/get-version}): the latest version and its APK, whether the update is forced ({@code force} 1), the switches the server sends along (hide video/voice calls, chat room, emoticon set) and the server time.
 */
public class AppUpdateBean implements Serializable {

    private String version;
    /**
     * Compare versionCode, not version: compared as text, "1.10" ranks below "1.9".
     */
    private int versionCode;
    private String apkName;
    private String apkUrl;
    private String intro;
    /**
     * An int flag rather than a boolean: 1 marks a forced update, and any other value, including
     * an absent key left at 0, does not.
     */
    private int force;
    private boolean hasNew;
    /**
     * Another int flag, separate from force and hasNew; an absent key leaves it at 0.
     */
    private int isHotUpdate;
    private boolean hideVideo;
    private boolean hideVoice;
    private boolean enableChatRoom;
    private int emoticon;
    /**
     * Server clock as text and not parsed here; any use as a time needs the caller to parse it.
     */
    private String serverTime;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getApkName() {
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getForce() {
        return force;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public boolean isHasNew() {
        return hasNew;
    }

    public void setHasNew(boolean hasNew) {
        this.hasNew = hasNew;
    }

    public int getIsHotUpdate() {
        return isHotUpdate;
    }

    public void setIsHotUpdate(int isHotUpdate) {
        this.isHotUpdate = isHotUpdate;
    }

    public boolean isHideVideo() {
        return hideVideo;
    }

    public void setHideVideo(boolean hideVideo) {
        this.hideVideo = hideVideo;
    }

    public boolean isHideVoice() {
        return hideVoice;
    }

    public void setHideVoice(boolean hideVoice) {
        this.hideVoice = hideVoice;
    }

    public boolean isEnableChatRoom() {
        return enableChatRoom;
    }

    public void setEnableChatRoom(boolean enableChatRoom) {
        this.enableChatRoom = enableChatRoom;
    }

    public int getEmoticon() {
        return emoticon;
    }

    public void setEmoticon(int emoticon) {
        this.emoticon = emoticon;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }
}

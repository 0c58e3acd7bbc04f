/*
 * Gson target for one hot-group entry; this is the type CacheGroupProvide writes and reads.
 * getFaceUrl passes the stored URL through ImageFormat.formatThumbWebp, and the other getters
 * return their fields unchanged. Fields declared partway down the class are serialized the same
 * way as those at the top.
 */
package com.mirovia.chat.group.mvp.model.entity;

import com.mirovia.chat.expose.surpport.ImageFormat;

public class GroupHotBean {

    private String groupId;
    private String faceUrl;
    private String name;
    private String enableVisitor;
    private String introduction;
    /**
     * An int here, while GroupHistoryBean keeps hotValue as a String. A fractional JSON value such
     * as 1.5 cannot be read into this field and makes Gson fail the whole parse.
     */
    private int hotValue;

    private String provinceMaxStr;

    private String genderMaxStr;

    private boolean pig;

    public String getProvinceMaxStr() {
        return provinceMaxStr;
    }

    public void setProvinceMaxStr(String provinceMaxStr) {
        this.provinceMaxStr = provinceMaxStr;
    }

    public String getGenderMaxStr() {
        return genderMaxStr;
    }

    public void setGenderMaxStr(String genderMaxStr) {
        this.genderMaxStr = genderMaxStr;
    }

    /**
     * These fields map to the JSON keys "displayId", "isFirst" and "isOpenVoiceRoom", exactly as
     * their names are written, even though they are declared after methods.
     */
    private String displayId;
    private boolean isFirst;
    private boolean isOpenVoiceRoom;

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public String getDisplayId() {
        return displayId;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    /**
     * The getters are named getIsFirst and getOpenVoiceRoom, unlike GroupHistoryBean's isFirst()
     * and isOpenVoiceRoom(), so code handling both types cannot call one accessor name for both.
     */
    public boolean getIsFirst() {
        return isFirst;
    }

    public void setOpenVoiceRoom(boolean openVoiceRoom) {
        isOpenVoiceRoom = openVoiceRoom;
    }

    public boolean getOpenVoiceRoom() {
        return isOpenVoiceRoom;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getFaceUrl() {
        // Gson serializes the field itself, so the JSON cached by CacheGroupProvide holds the raw
        // faceUrl, and the formatting is applied again on every read.
        return ImageFormat.formatThumbWebp(faceUrl);
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnableVisitor() {
        return enableVisitor;
    }

    public void setEnableVisitor(String enableVisitor) {
        this.enableVisitor = enableVisitor;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getHotValue() {
        return hotValue;
    }

    public void setHotValue(int hotValue) {
        this.hotValue = hotValue;
    }

    public boolean isPig() {
        return pig;
    }

    public void setPig(boolean pig) {
        this.pig = pig;
    }
}

/*
 * Gson target for one group in the history list. Every getter and setter passes its field through
 * unchanged. Unlike GroupHotBean, hotValue is a String here and faceUrl is returned raw, so one
 * type's values cannot be copied into the other without conversion.
 */
package com.mirovia.chat.group.mvp.model.entity;

public class GroupHistoryBean {

    /**
     * Gson maps JSON keys by field name, so these fields read the keys "isFirst" and
     * "isOpenVoiceRoom". The accessor names isFirst() and setFirst() play no part in the JSON
     * mapping.
     */
    private boolean isFirst;
    private boolean isOpenVoiceRoom;
    private String groupId;
    private String faceUrl;
    private String name;
    private String enableVisitor;
    private String introduction;
    /**
     * hotValue, dailyContribution and totalCnt are Strings, so a JSON number such as 120 arrives
     * as "120". Any arithmetic requires the caller to parse it first.
     */
    private String hotValue;
    private String displayId;
    private String dailyContribution;
    private String totalCnt;

    private String provinceMaxStr;

    private String genderMaxStr;

    private String timeDesc;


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

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public boolean isOpenVoiceRoom() {
        return isOpenVoiceRoom;
    }

    public void setOpenVoiceRoom(boolean openVoiceRoom) {
        isOpenVoiceRoom = openVoiceRoom;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getFaceUrl() {
        return faceUrl;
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

    public String getHotValue() {
        return hotValue;
    }

    public void setHotValue(String hotValue) {
        this.hotValue = hotValue;
    }

    public String getDisplayId() {
        return displayId;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public String getDailyContribution() {
        return dailyContribution;
    }

    public void setDailyContribution(String dailyContribution) {
        this.dailyContribution = dailyContribution;
    }

    public String getTotalCnt() {
        return totalCnt;
    }

    public void setTotalCnt(String totalCnt) {
        this.totalCnt = totalCnt;
    }
}

/*
 * Plain mutable record of profile values, with a NobleParams object nested inside. Each field has
 * a void setter and a getter that returns it unchanged. Fields never set read as null for the
 * strings and nobleParams, 0 for the ints and false for isNewUser.
 */
package com.mirovia.uikit.chat.base.entity;

public class UserInfo {
    /**
     * Age is text, not a number; no conversion happens here.
     */
    private String age;
    private String cityName;
    private int infoVersion;
    private boolean isNewUser;
    private int isVip;
    private String medalRoomIcon;
    /**
     * Held by reference: getNobleParams returns the same object that was set, so later changes to
     * that object show through this UserInfo.
     */
    private NobleParams nobleParams;
    private int realCer;
    private int sex;
    private int tuHaoLevel;

    public void setAge(String age) {
        this.age = age;
    }

    public String getAge() {
        return age;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setInfoVersion(int infoVersion) {
        this.infoVersion = infoVersion;
    }

    public int getInfoVersion() {
        return infoVersion;
    }

    public void setIsNewUser(boolean isNewUser) {
        this.isNewUser = isNewUser;
    }

    public boolean getIsNewUser() {
        return isNewUser;
    }

    /**
     * Stored as an int, not a boolean; this class applies no range, so any int passes through.
     */
    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setMedalRoomIcon(String medalRoomIcon) {
        this.medalRoomIcon = medalRoomIcon;
    }

    public String getMedalRoomIcon() {
        return medalRoomIcon;
    }

    public void setNobleParams(NobleParams nobleParams) {
        this.nobleParams = nobleParams;
    }

    public NobleParams getNobleParams() {
        return nobleParams;
    }

    public void setRealCer(int realCer) {
        this.realCer = realCer;
    }

    public int getRealCer() {
        return realCer;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }

    public void setTuHaoLevel(int tuHaoLevel) {
        this.tuHaoLevel = tuHaoLevel;
    }

    public int getTuHaoLevel() {
        return tuHaoLevel;
    }
}

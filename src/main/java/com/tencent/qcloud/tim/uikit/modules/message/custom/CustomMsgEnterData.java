/*
 * Holds the data for a welcome message: the user's avatar and nickname, the welcome text, a car
 * image, a type, a rich level and a noble id. The display time is a float number of seconds, so
 * fractional values such as 2.5 are allowed. The class only stores values through getters and
 * setters.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

public class CustomMsgEnterData {
    // 用户头像的 URL 地址
    private String avatar;
    // 消息停留的时间
    private float displaySeconds;
    // 欢迎消息的文本内容
    private String welcomeTxt;
    /**
     * This is a primitive int, so it reads as 0 when never set.
     */
    private int richLevel;
    // 座驾图片的 URL 地址
    private String carImg;
    // 欢迎消息的类型
    private int type;
    // 用户的昵称
    private String nickname;
    /**
     * The explicit 0 is the same as Java's default for an int field.
     */
    private int nobleId = 0;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public float getDisplaySeconds() {
        return displaySeconds;
    }

    public void setDisplaySeconds(float displaySeconds) {
        this.displaySeconds = displaySeconds;
    }

    public String getWelcomeTxt() {
        return welcomeTxt;
    }

    public void setWelcomeTxt(String welcomeTxt) {
        this.welcomeTxt = welcomeTxt;
    }

    public int getRichLevel() {
        return richLevel;
    }

    public void setRichLevel(int richLevel) {
        this.richLevel = richLevel;
    }

    public String getCarImg() {
        return carImg;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNobleId() {
        return nobleId;
    }

    public void setNobleId(int nobleId) {
        this.nobleId = nobleId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}

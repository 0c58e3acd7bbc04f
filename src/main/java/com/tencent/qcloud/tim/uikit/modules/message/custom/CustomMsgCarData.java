/*
 * Mutable holder of a car gift's display fields: the car's name, still image and animation, the
 * count, the receiver's nickname and avatar, and a text for the live room. Getters return what was
 * set, so unset strings are null and an unset count is 0.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

/**
 * Payload of a car (mount) given to a user (custom type 1133): the car, its animation, how many, the receiver and the live-room text.
 */
public class CustomMsgCarData {

    private String carName;
    private String carImg;
    /**
     * Animation address, kept separate from the still image in carImg.
     */
    private String carSvga;
    /**
     * Defaults to 0 when absent; nothing here rejects zero or negative counts.
     */
    private int num;
    private String nickname;
    private String avatar;
    private String vpContent;

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCarImg() {
        return carImg;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public String getCarSvga() {
        return carSvga;
    }

    public void setCarSvga(String carSvga) {
        this.carSvga = carSvga;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getVpContent() {
        return vpContent;
    }

    public void setVpContent(String vpContent) {
        this.vpContent = vpContent;
    }
}

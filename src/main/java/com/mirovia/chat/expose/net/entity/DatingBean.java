/*
 * Holds one entry of the video dating list as the server sends it: who the user is, media to
 * preview (a cover image and a video), the call price, a label and whether the user is online now.
 */
package com.mirovia.chat.expose.net.entity;

import java.io.Serializable;

/**
 * A user of the video dating list: profile, cover image and video, call price and online state.
 */
public class DatingBean implements Serializable {

    private String userId;
    private String nickname;
    /**
     * Age, height and price are strings, so the server's text is shown as is and any sorting or
     * math needs parsing first.
     */
    private String age;
    private String city;
    private String height;
    private String videoCover;
    private String video;
    private String price;
    private String labelText;
    /**
     * The one boolean of the entry; it stays false when the reply does not set it.
     */
    private boolean online;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLabelText() {
        return labelText;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}

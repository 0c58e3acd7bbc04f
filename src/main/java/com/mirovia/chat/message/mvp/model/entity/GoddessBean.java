/*
 * Holds twelve values about one user: profile fields, video cover and video URL, a description, an
 * online flag and a label text. Every field has a getter and none has a setter or constructor, so
 * values come in only by reflection. Age, gender and price are strings, so a caller that needs
 * numbers must parse them and handle text that does not parse.
 */
package com.mirovia.chat.message.mvp.model.entity;

public class GoddessBean {

    private String age;
    private String avatar;
    private String city;
    private String nickname;
    private String gender;
    private String price;
    private String userId;
    private String videoCover;
    private String videoUrl;
    private String desc;
    private boolean online;
    private String labelText;

    public String getLabelText() {
        return labelText;
    }

    public boolean isOnline() {
        return online;
    }

    public String getDesc() {
        return desc;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getGender() {
        return gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public String getPrice() {
        return price;
    }
}

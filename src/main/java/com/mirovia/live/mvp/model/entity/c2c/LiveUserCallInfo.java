/*
 * Read-only holder for one host's call card: id, avatar, gender, age, city, nickname, video
 * preview and URL, price, online flag and label text. Only getters are declared and nothing in the
 * class assigns a field, so each value stays null (or false for online) unless it is filled from
 * outside these methods, for example by reflection.
 */
package com.mirovia.live.mvp.model.entity.c2c;

public class LiveUserCallInfo {
    //主播Id
    private String toUserId;
    //头像
    private String avatar;
    //性别
    private String gender;
    //年龄
    private String age;
    //城市
    private String city;
    //名称
    private String nickname;
    //视频预览图
    private String videoCover;
    //视频
    private String videoUrl;
    //报价
    private String price;
    //是否在线
    private boolean online;
    //喜欢标签
    private String labelText;

    public String getLabelText() {
        return labelText;
    }

    public String getToUserId() {
        return toUserId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public String getCity() {
        return city;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPrice() {
        return price;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Returns the primitive flag, so an unset value reads as false rather than null.
     */
    public boolean isOnline() {
        return online;
    }
}

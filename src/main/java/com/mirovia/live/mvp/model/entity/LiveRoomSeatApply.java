/*
 * Read-only entry for one seat application: who applied, profile details, the isReal flag and the
 * requested seat number. Nothing here sets fields, so seatNum and gender default to 0.
 */
package com.mirovia.live.mvp.model.entity;

import com.mirovia.chat.expose.model.Adornment;

public class LiveRoomSeatApply {

    private String userId;
    private String nickname;
    private String avatar;
    /**
     * Age is a String here, unlike the int age in FollowLiveRoom.
     */
    private String age;
    private boolean isReal;
    private int seatNum;
    private int gender;
    private Adornment adornment;

    public int getGender() {
        return gender;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAge() {
        return age;
    }

    public boolean isReal() {
        return isReal;
    }

    public int getSeatNum() {
        return seatNum;
    }

    public Adornment getAdornment() {
        return adornment;
    }
}

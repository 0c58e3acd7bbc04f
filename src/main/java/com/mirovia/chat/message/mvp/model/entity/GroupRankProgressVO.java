/*
 * Holds a read-only comparison between the user's group and a matched group: the id, name and
 * avatar of each, a progress value for each, and an end time. Everything comes in through
 * reflection, since there are only getters.
 */
package com.mirovia.chat.message.mvp.model.entity;

public class GroupRankProgressVO {
    private String matchGroupId;
    private String matchGroupName;
    private String matchGroupAvatar;
    /**
     * Boxed Float, so it can be null; unboxing a null into a float throws NullPointerException.
     */
    private Float myProgress;
    private Float matchProgress;
    private String myGroupId;
    private String myGroupAvatar;
    private String myGroupName;
    private long endTime;

    public String getMatchGroupId() {
        return matchGroupId;
    }

    public String getMatchGroupName() {
        return matchGroupName;
    }

    public String getMatchGroupAvatar() {
        return matchGroupAvatar;
    }

    public Float getMyProgress() {
        return myProgress;
    }

    public Float getMatchProgress() {
        return matchProgress;
    }

    public String getMyGroupId() {
        return myGroupId;
    }

    public String getMyGroupAvatar() {
        return myGroupAvatar;
    }

    public String getMyGroupName() {
        return myGroupName;
    }

    public long getEndTime() {
        return endTime;
    }
}

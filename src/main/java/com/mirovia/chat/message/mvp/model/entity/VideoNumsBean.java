/*
 * A two-field record whose only constructor takes both values, so an instance always starts with a
 * time and a count.
 */
package com.mirovia.chat.message.mvp.model.entity;

/**
 * How many video calls were made on one day, kept as JSON in SP: the time of the first call of
 * that day and the count since.
 */
public class VideoNumsBean {

    private long time;
    private int num;

    /**
     * There is no no-argument constructor, so every instance is created with both values given.
     */
    public VideoNumsBean(long time, int num) {
        this.time = time;
        this.num = num;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}

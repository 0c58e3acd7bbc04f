/*
 * Plain mutable holder pairing an int time with an isHeart flag; the constructor sets both and the
 * setters may change them later.
 */
package com.jess.arms.bean;

public class HeartbeatBean {
    int time;
    boolean isHeart;

    public HeartbeatBean(int time, boolean isHeart) {
        this.time = time;
        this.isHeart = isHeart;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public boolean isHeart() {
        return isHeart;
    }

    public void setHeart(boolean heart) {
        isHeart = heart;
    }
}

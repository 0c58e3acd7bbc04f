/*
 * Holds all eight fields as strings, so the signed amount and the balance arrive unparsed. Any
 * arithmetic or sign check has to convert them in the caller. The snake_case names are kept in the
 * getters and setters.
 */
package com.mirovia.chat.user.di.module.entity;

/**
 * A row of the gold or points flow (/gold/log, /point/log): text f1 + nickname + (user id) + f2, the
 * signed amount, the balance after it and the time (yyyy-MM-dd HH:mm:ss).
 */
public class GoldIntegralDetailsItemBean {
    private String id;
    private String f1;
    private String f2;
    private String nickname;
    /**
     * Kept under its snake_case name, so its accessors are getUser_id and setUser_id.
     */
    private String user_id;
    private String flow;
    private String remain;
    /**
     * Stored as text; nothing here parses it, so a value in another format passes through
     * unchanged.
     */
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getF1() {
        return f1;
    }

    public void setF1(String f1) {
        this.f1 = f1;
    }

    public String getF2() {
        return f2;
    }

    public void setF2(String f2) {
        this.f2 = f2;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getFlow() {
        return flow;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }

    public String getRemain() {
        return remain;
    }

    public void setRemain(String remain) {
        this.remain = remain;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

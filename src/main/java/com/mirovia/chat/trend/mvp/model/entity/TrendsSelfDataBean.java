/*
 * Holds six int counters, read and unread counts for likes, comments and aito. Each has a plain
 * getter and setter.
 */
package com.mirovia.chat.trend.mvp.model.entity;

public class TrendsSelfDataBean {

    /**
     * All counters default to 0. Nothing here keeps read and unread consistent, sums them, or
     * rejects negative values.
     */
    private int read_likes, read_comments, read_aito, unread_likes , unread_comments  ,unread_aito;

    public int getRead_likes() {
        return read_likes;
    }

    public void setRead_likes(int read_likes) {
        this.read_likes = read_likes;
    }

    public int getRead_comments() {
        return read_comments;
    }

    public void setRead_comments(int read_comments) {
        this.read_comments = read_comments;
    }

    public int getRead_aito() {
        return read_aito;
    }

    public void setRead_aito(int read_aito) {
        this.read_aito = read_aito;
    }

    public int getUnread_likes() {
        return unread_likes;
    }

    public void setUnread_likes(int unread_likes) {
        this.unread_likes = unread_likes;
    }

    public int getUnread_comments() {
        return unread_comments;
    }

    public void setUnread_comments(int unread_comments) {
        this.unread_comments = unread_comments;
    }

    public int getUnread_aito() {
        return unread_aito;
    }

    public void setUnread_aito(int unread_aito) {
        this.unread_aito = unread_aito;
    }
}

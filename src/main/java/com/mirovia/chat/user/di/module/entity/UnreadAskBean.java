/*
 * Holds two int counters that default to 0, so a missing value reads as no new visits. A caller
 * that wants one total adds the two.
 */
package com.mirovia.chat.user.di.module.entity;

/**
 * Unread visitor counts shown on the Mine tab (/user/unread-asklog).
 */
public class UnreadAskBean {
    /** New visits to the profile page. */
    private int unreadAskHome;
    /** New visits to the user's trends. */
    private int unreadAskFeed;

    public int getUnreadAskHome() {
        return unreadAskHome;
    }

    public void setUnreadAskHome(int unreadAskHome) {
        this.unreadAskHome = unreadAskHome;
    }

    public int getUnreadAskFeed() {
        return unreadAskFeed;
    }

    public void setUnreadAskFeed(int unreadAskFeed) {
        this.unreadAskFeed = unreadAskFeed;
    }
}

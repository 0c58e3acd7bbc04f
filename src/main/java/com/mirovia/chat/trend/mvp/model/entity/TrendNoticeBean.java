/*
 * Holds one notice as a flat set of fields. They describe the post it concerns (type, feedId,
 * feedImg, feedType, feedContent), the user who caused it (fromUserId, fromUsername,
 * fromUserAvatar, adornment), the notice text and time, and whether it has been read. The
 * accessors only read and write fields, so setRead changes this object alone.
 */
package com.mirovia.chat.trend.mvp.model.entity;

import com.mirovia.chat.expose.model.Adornment;

/**
 * One notice from {@code /spring/friend/notice}: someone liked, commented on or gifted my post.
 * type 1 is about a trend and type 2 about a phonograph voice post (feedId is the post's id);
 * feedImg, feedType and feedContent describe the post, timestamp is in milliseconds.
 */
public class TrendNoticeBean {

    /**
     * Only the values 1 and 2 are described; any other value is kept as given.
     */
    private int type;
    private String feedId;
    private String feedImg;
    private int feedType;
    private String feedContent;
    private String fromUserId;
    private String fromUsername;
    private String fromUserAvatar;
    private String content;
    private long timestamp;
    /**
     * This is a boolean property, so its getter is isRead rather than getRead.
     */
    private boolean read;
    private Adornment adornment;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public String getFeedImg() {
        return feedImg;
    }

    public void setFeedImg(String feedImg) {
        this.feedImg = feedImg;
    }

    public int getFeedType() {
        return feedType;
    }

    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    public String getFeedContent() {
        return feedContent;
    }

    public void setFeedContent(String feedContent) {
        this.feedContent = feedContent;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromUsername() {
        return fromUsername;
    }

    public void setFromUsername(String fromUsername) {
        this.fromUsername = fromUsername;
    }

    public String getFromUserAvatar() {
        return fromUserAvatar;
    }

    public void setFromUserAvatar(String fromUserAvatar) {
        this.fromUserAvatar = fromUserAvatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public Adornment getAdornment() {
        return adornment;
    }

    public void setAdornment(Adornment adornment) {
        this.adornment = adornment;
    }
}

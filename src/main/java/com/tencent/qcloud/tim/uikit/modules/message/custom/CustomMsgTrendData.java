/*
 * Holds one trend message payload as plain get/set properties with no logic of its own; each field
 * is read and written on its own, and a field never set stays null, 0 or false.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

/**
 * Payload of a trend (moment) message (custom type 1103): the post, its cover, text and date, where it came from, and whether it failed to load.
 */
public class CustomMsgTrendData {

    private String feed_id;
    private String cover;
    private String content;
    private String date;
    /**
     * An int code whose meaning is not fixed here; it is 0 until set.
     */
    private int sourceFrom;
    /**
     * Defaults to false until a caller sets it; nothing in this class changes it on its own.
     */
    private boolean loadError;

    public String getFeed_id() {
        return feed_id;
    }

    public void setFeed_id(String feed_id) {
        this.feed_id = feed_id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getSourceFrom() {
        return sourceFrom;
    }

    public void setSourceFrom(int sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    public boolean isLoadError() {
        return loadError;
    }

    public void setLoadError(boolean loadError) {
        this.loadError = loadError;
    }
}

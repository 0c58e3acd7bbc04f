/*
 * Mutable holder for publish-stream settings. Each setter returns this, so calls can chain, as in
 * new PublishStreamParams().setStreamId(id).setTitle(t).
 */
package com.mirovia.chat.zegoliveroomlibs.base.entity;

public class PublishStreamParams {
    /**
     * Fields that are never set stay null, and toString prints them as the text null.
     */
    private String streamId;
    private String streamToken;
    private String title;
    private String extraInfo;

    public String getStreamId() {
        return streamId;
    }

    public PublishStreamParams setStreamId(String streamId) {
        this.streamId = streamId;
        return this;
    }

    public String getStreamToken() {
        return streamToken;
    }

    public PublishStreamParams setStreamToken(String streamToken) {
        this.streamToken = streamToken;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public PublishStreamParams setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public PublishStreamParams setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    /**
     * Prints every field, including streamToken in full.
     */
    @Override
    public String toString() {
        return "PublishStreamParams{" +
                "streamId='" + streamId + '\'' +
                ", streamToken='" + streamToken + '\'' +
                ", title='" + title + '\'' +
                ", extraInfo='" + extraInfo + '\'' +
                '}';
    }
}

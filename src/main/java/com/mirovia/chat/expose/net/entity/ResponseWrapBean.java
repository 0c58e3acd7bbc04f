/*
 * Extends the shared BaseResponse envelope with fields that only certain error replies fill; on an
 * ordinary reply they stay at 0 or null, so readers must check the code before relying on them.
 */
package com.mirovia.chat.expose.net.entity;

import com.mirovia.chat.commonsdk.model.BaseResponse;

/**
 * Envelope of every app-server answer: a result {@code code} (0 means success), a {@code message},
 * the payload {@code data}, and the extra fields some error codes carry (sub-code and sub-message,
 * a description and download URL for a forced update, the user id and e-mail for a banned account).
 */
public class ResponseWrapBean<T> extends BaseResponse<T> {

    /**
     * childCode refines code for one error; 0 here also means unset, so it is meaningful only when
     * the server sent it.
     */
    private int childCode;
    private String childMessage;
    private String desc;
    private String downloadUrl;
    private String email;
    private String userId;

    public int getChildCode() {
        return childCode;
    }

    public void setChildCode(int childCode) {
        this.childCode = childCode;
    }

    public String getChildMessage() {
        return childMessage;
    }

    public void setChildMessage(String childMessage) {
        this.childMessage = childMessage;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

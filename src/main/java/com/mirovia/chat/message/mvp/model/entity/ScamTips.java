/*
 * A data holder whose equality and hash depend only on userId, so two tips with different text but
 * the same user are equal. A set or list lookup therefore finds at most one tip per user. getUrls
 * never returns null.
 */
package com.mirovia.chat.message.mvp.model.entity;

import java.util.Arrays;
import java.util.Objects;

/**
 * Anti-fraud tips pushed by the server for a conversation partner: the chat with {@link #userId}
 * shows them in an {@link com.mirovia.chat.message.mvp.ui.popup.AntiFraudDialog} whose confirm
 * button unlocks after {@link #second} seconds. Two tips are equal when they are about the same
 * user, so each user is kept once.
 */
public class ScamTips {

    private String userId;
    private String title;
    private String content;
    private String btnTitle;
    /**
     * The number of seconds before the dialog's confirm button unlocks; nothing here stops it from
     * being zero or negative.
     */
    private int second;
    private String[] urls;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBtnTitle() {
        return btnTitle;
    }

    public void setBtnTitle(String btnTitle) {
        this.btnTitle = btnTitle;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    /**
     * A null array comes back as a new empty array, so callers can loop without a null check. A
     * set array is returned itself, not a copy, so changes to it show up in this object.
     */
    public String[] getUrls() {
        return urls == null ? new String[0] : urls;
    }

    public void setUrls(String[] urls) {
        this.urls = urls;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScamTips)) {
            return false;
        }
        // Only userId is compared: two tips with null userIds are equal, and title, content and
        // urls are ignored.
        return Objects.equals(userId, ((ScamTips) o).userId);
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, which keeps hashed collections consistent; a null
        // userId hashes to 0.
        return Objects.hashCode(userId);
    }

    @Override
    public String toString() {
        // content, btnTitle and second are left out of the text; the urls array is printed element
        // by element.
        return "ScamTips{userId='" + userId + "', title='" + title + "', urls=" + Arrays.toString(urls) + '}';
    }
}

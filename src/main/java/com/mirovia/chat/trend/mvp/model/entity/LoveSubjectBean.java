/*
 * Carries a subject's numeric id, title and cover image URL. Every field starts at its default (0
 * or null) and is read and written only through the plain getters and setters below.
 */
package com.mirovia.chat.trend.mvp.model.entity;

import java.io.Serializable;

/**
 * One love subject (a topic with a cover image) from {@code /advert/love-subject}. It is passed
 * whole to the topic page as the "love_subject" extra, hence Serializable.
 */
public class LoveSubjectBean implements Serializable {

    private int id;
    private String title;
    private String imgUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}

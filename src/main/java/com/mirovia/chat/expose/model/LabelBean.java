/*
 * Serializable id and title pair filled through setters; id defaults to 0 when never set.
 */
package com.mirovia.chat.expose.model;

import java.io.Serializable;

/**
 * A profile label (interest or personality tag).
 */
public class LabelBean implements Serializable {

    private int id;
    private String title;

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
}

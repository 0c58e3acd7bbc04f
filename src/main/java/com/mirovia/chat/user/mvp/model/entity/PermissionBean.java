/*
 * Holds a title, a description and a list of labels. The setters return this so calls can be
 * chained, as in new PermissionBean().setTitle(t).setDesc(d).
 */
package com.mirovia.chat.user.mvp.model.entity;

import java.util.List;

public class PermissionBean {

    private String title;

    private String desc;

    private List<String> label;

    public List<String> getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public PermissionBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public PermissionBean setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    /**
     * Stores the given list itself, so later changes to it show through getLabel.
     */
    public PermissionBean setLabel(List<String> label) {
        this.label = label;
        return this;
    }
}

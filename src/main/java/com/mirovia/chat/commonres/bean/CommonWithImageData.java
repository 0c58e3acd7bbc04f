/*
 * Plain bean for a server notice dialog with no logic of its own: the showing screen reads the
 * text fields, the image list and the button fields, then uses type to decide how action is read.
 */
package com.mirovia.chat.commonres.bean;

import java.util.List;

/**
 * Content of a server-pushed notice dialog: title, subtitle, images, a button and what the button
 * opens ({@code type} 1 = H5 page at {@code action}, 2 = native screen by action code).
 */
public class CommonWithImageData {

    private String title;
    private String subTitle;
    /**
     * Null until set, so readers must check it before iterating.
     */
    private List<String> urls;
    private String btnTitle;
    private String buttonUrl;
    /**
     * A fresh instance holds 0, which is neither of the two described cases.
     */
    private int type;
    /**
     * Read two ways by the same field: a page address when type is 1, an action code when type is
     * 2.
     */
    private String action;
    private String actionParameter;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public String getBtnTitle() {
        return btnTitle;
    }

    public void setBtnTitle(String btnTitle) {
        this.btnTitle = btnTitle;
    }

    public String getButtonUrl() {
        return buttonUrl;
    }

    public void setButtonUrl(String buttonUrl) {
        this.buttonUrl = buttonUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getActionParameter() {
        return actionParameter;
    }

    public void setActionParameter(String actionParameter) {
        this.actionParameter = actionParameter;
    }
}

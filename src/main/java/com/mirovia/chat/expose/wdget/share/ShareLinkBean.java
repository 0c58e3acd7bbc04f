/*
 * A plain serializable holder with getters and setters and no checks, so any field may be null.
 * WebShareData carries one of these as its share bubble. Being Serializable lets it travel with
 * its parent in an intent or bundle.
 */
package com.mirovia.chat.expose.wdget.share;

import java.io.Serializable;

/**
 * A link to share: title, description, image and URL.
 */
public class ShareLinkBean implements Serializable {

    private String title;
    private String desc;
    private String imgUrl;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

/*
 * A plain serializable holder of three strings with getters and setters and no checks, so any
 * field may be null. WebShareData carries a list of these as its posters.
 */
package com.mirovia.chat.expose.wdget.share;

import java.io.Serializable;

/**
 * A poster to share: its image, title and the URL put into its QR code.
 */
public class SharePosterBean implements Serializable {

    private String img;
    private String title;
    private String url;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

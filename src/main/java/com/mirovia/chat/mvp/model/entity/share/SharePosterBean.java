package com.mirovia.chat.mvp.model.entity.share;

/**
 * One share poster from /poster/list: the poster image, its title and the link the QR code on
 * the poster points at.
 */
public class SharePosterBean {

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

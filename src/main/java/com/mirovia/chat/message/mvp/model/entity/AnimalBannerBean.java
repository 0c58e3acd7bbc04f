package com.mirovia.chat.message.mvp.model.entity;

/**
 * Banner shown at the top of a one-to-one or group chat ("animalBannerVO" of the enter-chat data):
 * an image, an optional title and the link or action code it opens.
 */
public class AnimalBannerBean {

    private String img;
    private String title;
    private String url;
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

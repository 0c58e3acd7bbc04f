/*
 * A plain holder with four unchecked fields. AnimalBannerBean extends it without adding anything,
 * so both banners share exactly these accessors.
 */
package com.mirovia.chat.message.mvp.model.entity;

/**
 * A banner of the chat screen ("/chat-vip/private-banner"): its image and what a tap opens
 * (type "1" a web page, "2" a native action code).
 */
public class ChatBanner {

    private String img;
    private String title;
    /**
     * The meaning of this value depends on type: it is read as a page address for one type and as
     * an action code for the other.
     */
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

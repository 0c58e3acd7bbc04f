/*
 * Read-only holder of an image string and a link string; it has no setters.
 */
package com.mirovia.uikit.chat.base.entity;

public class BannerEntity {
    private String img;
    private String link;


    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }
}

/*
 * Public-field holder for a gift's id, title, price, img and svga_url, with no accessors.
 */
package com.mirovia.chat.index.mvp.model.entity;

public class ClipGiftBean {

    public String id;

    public String title;

    public String price;

    public String img;

    public String svga_url;
}

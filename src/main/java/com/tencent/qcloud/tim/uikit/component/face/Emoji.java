package com.tencent.qcloud.tim.uikit.component.face;

import android.graphics.Bitmap;

/**
 * A face as the panel and the text renderer use it: the text it stands for in a message
 * (filter), a description, and its picture (null for a unicode emoji, which is its own text).
 */
public class Emoji {

    private String desc;
    private String filter;
    private Bitmap icon;
    private int width;
    private int height;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}

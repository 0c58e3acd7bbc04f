/*
 * Keeps the remote and local paths of one video side by side as plain Strings with getters and
 * setters. Nothing here chooses between them or clears the local ones once the remote URL is set.
 */
package com.mirovia.chat.expose.model;

import java.io.Serializable;

/**
 * The video of a trend: remote URL and cover, local file and cover while uploading, and pixel size.
 */
public class VideoBean implements Serializable {

    private String url;
    private String thumb;
    private String localUrl;
    private String realThumbPath;
    /**
     * Width and height are Strings, so an aspect ratio needs parsing first; a null or non-numeric
     * value would make that parse fail.
     */
    private String width;
    private String height;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getRealThumbPath() {
        return realThumbPath;
    }

    public void setRealThumbPath(String realThumbPath) {
        this.realThumbPath = realThumbPath;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}

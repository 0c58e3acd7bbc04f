/*
 * Serializable bean filled through setters. It stores type and url exactly as given and interprets
 * neither.
 */
package com.mirovia.chat.expose.model;

import java.io.Serializable;

/**
 * A banner / advert slot: its title, image and target ({@code type} "1" = H5 page at {@code url}, "2" = native screen by action code in {@code url}), and whether its exposure was reported.
 */
public class AdvertBean implements Serializable {

    private String id;
    private String title;
    private String img;
    private String url;
    /**
     * The type is held as a string, so comparisons must be made against string values, not ints.
     */
    private String type;
    /**
     * false until a caller sets it. The flag is carried along whenever the bean is serialized.
     */
    private boolean export;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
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

    public boolean isExport() {
        return export;
    }

    public void setExport(boolean export) {
        this.export = export;
    }
}

/*
 * Describes a web card in a message: title, description, image, extra params, link, height and a
 * type code. Most fields are read-only, and only link, height and type have setters.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

import com.google.gson.annotations.SerializedName;

public class CustomMsgWebData {

    private String title;

    private String desc;

    private String imgUrl;

    private String params;

    /**
     * Gson reads the link from either webUrl or link and writes it back under webUrl.
     */
    @SerializedName(value = "webUrl",alternate = {"link"})
    private String link;

    private float height;

    private int type;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLink() {
        return link;
    }

    public int getType() {
        return type;
    }

    public String getParams() {
        return params;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setType(int type) {
        this.type = type;
    }
}

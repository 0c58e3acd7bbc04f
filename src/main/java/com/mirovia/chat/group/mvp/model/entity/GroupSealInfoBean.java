/*
 * Holds the look of a group seal as four strings: background image, text color, seal image and
 * seal name. Each has a plain getter and setter.
 */
package com.mirovia.chat.group.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupSealInfoBean implements Serializable {

    /**
     * bgImg : imgUrl
     * textColor : color
     * sealImg : imgUrl
     * sealName : name
     */

    private String bgImg;
    private String textColor;
    /**
     * Gson fills sealImg from either the key sealImg or sealImg2. If a response holds both, the
     * one that comes last wins. Output always uses the key sealImg.
     */
    @SerializedName(value = "sealImg", alternate = {"sealImg2"})
    private String sealImg;
    private String sealName;

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getSealImg() {
        return sealImg;
    }

    public void setSealImg(String sealImg) {
        this.sealImg = sealImg;
    }

    public String getSealName() {
        return sealName;
    }

    public void setSealName(String sealName) {
        this.sealName = sealName;
    }
}

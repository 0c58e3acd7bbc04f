/*
 * Holds an SVGA animation URL, a user id and a list of SVGAParam entries, each with a plain getter
 * and setter.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GiftSvgaAnimData {

    private String svgaUrl;
    private String userId;

    @SerializedName("")
    private List<SVGAParam> params;

    /**
     * Returns the stored list itself, so changes made by the caller show up here too.
     */
    public List<SVGAParam> getParams() {
        return params;
    }

    public void setParams(List<SVGAParam> params) {
        this.params = params;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}

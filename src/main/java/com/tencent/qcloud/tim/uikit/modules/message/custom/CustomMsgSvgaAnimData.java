/*
 * Holds an SVGA animation URL and its parameter list read with Gson. Reading accepts "svgaUrl" or
 * "svgUrl" and "params" or "svgParam", and writing uses "svgaUrl" and "params", unlike
 * CustomMsgGroupJoinData, whose primary names are the other pair.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomMsgSvgaAnimData {

    @SerializedName(value = "svgaUrl", alternate = "svgUrl")
    private String svgUrl;
    @SerializedName(value = "params", alternate = "svgParam")
    private List<SVGAParam> svgParam;

    public String getSvgUrl() {
        return svgUrl;
    }

    public void setSvgUrl(String svgUrl) {
        this.svgUrl = svgUrl;
    }

    public List<SVGAParam> getSvgParam() {
        return svgParam;
    }

    public void setSvgParam(List<SVGAParam> svgParam) {
        this.svgParam = svgParam;
    }

}

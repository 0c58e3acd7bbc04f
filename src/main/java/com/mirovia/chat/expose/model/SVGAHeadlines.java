/*
 * Bundles what a headline needs: the animation address, the values for its layers and the tap
 * target fields. The bean stores them with getters and setters and has no logic of its own.
 */
package com.mirovia.chat.expose.model;

import com.tencent.qcloud.tim.uikit.modules.message.custom.SVGAParam;

import java.io.Serializable;
import java.util.List;

/**
 * A headline (global gift notice) played as an SVGA animation: the animation, the texts and images put into its layers, and where a tap leads ({@code jumpType} "1" = native screen by action code, otherwise the H5 link).
 */
public class SVGAHeadlines implements Serializable {

    private String svgaUrl;
    /**
     * The element type is the nested Params, not SVGAParam itself; the getter returns this same
     * list, so callers that fill layers share it.
     */
    private List<Params> params;
    private String link;
    /**
     * Kept as a String, so it is compared as text; it is null when absent.
     */
    private String jumpType;
    private String jumpParam;
    /**
     * Read together with jumpType and jumpParam; none of the three is checked here.
     */
    private String actionCode;

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }

    public List<Params> getParams() {
        return params;
    }

    public void setParams(List<Params> params) {
        this.params = params;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpParam() {
        return jumpParam;
    }

    public void setJumpParam(String jumpParam) {
        this.jumpParam = jumpParam;
    }

    public String getActionCode() {
        return actionCode;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    /**
     * One layer value of the animation: the layer key, its type ("text" or "image"), the content and the text style.
     */
    public static class Params extends SVGAParam {
    }
}

/*
 * Plain holder with getters and setters only; no field is checked or defaulted, so any of them may
 * be null.
 */
package com.mirovia.chat.commonsdk.thirty.svga;

import java.util.List;

/**
 * An intimacy SVGA animation: the animation (url, or asset name when the type is {@code asset}), the images put into its layers and the intimacy data it shows.
 */
public class SVGAIntimate {

    private String type;
    private String svgUrl;
    /**
     * Reuses the world animation's layer-content type, so both beans fill animation layers the
     * same way.
     */
    private List<SVGAWorldBean.Param> params;
    /**
     * Untyped: the holder keeps whatever object it was given and never casts it.
     */
    private Object data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSvgUrl() {
        return svgUrl;
    }

    public void setSvgUrl(String svgUrl) {
        this.svgUrl = svgUrl;
    }

    public List<SVGAWorldBean.Param> getParams() {
        return params;
    }

    public void setParams(List<SVGAWorldBean.Param> params) {
        this.params = params;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}

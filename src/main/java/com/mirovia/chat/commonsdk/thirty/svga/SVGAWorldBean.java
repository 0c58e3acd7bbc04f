/*
 * Plain holder with getters and setters. The nested Param only narrows the shared layer-content
 * type from the message module into this package. setParam is a second setter name that writes the
 * same list as setParams.
 */
package com.mirovia.chat.commonsdk.thirty.svga;

import com.tencent.qcloud.tim.uikit.modules.message.custom.SVGAParam;

import java.util.List;

/**
 * A global (world) SVGA animation to play over the app: the animation (url, or asset name when the type is {@code asset}), the texts and images put into its layers, the H5 page it opens on click, the sender and its id.
 */
public class SVGAWorldBean {

    private String type;
    private String svgUrl;
    /**
     * Stored as given; nothing here checks that it is a valid link.
     */
    private String h5link;
    private String userId;
    /**
     * A primitive, so it reads 0 rather than null when never set.
     */
    private long fireworkId;
    private List<Param> params;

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

    public String getH5link() {
        return h5link;
    }

    public void setH5link(String h5link) {
        this.h5link = h5link;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getFireworkId() {
        return fireworkId;
    }

    public void setFireworkId(long fireworkId) {
        this.fireworkId = fireworkId;
    }

    public List<Param> getParams() {
        return params;
    }

    public void setParams(List<Param> params) {
        this.params = params;
    }

    /**
     * Content of one layer of the animation: a text (with font colour, size, bold) or an image url, by layer key.
     */
    public static class Param extends SVGAParam {
    }

    /**
     * Same as {@link #setParams(List)}.
     */
    public void setParam(List<Param> params) {
        // Both setter names write the one field, so whichever runs last decides the list that
        // getParams returns.
        this.params = params;
    }
}

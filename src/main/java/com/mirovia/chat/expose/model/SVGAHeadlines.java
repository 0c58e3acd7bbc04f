package com.mirovia.chat.expose.model;

import java.io.Serializable;
import java.util.List;

/**
 * A headline (global gift notice) played as an SVGA animation: the animation, the texts and images put into its layers, and where a tap leads ({@code jumpType} "1" = native screen by action code, otherwise the H5 link).
 */
public class SVGAHeadlines implements Serializable {

    private String svgaUrl;
    private List<Params> params;
    private String link;
    private String jumpType;
    private String jumpParam;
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
    public static class Params implements Serializable {

        private String key;
        private String type;
        private String content;
        private int fontSize;
        private boolean bold;
        private String fontColor;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getFontSize() {
            return fontSize;
        }

        public void setFontSize(int fontSize) {
            this.fontSize = fontSize;
        }

        public boolean isBold() {
            return bold;
        }

        public void setBold(boolean bold) {
            this.bold = bold;
        }

        public String getFontColor() {
            return fontColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }
    }
}

/*
 * Describes one replacement for a named key of an SVGA animation: key picks the slot, type and
 * content give what goes there, and the font fields style text content. It implements
 * Serializable, so instances can travel through Java serialization, for example inside an Intent
 * extra. Every field has a setter, so one can be built by hand.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

import java.io.Serializable;

/**
 * A text or image put into a key of an SVGA animation (a name, an avatar), with its font.
 */
public class SVGAParam implements Serializable {

    private String key;
    private String type;
    private String content;
    private String fontColor;
    private int fontSize;
    private boolean bold;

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

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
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
}

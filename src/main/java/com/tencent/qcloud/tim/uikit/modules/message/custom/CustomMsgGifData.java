/*
 * Mutable holder of one GIF face. It keeps two addresses for the same image, in GIF and WebP form,
 * plus its width and height, and nothing here picks between the formats.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

/**
 * Payload of a GIF face (custom type 1114): the text searched, the GIF's id, its GIF and WebP addresses and size.
 */
public class CustomMsgGifData {

    private String text;
    private String gifId;
    private String gif;
    private String webp;
    /**
     * Width and height default to 0 when unset, so a caller that divides by them must handle 0.
     */
    private int w;
    private int h;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getGifId() {
        return gifId;
    }

    public void setGifId(String gifId) {
        this.gifId = gifId;
    }

    public String getGif() {
        return gif;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }

    public String getWebp() {
        return webp;
    }

    public void setWebp(String webp) {
        this.webp = webp;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }
}

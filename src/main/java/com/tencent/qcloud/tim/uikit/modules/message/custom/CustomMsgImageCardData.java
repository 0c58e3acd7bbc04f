/*
 * Mutable holder of an image card's picture and text, and of its button fields. Every getter
 * returns the stored value unchecked, so a card without a button shows null strings and type 0.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

/**
 * Payload of an image card (custom type 1148): picture, title, text and an optional button whose link opens as a CustomCursorData of the given type.
 */
public class CustomMsgImageCardData {

    private String image;
    private String title;
    private String content;
    private String btnNote;
    /**
     * Defaults to 0 when the payload omits it.
     */
    private int type;
    private String link;
    /**
     * Kept as a raw string and not parsed here; link and type travel alongside it.
     */
    private String data;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBtnNote() {
        return btnNote;
    }

    public void setBtnNote(String btnNote) {
        this.btnNote = btnNote;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

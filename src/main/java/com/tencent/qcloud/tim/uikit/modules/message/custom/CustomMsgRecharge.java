/*
 * Mutable holder of a recharge notice's display fields. The amount is text in content, not a
 * number, and the colour is a string whose format is not checked here. Every getter returns the
 * stored value, or null when unset.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

/**
 * Payload of a recharge notice (custom type 1482): title, amount text, note, pictures and background colour.
 */
public class CustomMsgRecharge {

    private String title;
    private String content;
    private String note;
    private String image;
    /**
     * A second picture kept apart from image; nothing here decides where either is shown.
     */
    private String rightImage;
    private String bgColor;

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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRightImage() {
        return rightImage;
    }

    public void setRightImage(String rightImage) {
        this.rightImage = rightImage;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }
}

/*
 * Mutable holder of a reminder's kind, text and price; nothing here branches on type.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

/**
 * Payload of a voice-call reminder (custom type 1129): type 1 for the user's own call, otherwise an invitation with its price.
 */
public class CustomMsgCallPromptData {

    /**
     * Starts at 0 when not set, which is not 1 and so falls in the invitation case.
     */
    private int type;
    private String text;
    /**
     * Kept as a string, so no number format is imposed.
     */
    private String price;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}

/*
 * Plain mutable holder pairing an int type with a custom_data string; each getter and setter reads
 * or writes its field directly, with no checks.
 */
package com.mirovia.chat.message.bean;

public class CustomElementBean {

    private int type;

    private String custom_data;

    public String getCustom_data() {
        return custom_data;
    }

    public void setCustom_data(String custom_data) {
        this.custom_data = custom_data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}

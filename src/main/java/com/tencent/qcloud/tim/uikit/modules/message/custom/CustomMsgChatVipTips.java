package com.tencent.qcloud.tim.uikit.modules.message.custom;

/**
 * Holds the content of a tips card: a title, a subtitle, a description and a content string, plus
 * up to two buttons. Each button has a label, an int type and a link. It has no logic beyond
 * getters and setters, and the snake_case field names stand as they are.
 */
public class CustomMsgChatVipTips {

    private String subTitle;
    private String title;
    private String desc;
    private String con;
    private String btn_1;
    /**
     * This is a primitive int, so a button whose type was never set reads as 0 rather than null.
     */
    private int btn_1_type;
    private String btn_1_link;
    private String btn_2;
    /**
     * This follows the same rule as btn_1_type, defaulting to 0 when unset.
     */
    private int btn_2_type;
    private String btn_2_link;

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCon() {
        return con;
    }

    public void setCon(String con) {
        this.con = con;
    }

    public String getBtn_1() {
        return btn_1;
    }

    public void setBtn_1(String btn_1) {
        this.btn_1 = btn_1;
    }

    public int getBtn_1_type() {
        return btn_1_type;
    }

    public void setBtn_1_type(int btn_1_type) {
        this.btn_1_type = btn_1_type;
    }

    public String getBtn_1_link() {
        return btn_1_link;
    }

    public void setBtn_1_link(String btn_1_link) {
        this.btn_1_link = btn_1_link;
    }

    public String getBtn_2() {
        return btn_2;
    }

    public void setBtn_2(String btn_2) {
        this.btn_2 = btn_2;
    }

    public int getBtn_2_type() {
        return btn_2_type;
    }

    public void setBtn_2_type(int btn_2_type) {
        this.btn_2_type = btn_2_type;
    }

    public String getBtn_2_link() {
        return btn_2_link;
    }

    public void setBtn_2_link(String btn_2_link) {
        this.btn_2_link = btn_2_link;
    }
}

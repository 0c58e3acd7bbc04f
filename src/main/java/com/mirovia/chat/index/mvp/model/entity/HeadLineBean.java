/*
 * Describes one headline item: showText with optional colored spans, an avatar and img, an svgUrl
 * with its md5, a jump described by jumpType, actionCode, jumpParam and link, an int num, and lock
 * state. Every field is private and reached through a plain getter and setter pair. Int fields
 * read 0 when never set, and object fields read null.
 */
package com.mirovia.chat.index.mvp.model.entity;

import java.util.List;

public class HeadLineBean {

    private String avatar;
    private String showText;
    private String svgUrl;
    private String jumpType;
    private String actionCode;
    private String jumpParam;
    private String link;
    private int num;
    private String img;
    private String md5;
    /**
     * A list, so several highlightText and fontColor pairs can belong to one item; null when never
     * set.
     */
    private List<TextColorWrap> showColor;

    /**
     * Kept as an int rather than a boolean, so a reader compares against 0 rather than testing
     * true or false; it reads 0 when never set.
     */
    private int isLock;// 是否锁定了
    private int lockTime;// 锁定多久了

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getActionCode() {
        return actionCode;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public String getJumpParam() {
        return jumpParam;
    }

    public void setJumpParam(String jumpParam) {
        this.jumpParam = jumpParam;
    }

    public String getSvgUrl() {
        return svgUrl;
    }

    public void setSvgUrl(String svgUrl) {
        this.svgUrl = svgUrl;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getMd5() {
        return md5;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public List<TextColorWrap> getShowColor() { return showColor; }

    public void setShowColor(List<TextColorWrap> showColor) {
        this.showColor = showColor;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Static nested, so it can be created without an enclosing HeadLineBean; both of its fields
     * are plain strings with a getter and setter each.
     */
    public static class TextColorWrap {
        private String highlightText;
        private String fontColor;

        public String getHighlightText() {
            return highlightText;
        }

        public void setHighlightText(String highlightText) {
            this.highlightText = highlightText;
        }

        public String getFontColor() {
            return fontColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public int getLockTime() {
        return lockTime;
    }

    public void setLockTime(int lockTime) {
        this.lockTime = lockTime;
    }
}

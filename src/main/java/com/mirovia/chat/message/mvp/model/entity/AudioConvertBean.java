/*
 * Holds two flags and a translate string, each read and written through a plain getter and setter
 * with no other logic.
 */
package com.mirovia.chat.message.mvp.model.entity;

public class AudioConvertBean {

    private boolean isMember;
    private boolean pass;
    private String translate;

    public boolean isMember() {
        return isMember;
    }

    public void setMember(boolean member) {
        isMember = member;
    }

    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public String getTranslate() {
        return translate;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

}

/*
 * Gson target for three string lists read from the JSON keys "pass", "nopass" and "default". The
 * getters return the stored list objects themselves, so any change a caller makes to a returned
 * list is seen by the bean.
 */
package com.mirovia.chat.group.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupExampleIconBean {

    private List<String> pass;
    private List<String> nopass;
    @SerializedName("default")
    private List<String> defaultX;

    public List<String> getPass() {
        return pass;
    }

    public void setPass(List<String> pass) {
        this.pass = pass;
    }

    public List<String> getNopass() {
        return nopass;
    }

    public void setNopass(List<String> nopass) {
        this.nopass = nopass;
    }

    public List<String> getDefaultX() {
        return defaultX;
    }

    public void setDefaultX(List<String> defaultX) {
        this.defaultX = defaultX;
    }
}

/*
 * Wraps a single qmd value kept as a String, as in the sample "9500".
 */
package com.mirovia.chat.message.mvp.model.entity;

public class QinMiDuBean {

    /**
     * qmd : 9500
     */

    private String qmd;

    public void setQmd(String qmd) {
        this.qmd = qmd;
    }

    public String getQmd() {
        return qmd;
    }

}

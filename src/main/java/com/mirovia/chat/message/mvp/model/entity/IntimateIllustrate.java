/*
 * A plain holder of one chat's intimacy data, set and read through accessors without validation.
 */
package com.mirovia.chat.message.mvp.model.entity;

/**
 * The intimacy explanation of a chat ("/user/qmd-strategy"): the current intimacy with the other
 * user, the level it reaches and the text telling how to raise it.
 */
public class IntimateIllustrate {

    /**
     * The intimacy value is text, while level below is a number.
     */
    private String qmd;
    private int level;
    private String content;
    /**
     * An address for further explanation, kept as given; null when absent.
     */
    private String url;

    public String getQmd() {
        return qmd;
    }

    public void setQmd(String qmd) {
        this.qmd = qmd;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

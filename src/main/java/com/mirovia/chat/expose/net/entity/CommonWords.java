/*
 * Carries one stock phrase: its text, a numeric id and an int flag isChatUp, each read and written
 * unchanged through a getter and setter.
 */
package com.mirovia.chat.expose.net.entity;

/**
 * ---------------------------------------
 * Describe:
 * </>公用常用语元素
 * ---------------------------------------
 */
public class CommonWords {

    /**
     * content : 哇!这么屌,整起!
     * isChatUp : 0
     * id : 2
     */
    private String content;
    private int isChatUp;
    private int id;


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * isChatUp is an int, not a boolean, so callers compare it against numbers such as the 0 in
     * the sample above.
     */
    public int getIsChatUp() {
        return isChatUp;
    }

    public void setIsChatUp(int isChatUp) {
        this.isChatUp = isChatUp;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}

/*
 * Pairs an id and a title with a flag and a type; hasGet starts false and type starts at 0 until
 * they are set.
 */
package com.mirovia.chat.message.mvp.model.entity;

public class GetGroupTypeBean {

    public String id;
    public String title;
    public boolean hasGet;
    public int type;

    public GetGroupTypeBean(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public boolean isHasGet() {
        return hasGet;
    }

    /**
     * Both setters return this, so new GetGroupTypeBean(id, title).setHasGet(true).setType(2)
     * builds one in a single expression.
     */
    public GetGroupTypeBean setHasGet(boolean hasGet) {
        this.hasGet = hasGet;
        return this;
    }

    public int getType() {
        return type;
    }

    public GetGroupTypeBean setType(int type) {
        this.type = type;
        return this;
    }
}

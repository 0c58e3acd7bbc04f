package com.mirovia.chat.expose.net.entity;

import java.util.List;

/**
 * Envelope of a paged list answer: the fields of {@link ResponseWrapBean} with a list as
 * {@code data}, plus the {@code page} to ask for next.
 */
public class ResponseArrayWrapBean<T> extends ResponseWrapBean<List<T>> {

    private int page;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}

/*
 * Adds only a page number to the common envelope; callers send it back to load the following page.
 */
package com.mirovia.chat.expose.net.entity;

/**
 * Envelope of a paged list answer: the fields of {@link ResponseWrapBean} (its {@code data} the list type),
 * plus the {@code page} to ask for next.
 */
public class ResponseArrayWrapBean<T> extends ResponseWrapBean<T> {

    private int page;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}

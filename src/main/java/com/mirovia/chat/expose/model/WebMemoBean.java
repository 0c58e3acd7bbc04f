/*
 * Plain public-field memo holder; nothing validates or defaults its values.
 */
package com.mirovia.chat.expose.model;

public class WebMemoBean {

    public String title;

    public String content;

    public long remind;

    public int running;

    public String url;

    public String type;

}

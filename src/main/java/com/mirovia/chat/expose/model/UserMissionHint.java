/*
 * Plain public-field holder for a hint's title, message, url and button text.
 */
package com.mirovia.chat.expose.model;

public class UserMissionHint {

    public String title;
    public String msg;
    public String url;
    public String btn_msg;

}

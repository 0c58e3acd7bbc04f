/*
 * Two public string fields with no accessors, both null until assigned.
 */
package com.mirovia.chat.trend.mvp.model.entity;

public class UploadBean {
    public String type;
    public String url;
}

/*
 * Event carrying a user id and an isGroup flag.
 */
package com.mirovia.chat.message.mvp.model.entity;

/**
 * Event Bus city information update
 */
public class UpdateCityInfoEventBean {
    public final static String TAG = UpdateCityInfoEventBean.class.getSimpleName();

    /**
     * isGroup keeps its field default of false with this constructor.
     */
    public UpdateCityInfoEventBean(String userId) {
        this.userId = userId;
    }

    public UpdateCityInfoEventBean(String userId, boolean isGroup) {
        this.userId = userId;
        this.isGroup = isGroup;
    }

    public String userId;
    public boolean isGroup = false;


}

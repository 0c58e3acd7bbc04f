/*
 * Pairs a function key string with an icon resource id and a string resource id. GroupFunction
 * lists the known keys as string constants.
 */
package com.mirovia.chat.group.mvp.model.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GroupFunctionEntity {

    public String function;
    public int iconResId;
    public int stringResId;

    public GroupFunctionEntity(String function, int iconResId, int stringResId) {
        this.function = function;
        this.iconResId = iconResId;
        this.stringResId = stringResId;
    }

    /**
     * With SOURCE retention the annotation is dropped at compile time, so nothing at runtime
     * checks that a function value is one of these constants; the constructor accepts any string.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface GroupFunction {
        String APPOINT = "appoint";
        String DEDICATE = "dedicate";
        String EDIT = "edit";
        String FORBIDDEN = "forbidden";
        String MANAGE = "manage";
        String VERIFY = "verify";
        String VEST = "vest";
    }

}

/*
 * Five string codes, "0" to "4", for how a call stopped; with SOURCE retention the annotation is
 * dropped after compilation.
 */
package com.mirovia.chat.message.mvp.model.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CallStopType {
    String NORMAL = "0"; //正常挂断
    String REFUSE = "1";  //拒接
    String ERROR = "2";
    String CANCEL = "3";
    String BUSY = "4";
}

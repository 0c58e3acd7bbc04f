/*
 * Three string values for a sex filter, held as constants of a source-retained annotation.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom.def;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RedPacketSex {
    String MALE = "male";
    String FEMALE = "female";
    String UNLIMITED = "unlimited";
}

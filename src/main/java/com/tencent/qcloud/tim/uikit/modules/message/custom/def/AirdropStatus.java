/*
 * Integer status codes kept as constants in a source-retained annotation; the compiler discards
 * the annotation, but the constants stay usable.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom.def;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AirdropStatus {
    int NOT_OPEN = 0;
    int ROBBED = 4002;
    int IN_THE_SKY = 4004;
    int NEED_REAL_VERIFY = 4005;
    int ONLY_MAN = 4006;
    int ONLY_WOMAN = 4007;
    int RECEIVED = 4009;
    int EXPIRED = 4010;
}

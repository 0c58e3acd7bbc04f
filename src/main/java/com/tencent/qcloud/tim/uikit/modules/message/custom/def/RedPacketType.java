/*
 * Five string type keys held as constants in a source-retained annotation, so only the constants
 * outlive compilation.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom.def;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RedPacketType {
    String FOLLOW = "follow";
    String REALITY = "reality";
    String GROUP = "group";
    String GOLD_PIG = "goldPig";
    String UNLIMITED = "unlimited";
}

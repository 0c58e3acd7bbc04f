/*
 * Holds the three seat user state strings as constants, and the annotation is kept only in source.
 */
package com.mirovia.chat.zegoliveroomlibs.module.voiceroom.def;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SeatUserStatus {
	String NORMAL = "NORMAL";
	String CLOSE = "CLOSE";
	String OFFLINE = "OFFLINE";
}

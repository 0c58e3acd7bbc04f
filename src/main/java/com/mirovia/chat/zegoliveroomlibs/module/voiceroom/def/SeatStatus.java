/*
 * Holds the three seat state strings as constants, and the annotation is kept only in source.
 */
package com.mirovia.chat.zegoliveroomlibs.module.voiceroom.def;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SeatStatus {
	String NOBODY = "NOBODY";
	String OCCUPY = "OCCUPY";
	String LOCK = "LOCK";
}

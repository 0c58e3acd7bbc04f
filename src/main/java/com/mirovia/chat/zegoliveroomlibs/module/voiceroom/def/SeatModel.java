/*
 * Holds the two seat mode strings as constants, and the annotation is kept only in source.
 */
package com.mirovia.chat.zegoliveroomlibs.module.voiceroom.def;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SeatModel {
	String FREE_MODE = "FREE_MODE";
	String APPROVE_MODE = "APPROVE_MODE";
}

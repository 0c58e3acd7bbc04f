package com.mirovia.chat.zegoliveroomlibs.module.record;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only int codes: ERROR for failed or refused recording, SHORT for too-short audio.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface RecordError {
    int ERROR = 1101;
    int SHORT = 1102;
}

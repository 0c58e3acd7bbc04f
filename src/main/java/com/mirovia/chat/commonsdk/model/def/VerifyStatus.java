/*
 * Verification state codes from NONE (-1) to SUCCESS (3); the annotation is kept in source only,
 * so callers use plain ints.
 */
package com.mirovia.chat.commonsdk.model.def;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VerifyStatus {
    public static final int NONE = -1;
    public static final int UNAUTH = 0;
    public static final int REVIEW = 1;
    public static final int FAILED = 2;
    public static final int SUCCESS = 3;
}

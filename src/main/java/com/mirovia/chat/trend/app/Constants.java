/*
 * Holds one pattern: eleven digits, starting with 1, then 3–9.
 */
package com.mirovia.chat.trend.app;

public interface Constants {
    final String PHONE_REGULAR = "^1[3-9]\\d{9}$";
}

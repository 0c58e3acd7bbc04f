/*
 * PHONE_REGULAR matches 11 digits: a 1, then 3–9, then nine more digits.
 */
package com.mirovia.chat.index.app;

public interface Constants {
    String PHONE_REGULAR = "^1[3-9]\\d{9}$";// 手机号正则
}

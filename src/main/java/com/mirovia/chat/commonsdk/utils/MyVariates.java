/*
 * Plain mutable statics shared by the whole process; the last write wins, and the values persist
 * until overwritten or until the process ends.
 */
package com.mirovia.chat.commonsdk.utils;

/**
 * Values of the last invite popup, kept for the screens shown after it: the gold the recharge
 * brings and the two avatars.
 */
public class MyVariates {

    public static int mGoldNumber = 0;

    public static String mFromUserAvatar = "";

    public static String mToUserAvatar = "";

    private MyVariates() {
    }
}

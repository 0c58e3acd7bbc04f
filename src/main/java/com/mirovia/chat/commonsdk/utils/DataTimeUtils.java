/*
 * Works in local days: it adds the zone's offset at an instant to its epoch milliseconds and
 * divides by 86,400,000.
 */
package com.mirovia.chat.commonsdk.utils;

import java.util.TimeZone;

public class DataTimeUtils {
    public static boolean isSameDay(long previousTime, long time, TimeZone timezone) {
        // Instants 24 hours or more apart are never the same day, so only closer ones get their
        // day numbers compared.
        if (previousTime - time < 86400000L && previousTime - time > -86400000L) {
            long lastDays = millis2Days(previousTime, timezone);
            long currentDays = millis2Days(time, timezone);
            return lastDays == currentDays;
        } else {
            return false;
        }
    }

    private static long millis2Days(long timeMillis, TimeZone timezone) {
        return (timeMillis + timezone.getOffset(timeMillis)) / 86400000L;
    }

    public static long getDaysStartMillis(long timeMillis, TimeZone timezone) {
        return millis2Days(timeMillis, timezone) * 86400000L - timezone.getOffset(timeMillis);
    }
}

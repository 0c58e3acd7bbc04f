/*
 * Compares times by whole days in a time zone and turns a time into the short label used in lists.
 * Both rest on millis2Days, which shifts an instant by the zone offset and counts whole days since
 * the epoch.
 */
package com.mirovia.chat.commonres.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers for lists: same-day checks and the short time text of conversations and messages.
 */
public class DateTimeUtil {

    private static final long DAY_MILLIS = 86400000L;

    /**
     * True when both times fall on the same calendar day in the given zone.
     */
    public static boolean isSameDay(long previousTime, long time, TimeZone timezone) {
        // Times a full day or more apart can never share a day, so this range check skips the day
        // arithmetic; inside it, 23:00 and 01:00 two hours later still give different day numbers.
        if (previousTime - time < DAY_MILLIS && previousTime - time > -DAY_MILLIS) {
            return millis2Days(previousTime, timezone) == millis2Days(time, timezone);
        }
        return false;
    }

    private static long millis2Days(long timeMillis, TimeZone timezone) {
        // Adding the offset moves the instant onto local wall-clock time before dividing; in a
        // zone eight hours ahead, 20:00 UTC becomes 04:00 local and counts toward the next day.
        return (timeMillis + timezone.getOffset(timeMillis)) / DAY_MILLIS;
    }

    /**
     * Short text for a time in a list: "HH:mm" today, "Yesterday HH:mm" yesterday, "MM-dd" earlier
     * this year, "yyyy-MM-dd" before that; "" for null.
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return "";
        }
        // Both calendars and the zone below use the defaults, so every branch agrees on what today
        // is.
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        TimeZone zone = TimeZone.getDefault();
        long nowMillis = now.getTimeInMillis();
        long thenMillis = date.getTime();
        if (isSameDay(nowMillis, thenMillis, zone)) {
            return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        }
        // Day numbers one apart mean yesterday: a message from 23:30 read at 00:10 lands here, not
        // in the same-day branch.
        if (millis2Days(nowMillis, zone) - millis2Days(thenMillis, zone) == 1) {
            return "Yesterday " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        }
        // Years are compared by calendar field, so a time more than a day old from the previous
        // year gets the full yyyy-MM-dd form even if only days have passed.
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd", Locale.getDefault()).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }
}

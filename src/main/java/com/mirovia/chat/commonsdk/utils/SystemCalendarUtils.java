/*
 * Writes reminder events into the device calendar through the CalendarContract provider.
 * checkAndAddCalendarEvent first gets a calendar id from checkAndAddCalendarAccount, which reuses
 * the first existing calendar or creates a local one for the app. It then inserts the event, and
 * finally a reminder row pointing at the new event's id. Callers should pass checkPermissions, or
 * request mPermissions, first; without them the provider throws a SecurityException, which the
 * event method catches, logs and reports as false.
 */
package com.mirovia.chat.commonsdk.utils;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.core.content.ContextCompat;

import java.util.TimeZone;

import timber.log.Timber;

/**
 * Adds reminders (the daily sign-in, H5 activities) to the system calendar.
 */
public class SystemCalendarUtils {

    /**
     * The permissions the calendar needs.
     */
    public static final String[] mPermissions = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

    private static final String ACCOUNT_NAME = "mirovia_chat";
    private static final String CALENDAR_NAME = "Chat";

    private SystemCalendarUtils() {
    }

    /**
     * True when both calendar permissions are granted.
     */
    public static boolean checkPermissions(Context context) {
        // The loop stops at the first of the two calendar permissions that is not granted.
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Adds an event (made sure a calendar exists first) starting at {@code beginTime}, repeated
     * daily for {@code days} days (once when {@code days} is 1 or less), with a reminder
     * {@code previousMinutes} before it starts. Returns true when the event was added.
     */
    public static boolean checkAndAddCalendarEvent(Context context, String title, String description, int days,
                                                   long beginTime, int previousMinutes) {
        try {
            long calendarId = checkAndAddCalendarAccount(context);
            // A negative id means no calendar could be found or created, so nothing is inserted.
            if (calendarId < 0) {
                return false;
            }
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            // beginTime is in milliseconds since the epoch, as the provider expects for DTSTART.
            event.put(CalendarContract.Events.DTSTART, beginTime);
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            // A recurring event takes DURATION instead of DTEND. With days = 7 the rule
            // FREQ=DAILY;COUNT=7 gives seven daily ten-minute occurrences starting at beginTime.
            if (days > 1) {
                event.put(CalendarContract.Events.DURATION, "PT10M");
                event.put(CalendarContract.Events.RRULE, "FREQ=DAILY;COUNT=" + days);
            } else {
                // A single event ends ten minutes after it starts: 10 * 60 * 1000 = 600000 ms.
                event.put(CalendarContract.Events.DTEND, beginTime + 10 * 60 * 1000L);
            }
            // The returned URI ends in the new event's id, which the reminder row needs.
            Uri eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                return false;
            }
            ContentValues reminder = new ContentValues();
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
            reminder.put(CalendarContract.Reminders.MINUTES, previousMinutes);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            // If this reminder insert fails, false is returned but the event stays in the
            // calendar.
            return context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
        } catch (Exception e) {
            Timber.e(e, "add calendar event failed");
            return false;
        }
    }

    /**
     * The id of a calendar to add events to (the first one, or a local one made for the app);
     * -1 when there is none.
     */
    private static long checkAndAddCalendarAccount(Context context) {
        // Only the id column is read. Try-with-resources closes the cursor on every path, and a
        // null cursor falls through to creating a calendar.
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            // The first calendar the provider returns is used, whatever account it belongs to.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // Only a sync adapter may create a calendar, so the insert URI declares
        // CALLER_IS_SYNCADAPTER with the same local account name and type as the values.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri created = context.getContentResolver().insert(uri, values);
        // A null insert result gives -1; otherwise the new calendar id is parsed from the end of
        // the URI.
        return created == null ? -1 : Long.parseLong(created.getLastPathSegment());
    }
}

/*
 * Keeps daily usage counters in SharedPreferences through SPHelper, stored as one Gson JSON
 * string, and caches the current object in a static field. Each on* method loads the counters,
 * increments them and saves at once. Counters named today* run over the current local day.
 * Counters named app* are zeroed by onLaunch, so they count since the last cold start. A stored
 * record created on a different local day is replaced by a fresh, zeroed one.
 */
package com.mirovia.chat.expose.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mirovia.chat.expose.service.SPHelper;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class AppLaunchEvent {

    /**
     * Being static and transient keeps Gson from writing this cache into the saved JSON.
     */
    private transient static AppLaunchEvent launchEvent;

    /**
     * Reads preferences only while the cache is empty. The cached object is still checked against
     * today's date, so a process running past local midnight gets a fresh record.
     */
    public static AppLaunchEvent getLaunchEvent(Context context) {
        if (launchEvent == null) {
            String eventStr = SPHelper.getStringSF(context, "save_launch_event");
            if (!TextUtils.isEmpty(eventStr)) {
                Gson gson = new Gson();
                launchEvent = gson.fromJson(eventStr, AppLaunchEvent.class);
            }
        }

        long createTime = System.currentTimeMillis();
        // A replacement record is not saved here; it reaches storage on the next save call.
        if (launchEvent == null || !isSameDay(launchEvent.createTime, createTime, TimeZone.getDefault())) {
            launchEvent = new AppLaunchEvent();
            launchEvent.createTime = createTime;
        }
        return launchEvent;
    }

    /**
     * 当应用切换到前台时，次数+1
     */
    public static AppLaunchEvent onShowForeground(Context context) {
        AppLaunchEvent event = getLaunchEvent(context);
        event.appShowForeground += 1;
        event.todayShowForeground += 1;
        event.save(context);
        return event;
    }

    /**
     * 当点击单聊时，次数+1
     */
    public static AppLaunchEvent onEnterC2C(Context context) {
        AppLaunchEvent event = getLaunchEvent(context);
        event.appEnterC2C += 1;
        event.todayEnterC2C += 1;
        event.save(context);
        return event;
    }

    /**
     * 当点击群聊时，次数+1
     */
    public static AppLaunchEvent onEnterGroup(Context context) {
        AppLaunchEvent event = getLaunchEvent(context);
        event.appEnterGroup += 1;
        event.todayEnterGroup += 1;
        event.save(context);
        return event;
    }

    /**
     * 当应用冷启动时，次数+1
     */
    public static AppLaunchEvent onLaunch(Context context) {
        AppLaunchEvent event = getLaunchEvent(context);
        event.todayLaunch += 1;
        // Zeroes the per-launch counters but keeps today's totals; for example, todayEnterC2C
        // stays at 5 while appEnterC2C returns to 0.
        event.appEnterGroup = 0;
        event.appEnterC2C = 0;
        event.appShowForeground = 0;
        event.save(context);
        return event;
    }

    private long createTime;
    private int appShowForeground;
    private int todayShowForeground;
    private int appEnterC2C;
    private int todayEnterC2C;
    private int appEnterGroup;
    private int todayEnterGroup;
    private int todayLaunch;

    public int getAppShowForeground() {
        return appShowForeground;
    }

    public int getTodayShowForeground() {
        return todayShowForeground;
    }

    public int getAppEnterC2C() {
        return appEnterC2C;
    }

    public int getTodayEnterC2C() {
        return todayEnterC2C;
    }

    public int getAppEnterGroup() {
        return appEnterGroup;
    }

    public int getTodayEnterGroup() {
        return todayEnterGroup;
    }

    public int getTodayLaunch() {
        return todayLaunch;
    }

    public void save(Context context) {
        Gson gson = new Gson();
        SPHelper.setStringSF(context, "save_launch_event", gson.toJson(this));
    }

    /**
     * Two timestamps count as the same day only if they are under 24 hours apart and share a local
     * day number. For example, 23:00 and 01:00 the next day are two hours apart but differ in day
     * number.
     */
    private static boolean isSameDay(long millis1, long millis2, TimeZone timeZone) {
        long intervalMillis = millis1 - millis2;
        if (intervalMillis < TimeUnit.DAYS.toMillis(1) && intervalMillis > (long) -1 * TimeUnit.DAYS.toMillis(1)) {
            return millis2Days(millis1, timeZone) == millis2Days(millis2, timeZone);
        }
        return false;
    }

    private static long millis2Days(long millis, TimeZone timeZone) {
        // Shifts UTC millis by the zone offset at that instant, then integer-divides by 86,400,000
        // to get a local day index.
        return (millis + (long) timeZone.getOffset(millis)) / TimeUnit.DAYS.toMillis(1);
    }

}

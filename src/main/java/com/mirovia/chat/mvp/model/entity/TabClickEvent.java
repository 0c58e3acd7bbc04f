/*
 * Counts clicks on five main tabs and persists them as one JSON string in shared preferences.
 * initClickEvent loads the saved object and replaces it with fresh zeroed counters for the five
 * tab keys when nothing is stored or the stored createTime is not today in the default time zone.
 * It then zeroes every appEventCount. addClickTime increments both counters of a known tab, and
 * changes survive the next load only after save writes the whole object back.
 */
package com.mirovia.chat.mvp.model.entity;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mirovia.chat.commonres.util.DateTimeUtil;
import com.mirovia.chat.commonsdk.utils.SPHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;

public class TabClickEvent {

    public static final transient String FRIEND = "friend";
    public static final transient String FEED = "feed";
    public static final transient String GROUP = "group";
    public static final transient String MESSAGE = "message";
    public static final transient String HOME = "home";

    private long createTime;
    private Map<String, MainTabClickEvent> clickEventMap;

    public static TabClickEvent initClickEvent(Context context) {
        String mainTabEvent = SPHelper.getStringSF(context, "save_main_tab_event");
        TabClickEvent tabClickEvent = !TextUtils.isEmpty(mainTabEvent) ? new Gson().fromJson(mainTabEvent, TabClickEvent.class) : null;

        long currentTime = System.currentTimeMillis();
        // A new day discards all saved counts, so dayEventCount covers only today. createTime is
        // set only here, and save never advances it.
        if (null == tabClickEvent || !DateTimeUtil.isSameDay(tabClickEvent.createTime, currentTime, TimeZone.getDefault())) {
            tabClickEvent = new TabClickEvent();
            tabClickEvent.createTime = currentTime;
            tabClickEvent.clickEventMap = new HashMap<>();
            tabClickEvent.clickEventMap.put(FRIEND, new MainTabClickEvent(FRIEND));
            tabClickEvent.clickEventMap.put(FEED, new MainTabClickEvent(FEED));
            tabClickEvent.clickEventMap.put(GROUP, new MainTabClickEvent(GROUP));
            tabClickEvent.clickEventMap.put(MESSAGE, new MainTabClickEvent(MESSAGE));
            tabClickEvent.clickEventMap.put(HOME, new MainTabClickEvent(HOME));
        }
        // Runs on loaded and fresh objects alike, so appEventCount restarts at zero on every load
        // while dayEventCount carries over within the day.
        for (MainTabClickEvent event : tabClickEvent.clickEventMap.values()) {
            event.appEventCount = 0;
        }
        return tabClickEvent;
    }

    /**
     * An unknown type is ignored, and no entry is created for it.
     */
    public void addClickTime(String type) {
        if (null != getMainTabClickEvent(type)) {
            clickEventMap.get(type).appEventCount++;
            clickEventMap.get(type).dayEventCount++;
        }
    }

    public MainTabClickEvent getMainTabClickEvent(String type) {
        return clickEventMap.containsKey(type) ? clickEventMap.get(type) : null;
    }

    public void save(Context context) {
        SPHelper.setStringSF(context, "save_main_tab_event", new Gson().toJson(this));
    }

    /**
     * Positions 1 to 4 map to feed, group, message and home. Position 0 and every other value,
     * including negatives, fall back to friend.
     */
    public static String mainPositionToKey(int main) {
        switch (main) {
            case 1:
                return TabClickEvent.FEED;
            case 2:
                return TabClickEvent.GROUP;
            case 3:
                return TabClickEvent.MESSAGE;
            case 4:
                return TabClickEvent.HOME;
            default:
                return TabClickEvent.FRIEND;
        }
    }
}

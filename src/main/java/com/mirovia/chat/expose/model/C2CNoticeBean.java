/*
 * Decides, per chat partner, whether a one-to-one notice float should show, limited to MAX_COUNT
 * partners per local day. State is a map from user ID to a show flag plus a creation time. It is
 * stored in SharedPreferences as Gson JSON and reloaded on every call, with no cache.
 * checkC2CNoticeFloatWithSend adds a partner as showing while the day's map holds fewer than two
 * entries. isShowC2CNoticeFloat only reads, and hintC2CNoticeFloat turns an existing entry off. A
 * record from an earlier day is replaced by an empty one.
 */
package com.mirovia.chat.expose.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mirovia.chat.expose.service.SPHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class C2CNoticeBean {

    /**
     * Caps the distinct partners per day; entries that were turned off still count toward the cap.
     */
    private transient static final int MAX_COUNT = 2;

    public static boolean isShowC2CNoticeFloat(Context context, String toUserId) {
        if (context == null || TextUtils.isEmpty(toUserId)) {
            return false;
        }
        C2CNoticeBean bean = getNoticeBean(context);
        if (bean.showFloatMap.containsKey(toUserId)) {
            // A partner already in the map returns its stored flag, so a partner hidden earlier
            // today gets false.
            return bean.showFloatMap.get(toUserId);
        }
        return false;
    }

    public static boolean checkC2CNoticeFloatWithSend(Context context, String toUserId) {
        if (context == null || TextUtils.isEmpty(toUserId)) {
            return false;
        }
        C2CNoticeBean bean = getNoticeBean(context);
        if (bean.showFloatMap.containsKey(toUserId)) {
            return bean.showFloatMap.get(toUserId);
        }
        // For example, with partners A and B already stored, a third partner C gets false and
        // nothing is saved.
        if (bean.showFloatMap.keySet().size() < MAX_COUNT) {
            bean.showFloatMap.put(toUserId, true);
            Gson gson = new Gson();
            SPHelper.setStringSF(context, "save_C2C_Show_Notice_Info", gson.toJson(bean));
            return true;
        }
        return false;
    }

    public static void hintC2CNoticeFloat(Context context, String toUserId) {
        if (context == null || TextUtils.isEmpty(toUserId)) {
            return;
        }
        C2CNoticeBean bean = getNoticeBean(context);
        if (bean.showFloatMap.containsKey(toUserId)) {
            // Unknown partners are not added, so hiding never uses up one of the daily slots.
            bean.showFloatMap.put(toUserId, false);
            Gson gson = new Gson();
            SPHelper.setStringSF(context, "save_C2C_Show_Notice_Info", gson.toJson(bean));
        }
    }

    private static C2CNoticeBean getNoticeBean(Context context) {
        C2CNoticeBean bean = null;
        String eventStr = SPHelper.getStringSF(context, "save_C2C_Show_Notice_Info");
        if (!TextUtils.isEmpty(eventStr)) {
            Gson gson = new Gson();
            bean = gson.fromJson(eventStr, C2CNoticeBean.class);
        }
        long createTime = System.currentTimeMillis();
        // Uses the same under-24-hours and same-day-number test as AppLaunchEvent. A stale record
        // is discarded in memory and overwritten only on the next save.
        if (bean == null || !isSameDay(bean.createTime, createTime, TimeZone.getDefault())) {
            bean = new C2CNoticeBean();
            bean.createTime = createTime;
            bean.showFloatMap = new HashMap<>();
        }
        return bean;
    }

    private long createTime;
    /**
     * Null until a new record is built here or Gson restores it from JSON.
     */
    private Map<String, Boolean> showFloatMap = null;

    private static boolean isSameDay(long millis1, long millis2, TimeZone timeZone) {
        long intervalMillis = millis1 - millis2;
        if (intervalMillis < TimeUnit.DAYS.toMillis(1) && intervalMillis > (long) -1 * TimeUnit.DAYS.toMillis(1)) {
            return millis2Days(millis1, timeZone) == millis2Days(millis2, timeZone);
        }
        return false;
    }

    private static long millis2Days(long millis, TimeZone timeZone) {
        return (millis + (long) timeZone.getOffset(millis)) / TimeUnit.DAYS.toMillis(1);
    }

}

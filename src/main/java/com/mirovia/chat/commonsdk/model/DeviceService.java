/*
 * Stores device, login and search data in local preferences through three routes: the saved-login
 * list and per-user search history as Gson JSON in the "config" and "search" SharedPreferences
 * files, device activation, device id and last login through DataHelper, and OAID, first-start and
 * daily red-dot markers through SPHelper. The red-dot filters store whole days since the epoch, so
 * a marker written today hides its dot until the day count moves on. Reads never require a prior
 * write: the list methods then return null and the OAID read returns an empty string.
 */
package com.mirovia.chat.commonsdk.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.DataHelper;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.commonsdk.db.entity.LoginInfoBean;
import com.mirovia.chat.commonsdk.db.entity.SearchUser;
import com.mirovia.chat.commonsdk.utils.SDKDeviceUtils;
import com.mirovia.chat.commonsdk.utils.SPHelper;

import java.util.List;

public class DeviceService {
    private static final String SP_LOGIN_MOBILE = "login_mobile";
    private static final String SP_LOGIN_PASSWORD = "login_password";
    /**
     * Value is the activation time in milliseconds as a string; isDeviceActive only checks that it
     * is present.
     */
    private static final String SP_DEVICE_ACTIVE = "sp_device_active";
    private static final String SP_DEVICE_ID = "device_id";
    private static final String SP_FIRST_START = "first_start";
    /**
     * Cached handle for the "config" file, used by the login list methods. The search history
     * methods open the "search" file on each call.
     */
    private static SharedPreferences sp;
    /**
     * Key in the "config" file holding the saved logins as a JSON array of LoginInfoBean.
     */
    private static final String SP_LOGIN_USER_CACHE = "save_user_login_info";
    private static final String SP_LAST_LOGIN = "save_last_login";
    private static final String ANDROID_OAID = "android_oaid";
    /**
     * Prefix only; the current user id is appended, so each logged-in user keeps separate search
     * history.
     */
    private static final String SP_SEARCH_USER = "save_search_user";


    /**
     * Opens and caches the "config" file on first use; when nothing is stored the string is null
     * and Gson returns null, so callers must handle a null list.
     */
    public static List<LoginInfoBean> getSelectBean(Context mContext) {
        if (sp == null) {
            sp = mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        Gson gson = new Gson();
        String string = sp.getString(SP_LOGIN_USER_CACHE, null);
        return gson.fromJson(string, new TypeToken<List<LoginInfoBean>>() {
        }.getType());
    }

    /**
     * Writes asynchronously with apply; passing null stores the JSON text "null", which
     * getSelectBean also reads back as null.
     */
    public static void putSelectBean(Context mContext, List<LoginInfoBean> lists) {
        if (sp == null) {
            sp = mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor edit = sp.edit();
        Gson gson = new Gson();
        String s = gson.toJson(lists);
        edit.putString(SP_LOGIN_USER_CACHE, s);
        edit.apply();
    }

    public static List<SearchUser> getSearchData(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("search", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // Key is the prefix plus the current user id, e.g. id 42 gives "save_search_user42"; the
        // result is null when that user has no saved history.
        String string = sp.getString(SP_SEARCH_USER + LoginUserService.getInstance().getId(), null);
        return gson.fromJson(string, new TypeToken<List<SearchUser>>() {
        }.getType());
    }

    /**
     * Must run with the same logged-in user as getSearchData, because the user id in the key
     * decides which history is overwritten.
     */
    public static void putSearchData(Context mContext, List<SearchUser> lists) {
        SharedPreferences sp = mContext.getSharedPreferences("search", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        Gson gson = new Gson();
        String s = gson.toJson(lists);
        edit.putString(SP_SEARCH_USER + LoginUserService.getInstance().getId(), s);
        edit.apply();
    }

    /**
     * 标记设备激活状态
     *
     * @param context 上下文
     */
    public static void saveDeviceActive(Context context) {
        DataHelper.setStringSF(context, SP_DEVICE_ACTIVE, String.valueOf(System.currentTimeMillis()));
    }

    /**
     * 是否有设备激活记录
     *
     * @param context 上下文
     * @return true 记录存在
     */
    public static boolean isDeviceActive(Context context) {
        String activeTime = DataHelper.getStringSF(context, SP_DEVICE_ACTIVE);
        return !TextUtils.isEmpty(activeTime);
    }

    public static void saveLastLogin(Context context, String pin) {
        DataHelper.setStringSF(context, SP_LAST_LOGIN, pin);
    }

    public static String getLastLogin(Context context) {
        return DataHelper.getStringSF(context, SP_LAST_LOGIN);
    }

    public static void saveDeviceId(Context context, String deviceId) {
        DataHelper.setStringSF(context, SP_DEVICE_ID, deviceId);
    }

    public static String getDeviceId(Context context) {
        return DataHelper.getStringSF(context, SP_DEVICE_ID);
    }

    public static void saveAndroidOAId(Context context, String oaid) {
        SPHelper.setStringSF(context.getApplicationContext(), ANDROID_OAID, oaid);
        // After saving, passes the app metadata value stored under the channel key to
        // AnalyticsUtils.getOAID.
        AnalyticsUtils.getOAID(SDKDeviceUtils.getAppMetaData(context,"UMENG_CHANNEL"));
    }

    public static String getAndroidOAId(Context context) {
        Context avctivityContext = context.getApplicationContext();
        String oaid = SPHelper.getStringSF(avctivityContext, ANDROID_OAID);
        // Turns a missing value into an empty string, so callers never receive null.
        if (TextUtils.isEmpty(oaid)) {
            oaid = "";
        }
        return oaid;
    }

    /**
     * 是否是第一次启动App
     *
     * @param context 上下文
     * @return true 是第一次，false 不是第一次
     */
    public static boolean isFirstStart(Context context) {
        // Falls back to the given context when it has no application context.
        Context activityContext = context.getApplicationContext() != null ?
                context.getApplicationContext() : context;
        return SPHelper.getBooleanSF(activityContext, SP_FIRST_START, true);
    }

    /**
     * 首次启动App后的状态
     *
     * @param context      上下文
     * @param isFirstStart 是否是第一次启动
     */
    public static void setIsFirstStart(Context context, boolean isFirstStart) {
        Context activityContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SPHelper.setBooleanSF(activityContext, SP_FIRST_START, isFirstStart);
    }

    /**
     * 过滤每天一次的"我的"Tab 角标
     * 保存为 1970 年以来的天数
     *
     * @param context 上下文
     */
    public static void filterUpdateRedDotMineTab(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Integer division gives whole days since the epoch in UTC: 86,400,000 ms is day 1, and
        // 172,799,999 ms is still day 1.
        long currentDays = currentTimeMillis / 1000 / 60 / 60 / 24;
        SPHelper.setLongSF(context.getApplicationContext(), "SP_UPDATE_RED_DOT_MINE_TAB", currentDays);
    }

    public static boolean isFilterUpdateRedDotMineTab(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentDays = currentTimeMillis / 1000 / 60 / 60 / 24;
        long lastDays = SPHelper.getLongSF(context.getApplicationContext(), "SP_UPDATE_RED_DOT_MINE_TAB");
        // True while the stored day is today or later, so the dot stays filtered for the rest of
        // the UTC day and returns on the next one.
        return lastDays >= currentDays;
    }

    /**
     * 过滤每天一次的"设置"角标
     * 保存为 1970 年以来的天数
     *
     * @param context 上下文
     */
    public static void filterUpdateRedDotSetting(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentDays = currentTimeMillis / 1000 / 60 / 60 / 24;
        // Same day-count marker as the "我的" tab, under its own key so the two dots are filtered
        // independently.
        SPHelper.setLongSF(context.getApplicationContext(), "SP_UPDATE_RED_DOT_SETTING", currentDays);
    }

    public static boolean isFilterUpdateRedDotSetting(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentDays = currentTimeMillis / 1000 / 60 / 60 / 24;
        // Compares against the setting key only; marking the tab or check dot has no effect here.
        long lastDays = SPHelper.getLongSF(context.getApplicationContext(), "SP_UPDATE_RED_DOT_SETTING");
        return lastDays >= currentDays;
    }

    /**
     * 过滤每天一次的更新检查角标
     * 保存为 1970 年以来的天数
     *
     * @param context 上下文
     */
    public static void filterUpdateRedDotCheck(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentDays = currentTimeMillis / 1000 / 60 / 60 / 24;
        // Stores today's day count under the update-check key, read back by
        // isFilterUpdateRedDotCheck.
        SPHelper.setLongSF(context.getApplicationContext(), "SP_UPDATE_RED_DOT_CHECK", currentDays);
    }

    public static boolean isFilterUpdateRedDotCheck(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentDays = currentTimeMillis / 1000 / 60 / 60 / 24;
        // A day count later than today, e.g. after the device clock is set back, also returns
        // true.
        long lastDays = SPHelper.getLongSF(context.getApplicationContext(), "SP_UPDATE_RED_DOT_CHECK");
        return lastDays >= currentDays;
    }
}

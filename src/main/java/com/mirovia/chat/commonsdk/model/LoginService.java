/*
 * Keeps small per-device flags and dates in the app's local preference storage so the chat screens
 * can decide whether a prompt, rule or tip should be shown again. Most pairs work as a check
 * method that reads a stored value and an update method that writes it once the prompt has been
 * shown. Daily checks compare today's value against a stored date, either as a yyyy-MM-dd string
 * or as a count of days since the epoch. Sign-in records are kept as a Gson-encoded list under a
 * key ending in the logged-in user's id, so each account on the device has its own history.
 * Several prompts are tracked as lists of ids in device data instead of single values.
 */
package com.mirovia.chat.commonsdk.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.DataHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LoginService {

    private static final String SIGN_TIME = "sign_time";//签到
    private static final String ACCOSTED_TIME = "accosted_time";//被搭讪
    private static final String SHOW_TEMPORARY_POPUP = "show_temporary_popup";
    private static final String SHOW_TEMPORARY_RULE = "show_temporary_rule";//临时规则消息
    private static final String SHOW_TEMPORARY_RULE_IDS = "show_temporary_rule_ids";//临时规则消息
    private static final String SP_HAT_RULE = "sp_hat_rule";
    private static final String SP_AUTO_PLAY_USER_AUDIO_INTRO = "auto_play_user_audio_intro";
    private static final String SP_VIDEO_MATCH_RULE = "sp_video_match_rule";//视频玩法
    private static final String SP_WECHAT_AUTH_REMIND = "sp_wechat_auth_remind";//提醒过没玩法
    private static final String SP_VIDEO_CALL_FREE = "sp_video_call_free_tips";//视频免费时间提醒
    private static final String SP_MESSAGE_TAB_RECENT_STAY_POSITION = "message_tab_recent_stay_position";//消息最近列表停留Tab
    private static final String SP_SECOND_MESSAGE_LEVEL_POSITION = "sp_second_message_level_position";//二级联系人最新停留Tab

    /**
     * Removes nine of the stored keys; the sign-in record list, the video-call tip day and the two
     * tab positions are not among them, so they survive this call.
     */
    public static void clearCache(Context context) {
        DataHelper.removeSF(context.getApplicationContext(), SIGN_TIME);
        DataHelper.removeSF(context.getApplicationContext(), ACCOSTED_TIME);
        DataHelper.removeSF(context.getApplicationContext(), SHOW_TEMPORARY_POPUP);
        DataHelper.removeSF(context.getApplicationContext(), SHOW_TEMPORARY_RULE);
        DataHelper.removeSF(context.getApplicationContext(), SHOW_TEMPORARY_RULE_IDS);
        DataHelper.removeSF(context.getApplicationContext(), SP_HAT_RULE);
        DataHelper.removeSF(context.getApplicationContext(), SP_AUTO_PLAY_USER_AUDIO_INTRO);
        DataHelper.removeSF(context.getApplicationContext(), SP_VIDEO_MATCH_RULE);
        DataHelper.removeSF(context.getApplicationContext(), SP_WECHAT_AUTH_REMIND);
    }

    /**
     * Prefix only: the logged-in user's id from LoginUserService is appended, giving one JSON
     * record list per account.
     */
    private static final String SP_LOGIN_USER_RECORD = "sp_login_user_record_";//每个用户存入的记录

    /**
     * Returns a new empty ArrayList when nothing is stored, so callers can add and remove entries
     * without a null check.
     */
    protected static List<DeviceLoginInfo> getDeviceLoginInfo(Context context) {
        String jsonRecord = DataHelper.getStringSF(context, SP_LOGIN_USER_RECORD + LoginUserService.getInstance().getId());
        List<DeviceLoginInfo> jsonBeans;
        if (TextUtils.isEmpty(jsonRecord)) {
            jsonBeans = new ArrayList<>();
        } else {
            jsonBeans = new Gson().fromJson(jsonRecord, new TypeToken<List<DeviceLoginInfo>>() {
            }.getType());
        }
        return jsonBeans;
    }

    protected static void saveDeviceLoginInfo(Context context, List<DeviceLoginInfo> list) {
        String json = new Gson().toJson(list);
        DataHelper.setStringSF(context, SP_LOGIN_USER_RECORD + LoginUserService.getInstance().getId(), json);
    }

    /**
     * Replaces any existing entry for user_id with one dated today and appends it at the end, so
     * the list runs from oldest to newest.
     */
    public static void updateSignTime(Context context, String user_id) {
        List<DeviceLoginInfo> jsonBeans = getDeviceLoginInfo(context);
        DeviceLoginInfo loginInfo = new DeviceLoginInfo();
        for (DeviceLoginInfo jsonBean : jsonBeans) {
            if (TextUtils.equals(jsonBean.userId, user_id)) {
                // Breaking straight after the remove avoids the ConcurrentModificationException
                // the for-each iterator would throw on its next step.
                jsonBeans.remove(jsonBean);
                break;
            }
        }

        loginInfo.userId = user_id;
        loginInfo.signTime = getDateYMd();
        jsonBeans.add(loginInfo);
        //只保留最近10条记录，超出时移除最早的一条
        if (jsonBeans.size() > 10) {
            // At most one entry is added per call, so the list can reach only 11 and one removal
            // of the oldest brings it back to 10.
            jsonBeans.remove(0);
        }
        saveDeviceLoginInfo(context, jsonBeans);
    }

    /**
     * Returns true only for a user who is already recorded with a sign date other than today. A
     * user seen for the first time is recorded with today's date and gets false, so a later call
     * the same day is also false. When the user already exists nothing is written here, so the
     * caller must call updateSignTime itself.
     */
    public static boolean isFirstSign(Context context, String user_id) {
        boolean isExist = false;
        boolean firstAccosted = true;
        List<DeviceLoginInfo> jsonBeans = getDeviceLoginInfo(context);
        for (DeviceLoginInfo jsonBean : jsonBeans) {
            if (TextUtils.equals(jsonBean.userId, user_id)) {
                isExist = true;
                firstAccosted = !TextUtils.equals(jsonBean.signTime, getDateYMd());
                break;
            }
        }
        if (!isExist) {
            updateSignTime(context, user_id);
        }
        return isExist && firstAccosted;
    }

    /**
     * A new SimpleDateFormat is built on each call because the class is not thread-safe; the date
     * uses the device's local time zone.
     */
    private static String getDateYMd() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date());
    }

    public static void updateAccostedTime(Context context) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String signTime = sdf.format(new Date());
        DataHelper.setStringSF(context.getApplicationContext(), ACCOSTED_TIME, signTime);
    }

    /**
     * When nothing has been stored, or the stored date is not today, the comparison fails and the
     * result is true.
     */
    public static boolean isFirstAccosted(Context context) {
        String accostTime = DataHelper.getStringSF(context.getApplicationContext(), ACCOSTED_TIME);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String signTime = sdf.format(new Date());
        return !TextUtils.equals(accostTime, signTime);
    }


    /**
     * For a user whose sex value is 2, the account must be at least 86400 seconds (24 hours) old,
     * measured against getCreateAt in seconds; a younger account gets false before the list is
     * read.
     */
    public static boolean isFirstShowTemporaryPopup(Context context, String user_id) {
        if (LoginUserService.getInstance().getSex() == 2) {
            long createAt = LoginUserService.getInstance().getCreateAt();
            if (System.currentTimeMillis() / 1000 - createAt < 24 * 60 * 60) {
                return false;
            }
        }

        List<String> list = (List<String>) DataHelper.getDeviceData(context.getApplicationContext(), SHOW_TEMPORARY_POPUP);
        // A null or empty list counts as "not yet shown", so true is returned.
        if (list == null || list.isEmpty() || !list.contains(user_id)) {
            return true;
        }
        return false;
    }

    public static void updateShowTemporaryPopup(Context context, String user_id) {
        List<String> allowAccostList = (List<String>) DataHelper.getDeviceData(context.getApplicationContext(), SHOW_TEMPORARY_POPUP);
        if (allowAccostList == null) {
            allowAccostList = new ArrayList<>();
        }
        // The id is appended without a contains check, so repeated calls store the same id more
        // than once.
        allowAccostList.add(user_id);
        DataHelper.saveDeviceData(context.getApplicationContext(), SHOW_TEMPORARY_POPUP, allowAccostList);
    }


    /**
     * Keeps a rolling set of the latest four ids, oldest first. An id is added only when absent,
     * so the size can reach five at most and one removal of index 0 is enough.
     */
    public static void updateTemporaryRuleIds(Context context, String id) {
        List<String> list = (List<String>) DataHelper.getDeviceData(context.getApplicationContext(), SHOW_TEMPORARY_RULE_IDS);
        if (list == null) {
            list = new ArrayList<>();
        }
        if (!list.contains(id)) {
            list.add(id);
        }
        //只记录最近4条的被搭讪群id
        if (list.size() > 4) {
            list.remove(0);
        }
        DataHelper.saveDeviceData(context.getApplicationContext(), SHOW_TEMPORARY_RULE_IDS, list);
    }

    //判断是否是这次进入被搭讪页面提醒，后面避免重复
    public static boolean isShowTemporaryRule(Context context, String user_id, String id) {
        List<String> list = (List<String>) DataHelper.getDeviceData(context.getApplicationContext(), SHOW_TEMPORARY_RULE);
        List<String> allList = (List<String>) DataHelper.getDeviceData(context.getApplicationContext(), SHOW_TEMPORARY_RULE_IDS);
        // True only when user_id is not in the shown-rule list and id is not in the recent id
        // list; a null or empty list counts as not containing the value.
        return !(list != null && !list.isEmpty() && list.contains(user_id)) && !(allList != null && !allList.isEmpty() && allList.contains(id));
    }

    //记录次次进入消息搭讪tab显示了规则
    public static void updateShowTemporaryRule(Context context, String user_id) {
        List<String> allowAccostList = (List<String>) DataHelper.getDeviceData(context.getApplicationContext(), SHOW_TEMPORARY_RULE);
        if (allowAccostList == null) {
            allowAccostList = new ArrayList<>();
        }
        allowAccostList.add(user_id);
        DataHelper.saveDeviceData(context.getApplicationContext(), SHOW_TEMPORARY_RULE, allowAccostList);
    }


    /**
     * 消息搭讪tab最后停留位置
     */
    public static void updateMessageTabRecentStayPosition(Context context, int position) {
        DataHelper.setIntergerSF(context.getApplicationContext(), SP_MESSAGE_TAB_RECENT_STAY_POSITION, position);
    }

    public static int getMessageTabRecentStayPosition(Context context) {
        // A stored -1 is mapped to position 0, so the first tab is used when no position has been
        // saved.
        int position = DataHelper.getIntergerSF(context.getApplicationContext(), SP_MESSAGE_TAB_RECENT_STAY_POSITION);
        if (position == -1) {
            return 0;
        }
        return position;
    }

    public static void updateShowHatRule(Context context) {
        DataHelper.setBooleanSF(context.getApplicationContext(), SP_HAT_RULE, true);
    }

    public static boolean isShowHatRule(Context context) {
        // Defaults to false, so the rule counts as not yet shown until updateShowHatRule stores
        // true.
        return DataHelper.getBooleanSF(context.getApplicationContext(), SP_HAT_RULE,
                false);
    }


    public static void updateAutoPlayUserAudioIntro(Context context, boolean isAuto) {
        DataHelper.setBooleanSF(context.getApplicationContext(), SP_AUTO_PLAY_USER_AUDIO_INTRO, isAuto);
    }

    public static boolean isAutoPlayUserAudioIntro(Context context) {
        // Defaults to true, so audio intros play automatically until the user turns this off.
        return DataHelper.getBooleanSF(context.getApplicationContext(), SP_AUTO_PLAY_USER_AUDIO_INTRO, true);
    }

    public static void updateShowVideoMatchRule(Context context) {
        DataHelper.setBooleanSF(context.getApplicationContext(), SP_VIDEO_MATCH_RULE, true);
    }

    public static boolean isShowVideoMatchRule(Context context) {
        return DataHelper.getBooleanSF(context.getApplicationContext(), SP_VIDEO_MATCH_RULE, false);
    }

    //视频语音通话-1v1视频聊天（开始通话弹出弹窗提示）
    public static void updateVideoCallFreeTips(Context context) {
        // Stores the day number as a string, e.g. 1,700,000,000,000 ms / 86,400,000 = 19675 after
        // truncation. This count is in UTC, so its day boundary can differ from the local-time
        // yyyy-MM-dd dates used above.
        DataHelper.setStringSF(context, SP_VIDEO_CALL_FREE, String.valueOf(System.currentTimeMillis() / 1000 / 60 / 60 / 24));
    }

    //是否当日第一次弹出视频免费时间
    public static boolean isTodayFistShowVideoCallFreeTips(Context context) {
        long now = System.currentTimeMillis() / 1000 / 60 / 60 / 24;
        String lastShowDay = DataHelper.getStringSF(context, SP_VIDEO_CALL_FREE);
        // The empty check covers the first run; otherwise the tip is due whenever the stored day
        // number differs from today's.
        return TextUtils.isEmpty(lastShowDay) || !TextUtils.equals(lastShowDay, String.valueOf(now));
    }


    public static void updateWeChatAuthRemind(Context context) {
        // Stores the day number as a long, unlike the string form used for the video-call tip.
        DataHelper.setLongSF(context, SP_WECHAT_AUTH_REMIND, System.currentTimeMillis() / 1000 / 60 / 60 / 24);
    }


    public static int getMessageSecondLevelPosition(Context context) {
        int position = DataHelper.getIntergerSF(context.getApplicationContext(), SP_SECOND_MESSAGE_LEVEL_POSITION);
        if (position == -1)
            return 0;
        return position;
    }

    public static void setMessageSecondLevelPosition(Context context,int positon){
        DataHelper.setIntergerSF(context.getApplicationContext(), SP_SECOND_MESSAGE_LEVEL_POSITION, positon);
    }

    /**
     * Returns false for every context without reading the day stored by updateWeChatAuthRemind.
     */
    public static boolean isShowWeChatAuthRemind(Context context) {
        return false;
    }
}

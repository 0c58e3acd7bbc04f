/*
 * Keeps app-wide switches and one-shot UI hints in preferences reached through SPHelper, as static
 * pairs of a save method and a read method sharing one key. All methods except the fate-match pair
 * pass the application context; that pair uses the context as given. Each read supplies its own
 * default, so an unsaved switch already reads as on or off: the avatar tip, vibration, beep and
 * video guide default to true, the chat room and call entries to false. The video red dot stores
 * the day it was hidden and shows again once the day changes.
 */
package com.mirovia.chat.commonsdk.model;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Time;

import com.mirovia.chat.commonsdk.utils.SPHelper;

public class ConfigService {

    private static final String SP_TIPS_AVATAR_STANDARD = "tips_avatar_standard";
    // 聊天房本地开关
    private static final String SP_IS_ENABLE_CHAT_ROOM = "is_enable_chat_room";
    // 视频通话入口开关
    private static final String SP_SHOW_VIDEO_CALL = "show_video_call";
    // 语音通话入口开关
    private static final String SP_SHOW_VOICE_CALL = "show_voice_call";
    // 表情包开关
    private static final String SP_SHOW_EMOTICON = "SHOW_EMOTICON";

    //消息收到本地提示音
    private static final String SP_CONFIG_BEEP = "sp_config_beep";
    //消息收到本地震动
    private static final String SP_CONFIG_VIBRATION = "sp_config_vibration";
    //"我的" tab 角标
    private static final String SP_MINE_TAB_NOTE = "sp_mine_tab_note";
    //视频入口红点缓存key，值为上次隐藏的日期，保证每天只显示一次
    private static final String SP_VIDEO_DATING_RED_DOT = "sp_video_dating_red_dot_v2";
    private static final String SP_VIDEO_SHOW_GUID = "sp_video_show_guid";
    // 缘分开关
    private static final String SP_FATE_MATCH_STATE = "sp_fate_match_state";

    /**
     * Defaults to true, so the avatar tip shows until saveTipsAvatarStandard stores false.
     */
    public static boolean isTipsAvatarStandard(Context context) {
        return SPHelper.getBooleanSF(context.getApplicationContext(), SP_TIPS_AVATAR_STANDARD, true);
    }

    public static void saveTipsAvatarStandard(Context context, boolean flag) {
        SPHelper.setBooleanSF(context.getApplicationContext(), SP_TIPS_AVATAR_STANDARD, flag);
    }

    /**
     * Defaults to false, so the chat room stays off until saveEnableChatRoom stores true.
     */
    public static boolean isEnableChatRoom(Context context) {
        Context appContext = context.getApplicationContext();
        return SPHelper.getBooleanSF(appContext, SP_IS_ENABLE_CHAT_ROOM, false);
    }

    public static void saveEnableChatRoom(Context context, boolean flag) {
        Context appContext = context.getApplicationContext();
        SPHelper.setBooleanSF(appContext, SP_IS_ENABLE_CHAT_ROOM, flag);
    }

    public static boolean isShowVideoCall(Context context) {
        Context appContext = context.getApplicationContext();
        return SPHelper.getBooleanSF(appContext, SP_SHOW_VIDEO_CALL, false);
    }

    public static void saveShowVideoCall(Context context, boolean show) {
        Context appContext = context.getApplicationContext();
        SPHelper.setBooleanSF(appContext, SP_SHOW_VIDEO_CALL, show);
    }

    public static boolean isShowVoiceCall(Context context) {
        Context appContext = context.getApplicationContext();
        return SPHelper.getBooleanSF(appContext, SP_SHOW_VOICE_CALL, false);
    }

    public static void saveShowVoiceCall(Context context, boolean show) {
        Context appContext = context.getApplicationContext();
        SPHelper.setBooleanSF(appContext, SP_SHOW_VOICE_CALL, show);
    }

    public static void saveEmoticon(Context context, int result) {
        Context appContext = context.getApplicationContext();
        SPHelper.setIntergerSF(appContext, SP_SHOW_EMOTICON, result);
    }

    /**
     * Any stored value of zero or below is reported as 1: a stored 0 or -3 reads as 1, while a
     * stored 2 reads as 2.
     */
    public static int getEmoticon(Context context) {
        Context applicationContext = context.getApplicationContext();
        int result = SPHelper.getIntergerSF(applicationContext, SP_SHOW_EMOTICON);
        if (result <= 0) {
            return 1;
        } else {
            return result;
        }
    }

    public static void saveMineTabNote(Context context, String note) {
        Context appContext = context.getApplicationContext();
        SPHelper.setStringSF(appContext, SP_MINE_TAB_NOTE, note);
    }

    public static String getMineTabNote(Context context) {
        Context appContext = context.getApplicationContext();
        return SPHelper.getStringSF(appContext, SP_MINE_TAB_NOTE);
    }

    public static void saveVibration(Context context, boolean open) {
        SPHelper.setBooleanSF(context.getApplicationContext(), SP_CONFIG_VIBRATION, open);
    }

    public static boolean isOpenVibration(Context context) {
        Context appContext = context.getApplicationContext();
        return SPHelper.getBooleanSF(appContext, SP_CONFIG_VIBRATION, true);
    }

    public static void saveBeepConfig(Context context, boolean open) {
        SPHelper.setBooleanSF(context.getApplicationContext(), SP_CONFIG_BEEP, open);
    }

    public static boolean isOpenBeep(Context context) {
        Context appContext = context.getApplicationContext();
        return SPHelper.getBooleanSF(appContext, SP_CONFIG_BEEP, true);
    }

    /**
     * 是否要展示视频入口的红点
     *
     * @param mActivity 上下文
     */
    public static boolean isShowVideoDatingRedDot(Context mActivity) {
        // 清理旧版本的红点key
        SPHelper.removeSF(mActivity.getApplicationContext(), "sp_video_dating_red_dot");
        Time time = new Time();
        time.setToNow();
        // Time.month is zero-based and no part is padded; the string is only compared for equality
        // with one built the same way in hideVideoDatingRedDot, and the dashes keep month and day
        // apart.
        String nowDate = time.year + "-" + time.month + "-" + time.monthDay;
        String lastShowDate = SPHelper.getStringSF(mActivity.getApplicationContext(), SP_VIDEO_DATING_RED_DOT);
        // True when the dot was never hidden or was hidden on a different day, so after midnight
        // the dot returns even though the key still holds the old date.
        if (TextUtils.isEmpty(lastShowDate) || !TextUtils.equals(lastShowDate, nowDate)) {
            return true;
        }
        return false;
    }

    /**
     * 隐藏视频入口的红点
     *
     * @param mActivity 上下文
     */
    public static void hideVideoDatingRedDot(Context mActivity) {
        // Removes and then writes the key, leaving today's date as the only stored value for
        // isShowVideoDatingRedDot to compare against.
        SPHelper.removeSF(mActivity.getApplicationContext(), SP_VIDEO_DATING_RED_DOT);
        Time time = new Time();
        time.setToNow();
        String nowDate = time.year + "-" + time.month + "-" + time.monthDay;
        SPHelper.setStringSF(mActivity.getApplicationContext(), SP_VIDEO_DATING_RED_DOT, nowDate);
    }

    /**
     * Defaults to true; hideVideoShowGuid writes false, and nothing in this class sets it back.
     */
    public static boolean isShowVideoShowGuid(Context mActivity) {
        return SPHelper.getBooleanSF(mActivity.getApplicationContext(), SP_VIDEO_SHOW_GUID, true);
    }

    public static void hideVideoShowGuid(Context mActivity) {
        SPHelper.setBooleanSF(mActivity.getApplicationContext(), SP_VIDEO_SHOW_GUID, false);
    }

    /**
     * Removes then writes the key; uses the context as passed, not its application context.
     */
    public static void saveFateMatchState(Context paramContext, int paramInt) {
        SPHelper.removeSF(paramContext,SP_FATE_MATCH_STATE);
        SPHelper.setIntergerSF(paramContext, SP_FATE_MATCH_STATE, paramInt);
    }

    /**
     * 缘分是否开启
     */
    public static boolean isFateMatchOpen(Context paramContext) {
        // Only a stored value of exactly 2 counts as closed; 0, 1 or any other number reads as
        // open.
        boolean bool = false;
        if (SPHelper.getIntergerSF(paramContext, SP_FATE_MATCH_STATE) != 2)
            bool = true;
        return bool;
    }
}

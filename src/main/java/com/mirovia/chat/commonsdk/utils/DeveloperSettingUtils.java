/*
 * Developer toggles for conversation handling, each stored through SPHelper under its own key,
 * with getters that fall back to fixed defaults. Each getter first asks supportSetting(). Since
 * that returns false, the getters return the DEFAULT_ constants and never read storage, while the
 * setters and cleanAllSetting still write and remove the stored values. Stored values take effect
 * only once supportSetting() returns true, and keys never written then read as the same defaults.
 */
package com.mirovia.chat.commonsdk.utils;

import com.jess.arms.base.SampleApplication;

public class DeveloperSettingUtils {
    private static final String TAG = "DeveloperSettingUtils";

    /**
     * Each key is TAG joined to a suffix with no separator, e.g.
     * "DeveloperSettingUtilsdeleteConversation". Changing TAG or a suffix orphans values already
     * stored under the old key.
     */
    private static final String SP_KEY_DELETE_CONVERSATION = TAG + "deleteConversation";
    private static final String SP_KEY_AWAY_SHOW_SIGN = TAG + "away_sign";
    private static final String SP_KEY_REMOVE_ALL_UNREAD_WITH_SERVER = TAG + "removeAllUnread";
    private static final String SP_KEY_SC_UPLOAD_TOAST = TAG + "scUploadToast";
    private static final String SP_KEY_AUTO_DELETE_CONVERSATION_WITH_SERVER = TAG + "deleteConversationWithServer";
    //控制会话收到消息多久后显示
    private final static String SP_KEY_CONVERSATION_INCOME_SHOW_EXPIRED = TAG + "income_show_expired";

    /**
     * Returned by the getters whenever supportSetting() is false. The literals passed to SPHelper
     * as read defaults match these values.
     */
    private static final boolean DEFAULT_DELETE_CONVERSATION_WITH_SERVER = true;
    private static final boolean DEFAULT_DELETE_CONVERSATION = true;
    private static final boolean DEFAULT_AWAY_SHOW_SIGN = false;
    private static final boolean DEFAULT_REMOVE_ALL_UNREAD_WITH_SERVER = true;
    private static final boolean DEFAULT_SC_UPLPAD_TOAST = false;
    //会话是否显示的延迟
    private static final int DEFAULT_INCOME_SHOW_EXPIRED = 0;

    /**
     * 清除已有设置
     */
    public static void cleanAllSetting() {
        // Removes all six stored keys, so once settings are supported each getter falls back to
        // its read default.
        SPHelper.removeSF(SampleApplication.getApplication(), SP_KEY_AUTO_DELETE_CONVERSATION_WITH_SERVER);
        SPHelper.removeSF(SampleApplication.getApplication(), SP_KEY_DELETE_CONVERSATION);
        SPHelper.removeSF(SampleApplication.getApplication(), SP_KEY_AWAY_SHOW_SIGN);
        SPHelper.removeSF(SampleApplication.getApplication(), SP_KEY_REMOVE_ALL_UNREAD_WITH_SERVER);
        SPHelper.removeSF(SampleApplication.getApplication(), SP_KEY_SC_UPLOAD_TOAST);
        SPHelper.removeSF(SampleApplication.getApplication(), SP_KEY_CONVERSATION_INCOME_SHOW_EXPIRED);
    }


    public static boolean getDeleteConversationWithServer() {
        // Every getter below follows the same gate-then-read pattern.
        if (!supportSetting()) {
            return DEFAULT_DELETE_CONVERSATION_WITH_SERVER;
        }
        return SPHelper.getBooleanSF(SampleApplication.getApplication(), SP_KEY_AUTO_DELETE_CONVERSATION_WITH_SERVER, true);
    }

    /**
     * Writes the key that getDeleteConversationWithServer reads.
     */
    public static void setConversationWithServer(boolean open) {
        SPHelper.setBooleanSF(SampleApplication.getApplication(), SP_KEY_AUTO_DELETE_CONVERSATION_WITH_SERVER, open);
    }

    public static boolean isDeleteConversation() {
        if (!supportSetting()) {
            return DEFAULT_DELETE_CONVERSATION;
        }
        return SPHelper.getBooleanSF(SampleApplication.getApplication(), SP_KEY_DELETE_CONVERSATION, true);
    }

    public static void setDeleteConversation(boolean open) {
        SPHelper.setBooleanSF(SampleApplication.getApplication(), SP_KEY_DELETE_CONVERSATION, open);
    }

    public static boolean isAwayShowSign() {
        if (!supportSetting()) {
            return DEFAULT_AWAY_SHOW_SIGN;
        }
        return SPHelper.getBooleanSF(SampleApplication.getApplication(), SP_KEY_AWAY_SHOW_SIGN, false);
    }


    public static void setAwayShowSign(boolean open) {
        SPHelper.setBooleanSF(SampleApplication.getApplication(), SP_KEY_AWAY_SHOW_SIGN, open);
    }


    public static boolean getRemoveAllUnReadWithServer() {
        if (!supportSetting()) {
            return DEFAULT_REMOVE_ALL_UNREAD_WITH_SERVER;
        }
        return SPHelper.getBooleanSF(SampleApplication.getApplication(), SP_KEY_REMOVE_ALL_UNREAD_WITH_SERVER, true);
    }

    public static void setRemoveAllUnReadWithServer(boolean open) {
        SPHelper.setBooleanSF(SampleApplication.getApplication(), SP_KEY_REMOVE_ALL_UNREAD_WITH_SERVER, open);
    }

    /**
     * 获取发送流程中收到sc时弹wToast
     */
    public static boolean getSCUploadToast() {
        if (!supportSetting()) {
            return DEFAULT_SC_UPLPAD_TOAST;
        }
        return SPHelper.getBooleanSF(SampleApplication.getApplication(), SP_KEY_SC_UPLOAD_TOAST, false);
    }

    /**
     * 设置发送流程中收到sc时弹wToast
     */
    public static void setScUploadToast(boolean show) {
        SPHelper.setBooleanSF(SampleApplication.getApplication(), SP_KEY_SC_UPLOAD_TOAST, show);
    }


    /**
     * 控制会话收到消息多久后显示
     */
    public static int getIncomeShowExpired() {
        if (!supportSetting()) {
            return DEFAULT_INCOME_SHOW_EXPIRED;
        }
        // A missing key reads as DEFAULT_INCOME_SHOW_EXPIRED, which is 0.
        return SPHelper.getIntergerSF(SampleApplication.getApplication(), SP_KEY_CONVERSATION_INCOME_SHOW_EXPIRED, DEFAULT_INCOME_SHOW_EXPIRED);
    }

    /**
     * 控制会话收到消息多久后显示
     */
    public static void setIncomeShowExpired(int exoiredTime) {
        SPHelper.setIntergerSF(SampleApplication.getApplication(), SP_KEY_CONVERSATION_INCOME_SHOW_EXPIRED, exoiredTime);
    }

    /**
     * Constant gate for every getter above: while it is false, stored values are written but
     * ignored on read.
     */
    public static boolean supportSetting() {
        return false;
    }
}

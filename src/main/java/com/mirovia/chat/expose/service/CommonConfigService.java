/*
 * Caches chat configuration sent by the server, plus a few client-side counters and timestamps, on
 * the device. Each value is reached through a static save/get pair keyed by one of the string
 * constants below. saveImConfig is the main entry point: it takes one IMConfigBean and fans its
 * fields out to the individual writers. Ints, longs, booleans and strings go through SPHelper's
 * typed setters and getters, while lists and nested beans go through saveDeviceData/getDeviceData
 * and are cast back on read. Many getters swap an empty or non-positive value for a hard-coded
 * default, and two flags live only in static memory.
 */
package com.mirovia.chat.expose.service;

import android.content.Context;
import android.text.TextUtils;

import com.mirovia.chat.commonsdk.core.BackupHostUtils;
import com.mirovia.chat.commonsdk.utils.DeveloperSettingUtils;
import com.mirovia.chat.expose.R;
import com.mirovia.chat.expose.model.AdvertBean;
import com.mirovia.chat.expose.model.ChatRoomBean;
import com.mirovia.chat.expose.model.CountryBean;
import com.mirovia.chat.expose.model.IMConfigBean;
import com.mirovia.chat.expose.model.RechargeGoldBean;
import com.mirovia.chat.expose.model.gift.GiftItem;
import com.mirovia.chat.expose.model.gift.SealItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * 通用配置接口数据缓存
 */
public class CommonConfigService {
    /**
     * These strings are the stored key names, and both reads and writes go through the constants,
     * so renaming one leaves the value saved under the old name unreachable.
     */
    private static final String SP_COMM_TOP_MSG_PRICE = "comm_zhiding_message_price";
    private static final String SP_COMM_TOP_MSG_PRICE_ROOM = "comm_zhiding_message_price_room";
    private static final String SP_COMM_TOP_MSG_TIME = "comm_zhiding_time";
    private static final String SP_COMM_TOP_MSG_TIME_ROOM = "comm_zhiding_message_time_room";
    private static final String SP_IS_ENABLE_CHARM = "IS_ENABLE_CHARM";
    private static final String SP_IS_ENABLE_CERTIFICATION = "is_enable_certification";
    private static final String SP_INCOME_SHOW_EXPIRED = "incomeShowExpired";
    /**
     * Used as a prefix: saveGiftList and getGiftList append the int type, so type 2 reads and
     * writes under "gift_list2", and each type keeps its own entry.
     */
    private static final String SP_GIFT_LIST = "gift_list";
    private static final String SP_GIFT_LIST_PICKUP = "gift_list_pickup";
    private static final String SP_SEAL_LIST = "seal_list";
    private static final String SP_COMM_WORDS_MAN = "comm_words_man";
    private static final String SP_COMM_WORDS_LADY = "comm_words_lady";
    private static final String SP_COUNTRY_CODE = "country_code";
    private static final String SP_WAIT_TIME_SERVICE = "comm_wait_time_service";
    private static final String SP_ENABLE_AD = "sp_enable_ad";
    private static final String SP_AUTO_OPEN_AD = "sp_auto_open_ad";//是否自动播放广告
    private static final String SP_GUARD_TIME = "sp_guard_time";
    /**
     * Public keys, so code outside this class can refer to the same stored entries, and changing a
     * value here also moves where those users read or write.
     */
    public static final String SP_CONFIG_SHOW_TASK_GOLD_ICON = "sp_config_show_task_gold_icon";
    public static final String SP_CONFIG_TASK_GOLD = "sp_config_task_gold";
    private static final String SP_GUARD_GOLD = "sp_guard_gold";
    private static final String SP_SHOW_GOLDFLOW = "sp_show_goldflow";
    private static final String SP_VERSION = "version";
    private static final String SP_CHAT_ROOM = "sp_chat_room";
    private static final String SP_ENABLE_VOICE_BY_TUHAO = "enable_voice_by_tuhao";
    private static final String SP_ENABLE_VOICE_BY_MEILI = "sp_enable_voice_by_meili";
    private static final String SP_CONFIG_RECORD_LOG = "sp_config_record_log";
    private static final String SP_HEAD_LINE_NEWEST_ID = "sp_head_line_newest_id";
    private static final String SP_HEAD_LINE_ACTIVITY_MD5 = "sp_head_line_activity_md5";
    private static final String SP_CONFIG_HOME_PAGE_INDEX_USER_NUMBER = "sp_config_home_page_index_user_number";
    private static final String SP_CONFIG_HOME_PAGE_SELECT = "co_config_homePageSelect";
    public static final String SP_CONFIG_SHARE_URL = "sp_config_share_url";
    public static final String SP_ADVERT = "sp_advert";//广告展示配置信息
    public static final String SP_ADVERT_CLOSE_TIME = "sp_advert_close_time";//广告最后一次关闭的时间，大于一天就重新加载，否则直接从缓存中读取展示
    public static final String SP_ADVERT_GIFT_PLANT = "sp_advert_with_gift_plant";

    private static final String SP_FIREWORK_ID = "sp_firework_id";

    private static final String SP_CONFESSION_ID = "sp_confession_id";
    private static final String SP_BLACK_BOX_ID = "sp_black_box_id";
    private static final String SP_FIRST_BANNER = "sp_first_banner";
    private static final String SP_NOTICE_DIALOG_SHOW_TIME = "sp_notice_dialog_show_time";
    private static final String SP_NOTICE_FLOAT_SHOW_TIME = "sp_notice_float_show_time";
    public static final String SP_RECHARGE_LIST = "sp_recharge_list";//充值列表配置信息
    private static final String SP_INDEX_TOP = "sp_index_top";
    public static final String SP_PHONOGRAPH_REFRESH_TIME = "sp_phonograph_refresh_time";//留声机刷新时间
    private static final String SP_TREND_LAST_ID = "sp_trend_last_id";//动态Last Id
    private static final String SP_INTIMACY_LIMIT_BY_LIST = "intimacyLimitByList";
    private static final String SP_REPLY_INCOME_NOTE = "sp_reply_income_note";//回复收益
    public static final String SP_ACHIEVEMENTPAGE = "sp_achievementPage";
    public static final String SP_WXPAYID = "wxPayId";
    private static final String SP_ON_SH = "onSH";
    private static final String SP_POINT_RULE = "SP_POINT_RULE";
    private static final String SP_USER_DETAILS_AUTO_VIDEO_TIME = "sp_user_details_auto_video_time";
    private static final String SP_OPEN_APP_NUMBER = "sp_open_app_number";
    private static final String SP_HEADLINES_STATE = "sp_headlines_state";
    private static final String SP_SPLASH_BANNER = "splash_banner";
    private static final String SP_NOMAL_HEADLINES = "sp_nomal_headlines";
    private static final String SP_SEN_HEADLINES = "sp_sen_headlines";
    private static final String SP_WORD_HEADLINES = "sp_word_headlines";
    private static final String SP_OFFICIAL_GROUP = "SP_OFFICIAL_GROUP";
    private static final String SP_STORE = "sp_store";
    /**
     * Held only in process memory, never written to storage: it starts as true each time the class
     * is loaded in a new process.
     */
    private static boolean sFirstStart = true;
    /**
     * Also memory-only, so it returns to false after a process restart unless setIsAliPay is
     * called again.
     */
    private static boolean isAliPay = false;//是否支付宝支付
    public static final String SP_TASK_DESC = "taskDesc";
    public static final String SP_HANDTOTAL = "handTotal";
    public static final String SP_AUTO_DOWNAPK_COUNT = "autoDownApkCount"; // 自动下载apk次数

    /**
     * 首次进入显示弹窗, 时间间隔三天后再显示
     */
    public static boolean isShowNoticeDialog(Context context) {
        // Deletes the "notice_ignore" entry on every check. Day numbers come from integer division
        // of epoch milliseconds by 86,400,000, so days roll over at UTC midnight, not local
        // midnight. Example: last shown on day 19000 and checked on day 19003 gives dur 3 and
        // returns true, while day 19002 gives 2 and returns false. A read value smaller than one
        // day in magnitude, such as 0 or -1, truncates to lastDay 0, so dur is the full day count
        // and the dialog shows.
        SPHelper.removeSF(context, "notice_ignore");
        //获取当前日
        long day = System.currentTimeMillis() / (24 * 60 * 60 * 1000);
        //获取上次显示日
        long lastDay = SPHelper.getLongSF(context.getApplicationContext(), SP_NOTICE_DIALOG_SHOW_TIME) / (24 * 60 * 60 * 1000);
        //间隔天数
        long dur = day - lastDay;
        //超过3天显示
        return dur >= 3;
    }

    /**
     * 记录上次显示时间
     */
    public static void saveNoticeDialogShowTime(Context context) {
        // The three-day gap in isShowNoticeDialog is measured from the timestamp stored here, so
        // calling this at any other moment shifts when the dialog next shows.
        SPHelper.setLongSF(context.getApplicationContext(), SP_NOTICE_DIALOG_SHOW_TIME, System.currentTimeMillis());
    }

    /**
     * 进入首页显示悬浮窗, 时间间隔一天后再显示
     */
    public static boolean isShowNoticeFloat(Context context) {
        // Same key removal and UTC day arithmetic as isShowNoticeDialog, but the test is dur > 1,
        // so the dates must be at least two day numbers apart. Example: shown on day 500, a check
        // on day 501 gives dur 1 and returns false, and a check on day 502 gives dur 2 and returns
        // true.
        SPHelper.removeSF(context, "notice_ignore");
        //获取当前日
        long day = System.currentTimeMillis() / (24 * 60 * 60 * 1000);
        //获取上次显示日
        long lastDay = SPHelper.getLongSF(context.getApplicationContext(), SP_NOTICE_FLOAT_SHOW_TIME) / (24 * 60 * 60 * 1000);
        //间隔天数
        long dur = day - lastDay;
        //超过1天显示
        return dur > 1;
    }

    /**
     * 记录悬浮窗显示时间
     */
    public static void saveNoticeFloatShowTime(Context context) {
        // Stores the epoch-millis time that isShowNoticeFloat reads back and divides into a day
        // number.
        SPHelper.setLongSF(context.getApplicationContext(), SP_NOTICE_FLOAT_SHOW_TIME, System.currentTimeMillis());
    }

    /**
     * imConfig must be non-null, since its getters are called without a guard. Only the country
     * list, the two greeting lists, the pickup gifts and the seal list are null-checked, so when
     * the config lacks them their earlier cached values stay. Every other field is written as
     * received, replacing what was cached.
     */
    public static void saveImConfig(Context context, IMConfigBean imConfig) {
        saveVersion(context.getApplicationContext(), imConfig.getVersion());
        if (imConfig.getCountryCode() != null) {
            saveCountrys(context.getApplicationContext(), imConfig.getCountryCode());
        }
        // The greeting lists are checked one at a time, so a config with only the woman list
        // updates that list and leaves the cached man list unchanged.
        if (imConfig.getWenhouyu() != null) {
            if (imConfig.getWenhouyu().getWoman() != null)
                saveCommonlyLadyWords(context.getApplicationContext(), imConfig.getWenhouyu().getWoman());
            if (imConfig.getWenhouyu().getMan() != null)
                saveCommonlyManWords(context.getApplicationContext(), imConfig.getWenhouyu().getMan());
        }
        if (imConfig.getDashan_gifts() != null) {
            savePickupGiftList(context.getApplicationContext(), imConfig.getDashan_gifts());
        }
        if (imConfig.getSeal() != null) {
            saveSealList(context.getApplicationContext(), imConfig.getSeal());
        }
        saveShowGoldFlow(context, imConfig.isShowGoldFlow());
        saveTopMsgPrice(context.getApplicationContext(), imConfig.getTopMsgPrice());
        saveTopMsgTime(context.getApplicationContext(), imConfig.getTopMsgTime());
        saveTopMsgPriceChatRoom(context.getApplicationContext(), imConfig.getTopMsgPriceChatRoom());
        saveTopMsgTimeChatRoom(context.getApplicationContext(), imConfig.getTopMsgTimeChatRoom());
        saveEnableCertification(context.getApplicationContext(), imConfig.isEnableCertificationBtn());
        saveEnableCharm(context.getApplicationContext(), imConfig.getIsEnableCharm());
        saveEnableVoiceByTuhao(context.getApplicationContext(), imConfig.getEnableVoiceByTuhao());
        saveEnableVoiceByMeili(context.getApplicationContext(), imConfig.getEnableVoiceByMeili());
        saveWaitTimeService(context.getApplicationContext(), imConfig.getWaitingTimeService());
        saveAdvertisingEnable(context.getApplicationContext(), imConfig.isAdvertisingEnable());
        // The bean carries the opposite flag, so it is negated here: isAdvertisingNotAutoPlay true
        // stores false under the auto-open key, and getAutoOpenAd then returns false.
        saveAutoOpenAd(context.getApplicationContext(), !imConfig.isAdvertisingNotAutoPlay());
        saveChatRoomList(context.getApplicationContext(), imConfig.getChatRoomBean());
        saveGuardTime(context.getApplicationContext(), imConfig.getProtectExpired());
        saveGuardGoldList(context.getApplicationContext(), imConfig.getProtectInitGold());
        saveHomePageSelect(context.getApplicationContext(), imConfig.getHomePageSelect());
        saveShareUrl(context.getApplicationContext(), imConfig.getShareUrl());
        saveShowTaskGoldIcon(context.getApplicationContext(), imConfig.getShowTaskGoldIcon());
        saveTaskGold(context.getApplicationContext(), imConfig.getTaskGold());
        saveAchievementPage(context.getApplicationContext(), imConfig.getAchievementPage());
        savePayWXId(context.getApplicationContext(), imConfig.getwID());
        saveTaskDesc(context.getApplicationContext(), imConfig.getTaskDesc());
        saveHandTotal(context.getApplicationContext(), imConfig.getHandTotal());
        saveIntimacyLimitByList(context.getApplicationContext(), imConfig.getIntimacyLimitByList());
        setOnSH(context.getApplicationContext(), imConfig.onSH());
        // A server expiry of 0 becomes 43,200 inside setIncomeShowExpired before it is stored.
        setIncomeShowExpired(context.getApplicationContext(), imConfig.getIncomeShowExpired());
        saveReplyIncomeNote(context.getApplicationContext(), imConfig.getReplyIncomeNote());
        // Backup host groups are passed to BackupHostUtils and are not stored under any key of
        // this class.
        BackupHostUtils.saveHostGroups(imConfig.getHost()); // 保存备用线路
        savePointRule(context.getApplicationContext(), imConfig.getPointRule());
        // These last calls pass the caller's context, not the application context, and each writer
        // they reach converts it to the application context itself.
        saveSplashBanner(context, imConfig.getActivityPage());
        saveNomalHeadlines(context, imConfig.getOrdHeadlines());
        saveSenHeadlines(context, imConfig.getSenHeadlines());
        saveWordHeadlines(context, imConfig.getWorHeadlines());
        saveSetHeadlines(context, imConfig.getHeadlineSet());
        saveOfficialGroup(context, imConfig.getOfficialGroup());
        saveStore(context, imConfig.getStore());
    }

    /**
     * Clears the key and then writes the store identifier as received, null or empty included;
     * getStore applies the fallback on read.
     */
    private static void saveStore(Context context, String store) {
        SPHelper.removeSF(context.getApplicationContext(), SP_STORE);
        SPHelper.setStringSF(context.getApplicationContext(), SP_STORE, store);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so a missing entry and an empty string both
     * return "tx".
     */
    public static String getStore(Context context) {
        String store = SPHelper.getStringSF(context.getApplicationContext(), SP_STORE);
        if (TextUtils.isEmpty(store)) {
            store = "tx";
        }
        return store;
    }

    /**
     * The old set is removed before the empty check, so a null or empty list leaves no entry and
     * getOfficialGroup then returns an empty list. Copying into a HashSet drops duplicates and the
     * original order: ["a", "b", "a"] is stored as a two-element set.
     */
    public static void saveOfficialGroup(Context context, List<String> officialGroup) {
        SPHelper.removeSF(context.getApplicationContext(), SP_OFFICIAL_GROUP);
        if (officialGroup == null || officialGroup.size() == 0) {
            return;
        }
        SPHelper.setStringSetSF(context.getApplicationContext(), SP_OFFICIAL_GROUP, new HashSet<>(officialGroup));
    }

    /**
     * Returns a new, mutable ArrayList each time, empty when no set is stored. Its order follows
     * the set's iteration order, not the order in which the list was saved.
     */
    public static List<String> getOfficialGroup(Context context) {
        Set<String> set = SPHelper.getStringSetSF(context.getApplicationContext(), SP_OFFICIAL_GROUP);
        if (set == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(set);
    }

    /**
     * The headline state and the three headline ints below all clear the key and then write, and
     * their getters return the stored int with no fallback.
     */
    public static void saveSetHeadlines(Context context, int config) {
        SPHelper.removeSF(context.getApplicationContext(), SP_HEADLINES_STATE);
        SPHelper.setIntergerSF(context.getApplicationContext(), SP_HEADLINES_STATE, config);
    }

    public static int getHeadlinesState(Context context) {
        int config = SPHelper.getIntergerSF(context.getApplicationContext(), SP_HEADLINES_STATE);
        return config;
    }

    /**
     * The banner object goes to the device-data store instead of a typed setter, and a null banner
     * from the config is passed on unchanged.
     */
    public static void saveSplashBanner(Context context, IMConfigBean.SplashBanner config) {
        SPHelper.removeSF(context.getApplicationContext(), SP_SPLASH_BANNER);
        SPHelper.saveDeviceData(context.getApplicationContext(), SP_SPLASH_BANNER, config);
    }

    /**
     * The cast throws ClassCastException if any object other than a SplashBanner was saved under
     * this key.
     */
    public static IMConfigBean.SplashBanner getSplashBanner(Context context) {
        IMConfigBean.SplashBanner config = (IMConfigBean.SplashBanner) SPHelper.getDeviceData(context, SP_SPLASH_BANNER);
        return config;
    }

    public static void saveNomalHeadlines(Context context, int config) {
        SPHelper.removeSF(context.getApplicationContext(), SP_NOMAL_HEADLINES);
        SPHelper.setIntergerSF(context.getApplicationContext(), SP_NOMAL_HEADLINES, config);
    }

    public static int getNomalHeadlines(Context context) {
        int config = SPHelper.getIntergerSF(context.getApplicationContext(), SP_NOMAL_HEADLINES);
        return config;
    }

    public static void saveSenHeadlines(Context context, int config) {
        SPHelper.removeSF(context.getApplicationContext(), SP_SEN_HEADLINES);
        SPHelper.setIntergerSF(context.getApplicationContext(), SP_SEN_HEADLINES, config);
    }

    public static int getSenHeadlines(Context context) {
        int config = SPHelper.getIntergerSF(context.getApplicationContext(), SP_SEN_HEADLINES);
        return config;
    }

    public static void saveWordHeadlines(Context context, int config) {
        SPHelper.removeSF(context.getApplicationContext(), SP_WORD_HEADLINES);
        SPHelper.setIntergerSF(context.getApplicationContext(), SP_WORD_HEADLINES, config);
    }

    public static int getWordHeadlines(Context context) {
        return SPHelper.getIntergerSF(context.getApplicationContext(), SP_WORD_HEADLINES);
    }

    /**
     * Stored as text; getShowTaskGold returns exactly the string last saved, with no default.
     */
    public static void saveTaskGold(Context context, String gold) {
        SPHelper.removeSF(context.getApplicationContext(), SP_CONFIG_TASK_GOLD);
        SPHelper.setStringSF(context.getApplicationContext(), SP_CONFIG_TASK_GOLD, gold);
    }

    public static String getShowTaskGold(Context context) {
        return SPHelper.getStringSF(context.getApplicationContext(), SP_CONFIG_TASK_GOLD);
    }

    public static void saveShowTaskGoldIcon(Context context, int config) {
        SPHelper.removeSF(context.getApplicationContext(), SP_CONFIG_SHOW_TASK_GOLD_ICON);
        SPHelper.setIntergerSF(context.getApplicationContext(), SP_CONFIG_SHOW_TASK_GOLD_ICON, config);
    }

    public static int getShowTaskGoldIcon(Context context) {
        return SPHelper.getIntergerSF(context.getApplicationContext(), SP_CONFIG_SHOW_TASK_GOLD_ICON);
    }

    /**
     * Guard time and guard gold are private writers, called only from saveImConfig, and their
     * getters return the stored int unchanged.
     */
    private static void saveGuardTime(Context context, int guardTime) {
        SPHelper.removeSF(context.getApplicationContext(), SP_GUARD_TIME);
        SPHelper.setIntergerSF(context.getApplicationContext(), SP_GUARD_TIME, guardTime);
    }

    public static int getGuardTime(Context context) {
        return SPHelper.getIntergerSF(context.getApplicationContext(), SP_GUARD_TIME);
    }

    private static void saveGuardGoldList(Context context, int guardGold) {
        SPHelper.removeSF(context.getApplicationContext(), SP_GUARD_GOLD);
        SPHelper.setIntergerSF(context.getApplicationContext(), SP_GUARD_GOLD, guardGold);
    }

    /**
     * Any negative value is mapped to index 1; 0 and positive values are returned as stored.
     */
    public static int getHomePagerSelect(Context context) {
        int index = SPHelper.getIntergerSF(context.getApplicationContext(), SP_CONFIG_HOME_PAGE_SELECT);
        if (index < 0) {
            return 1;
        }
        return index;
    }

    /**
     * Writes without clearing the key first and uses the passed context directly; saveImConfig
     * already hands it the application context.
     */
    private static void saveHomePageSelect(Context context, int config) {
        SPHelper.setIntergerSF(context, SP_CONFIG_HOME_PAGE_SELECT, config);
    }

    /**
     * Passes 2 to SPHelper as the default when no count is stored. saveImConfig never writes this
     * value; within this class only setIndexUserToNum does.
     */
    public static int getIndexUserToNum(Context context) {
        return SPHelper.getIntergerSF(context.getApplicationContext(), SP_CONFIG_HOME_PAGE_INDEX_USER_NUMBER, 2);
    }

    public static void setIndexUserToNum(Context context, int config) {
        SPHelper.setIntergerSF(context, SP_CONFIG_HOME_PAGE_INDEX_USER_NUMBER, config);
    }

    /**
     * Passes 0 as the default. This counter is not part of the server config, and nothing in this
     * class changes it except setOpenAppNumber.
     */
    public static int getOpenAppNumber(Context context) {
        return SPHelper.getIntergerSF(context.getApplicationContext(), SP_OPEN_APP_NUMBER, 0);
    }

    public static void setOpenAppNumber(Context context, int config) {
        SPHelper.setIntergerSF(context, SP_OPEN_APP_NUMBER, config);
    }

    public static String getShareUrl(Context context) {
        return SPHelper.getStringSF(context.getApplicationContext(), SP_CONFIG_SHARE_URL);
    }

    private static void saveShareUrl(Context context, String config) {
        SPHelper.setStringSF(context, SP_CONFIG_SHARE_URL, config);
    }

    public static int getGuardGold(Context context) {
        return SPHelper.getIntergerSF(context.getApplicationContext(), SP_GUARD_GOLD);
    }

    private static void saveVersion(Context context, int version) {
        SPHelper.removeSF(context.getApplicationContext(), SP_VERSION);
        SPHelper.setIntergerSF(context.getApplicationContext(), SP_VERSION, version);
    }

    public static int getVersion(Context context) {
        return SPHelper.getIntergerSF(context.getApplicationContext(), SP_VERSION);
    }

    public static void saveShowGoldFlow(Context context, boolean isShowGoldFlow) {
        SPHelper.removeSF(context.getApplicationContext(), SP_SHOW_GOLDFLOW);
        SPHelper.setBooleanSF(context.getApplicationContext(), SP_SHOW_GOLDFLOW, isShowGoldFlow);
    }

    /**
     * Passes false as the default when no value is stored.
     */
    public static boolean getShowGoldFlow(Context context) {
        return SPHelper.getBooleanSF(context.getApplicationContext(), SP_SHOW_GOLDFLOW, false);
    }

    private static void saveTopMsgPrice(Context context, int topMsgPrice) {
        SPHelper.removeSF(context.getApplicationContext(), SP_COMM_TOP_MSG_PRICE);
        SPHelper.setIntergerSF(context.getApplicationContext(), SP_COMM_TOP_MSG_PRICE, topMsgPrice);
    }

    /**
     * Any value of zero or below reads as 20, so a server price of 0 comes back as 20, not as
     * free.
     */
    public static int getTopMsgPrice(Context context) {
        int topMsgPrice = SPHelper.getIntergerSF(context.getApplicationContext(), SP_COMM_TOP_MSG_PRICE);
        if (topMsgPrice <= 0) {
            topMsgPrice = 20;
        }
        return topMsgPrice;
    }

    private static void saveTopMsgTime(Context context, int topMsgTime) {
        SPHelper.removeSF(context.getApplicationContext(), SP_COMM_TOP_MSG_TIME);
        SPHelper.setIntergerSF(context.getApplicationContext(), SP_COMM_TOP_MSG_TIME, topMsgTime);
    }

    /**
     * Same fallback rule as the price: any stored value <= 0 reads as 86400.
     */
    public static int getTopMsgTime(Context context) {
        int topMsgTime = SPHelper.getIntergerSF(context.getApplicationContext(), SP_COMM_TOP_MSG_TIME);
        if (topMsgTime <= 0) {
            topMsgTime = 86400;
        }
        return topMsgTime;
    }

    private static void saveTopMsgPriceChatRoom(Context context, int topMsgPrice) {
        SPHelper.removeSF(context.getApplicationContext(), SP_COMM_TOP_MSG_PRICE_ROOM);
        SPHelper.setIntergerSF(context.getApplicationContext(), SP_COMM_TOP_MSG_PRICE_ROOM, topMsgPrice);
    }

    /**
     * Chat-room price, using the same fallback to 20 for values <= 0.
     */
    public static int getTopMsgPriceChatRoom(Context context) {
        int topMsgPrice = SPHelper.getIntergerSF(context.getApplicationContext(), SP_COMM_TOP_MSG_PRICE_ROOM);
        if (topMsgPrice <= 0) {
            topMsgPrice = 20;
        }
        return topMsgPrice;
    }

    /**
     * Unlike saveTopMsgTime, the chat-room time is kept as a long, and getTopMsgTimeChatRoom reads
     * it back with getLongSF to match.
     */
    private static void saveTopMsgTimeChatRoom(Context context, long topMsgTime) {
        SPHelper.removeSF(context.getApplicationContext(), SP_COMM_TOP_MSG_TIME_ROOM);
        SPHelper.setLongSF(context.getApplicationContext(), SP_COMM_TOP_MSG_TIME_ROOM, topMsgTime);
    }

    /**
     * Non-positive values fall back to 86400 here as well, the same as the int version.
     */
    public static long getTopMsgTimeChatRoom(Context context) {
        long topMsgTime = SPHelper.getLongSF(context.getApplicationContext(), SP_COMM_TOP_MSG_TIME_ROOM);
        if (topMsgTime <= 0) {
            topMsgTime = 86400;
        }
        return topMsgTime;
    }

    private static void saveEnableCharm(Context context, int isEnableCharm) {
        SPHelper.removeSF(context.getApplicationContext(), SP_IS_ENABLE_CHARM);
        SPHelper.setIntergerSF(context.getApplicationContext(), SP_IS_ENABLE_CHARM, isEnableCharm);
    }

    /**
     * Only exactly -1 is replaced, and it becomes 1. Zero and every other value are returned
     * unchanged, so a stored 0 comes back as 0.
     */
    public static int isEnableCharm(Context context) {
        int version = SPHelper.getIntergerSF(context.getApplicationContext(), SP_IS_ENABLE_CHARM);
        if (version == -1) {
            version = 1; //默认魅力值开启
        }
        return version;
    }

    private static void saveEnableCertification(Context context, int isEnableCertification) {
        SPHelper.removeSF(context.getApplicationContext(), SP_IS_ENABLE_CERTIFICATION);
        SPHelper.setIntergerSF(context.getApplicationContext(), SP_IS_ENABLE_CERTIFICATION, isEnableCertification);
    }

    /**
     * Normalises the result to 0 or 1: any positive value gives 1, and 0 or any negative value
     * gives 0. A stored 5, for example, is returned as 1.
     */
    public static int isEnableCertification(Context context) {
        int version = SPHelper.getIntergerSF(context.getApplicationContext(), SP_IS_ENABLE_CERTIFICATION);
        if (version > 0) {
            version = 1;
        } else {
            version = 0; //默认开关关闭
        }
        return version;
    }

    /**
     * Replaces the whole list for one type only; lists stored under other type suffixes are left
     * as they are.
     */
    public static void saveGiftList(Context context, List<GiftItem> gift, int type) {
        SPHelper.removeSF(context.getApplicationContext(), SP_GIFT_LIST + type);
        SPHelper.saveDeviceData(context.getApplicationContext(), SP_GIFT_LIST + type, gift);
        Timber.d("====saveGiftList礼物本地列表成功");
    }

    /**
     * The unchecked cast only needs the stored object to be a List. Element types are not checked
     * at runtime, so a wrong element type fails later, where an element is used as a GiftItem.
     */
    public static List<GiftItem> getGiftList(Context context, int type) {
        return (List<GiftItem>) SPHelper.getDeviceData(context.getApplicationContext(), SP_GIFT_LIST + type);
    }

    /**
     * Pickup gifts use a fixed key with no type suffix and are written only from saveImConfig, and
     * only when the config contains them.
     */
    private static void savePickupGiftList(Context context, List<GiftItem> gift) {
        SPHelper.removeSF(context.getApplicationContext(), SP_GIFT_LIST_PICKUP);
        SPHelper.saveDeviceData(context.getApplicationContext(), SP_GIFT_LIST_PICKUP, gift);
    }

    public static List<GiftItem> getPickupGiftList(Context context) {
        return (List<GiftItem>) SPHelper.getDeviceData(context.getApplicationContext(), SP_GIFT_LIST_PICKUP);
    }

    public static void saveSealList(Context context, List<SealItem> seal) {
        SPHelper.removeSF(context.getApplicationContext(), SP_SEAL_LIST);
        SPHelper.saveDeviceData(context.getApplicationContext(), SP_SEAL_LIST, seal);
    }

    /**
     * Returned with the same unchecked cast as the gift lists, and with no fallback.
     */
    public static List<SealItem> getSealList(Context context) {
        return (List<SealItem>) SPHelper.getDeviceData(context.getApplicationContext(), SP_SEAL_LIST);
    }

    private static void saveCommonlyManWords(Context context, List<String> words) {
        SPHelper.removeSF(context.getApplicationContext(), SP_COMM_WORDS_MAN);
        SPHelper.saveDeviceData(context.getApplicationContext(), SP_COMM_WORDS_MAN, words);
    }

    /**
     * A null or empty cached list falls back to the R.array.man_call resource. Arrays.asList makes
     * that fallback fixed-size, so add or remove on it throws UnsupportedOperationException, while
     * set works.
     */
    public static List<String> getCommonlyManWords(Context context) {
        List<String> list = (List<String>) SPHelper.getDeviceData(context.getApplicationContext(), SP_COMM_WORDS_MAN);
        if (list == null || list.isEmpty()) {
            return Arrays.asList(context.getResources().getStringArray(R.array.man_call));
        }
        return list;

    }

    private static void saveCommonlyLadyWords(Context context, List<String> words) {
        SPHelper.removeSF(context.getApplicationContext(), SP_COMM_WORDS_LADY);
        SPHelper.saveDeviceData(context.getApplicationContext(), SP_COMM_WORDS_LADY, words);
    }

    /**
     * Same fallback rule as the man list, but using R.array.lady_call.
     */
    public static List<String> getCommonlyLadyWords(Context context) {
        List<String> list = (List<String>) SPHelper.getDeviceData(context.getApplicationContext(), SP_COMM_WORDS_LADY);
        if (list == null || list.isEmpty()) {
            return Arrays.asList(context.getResources().getStringArray(R.array.lady_call));
        }
        return list;

    }

    /**
     * Returns the country list last saved by saveImConfig or saveCountrys, with no fallback.
     */
    public static List<CountryBean> getCountrys(Context context) {
        return (List<CountryBean>) SPHelper.getDeviceData(context.getApplicationContext(), SP_COUNTRY_CODE);
    }

    public static void saveCountrys(Context context, List<CountryBean> countrys) {
        SPHelper.removeSF(context.getApplicationContext(), SP_COUNTRY_CODE);
        SPHelper.saveDeviceData(context.getApplicationContext(), SP_COUNTRY_CODE, countrys);
    }

    /**
     * Both voice thresholds are kept as strings; their getters turn null or empty into "50" but
     * never check that the text is numeric.
     */
    public static void saveEnableVoiceByTuhao(Context context, String enableVoiceByTuhao) {
        SPHelper.removeSF(context.getApplicationContext(), SP_ENABLE_VOICE_BY_TUHAO);
        SPHelper.setStringSF(context.getApplicationContext(), SP_ENABLE_VOICE_BY_TUHAO, enableVoiceByTuhao);
    }

    public static void saveEnableVoiceByMeili(Context context, String enableVoiceByMeili) {
        SPHelper.removeSF(context.getApplicationContext(), SP_ENABLE_VOICE_BY_MEILI);
        SPHelper.setStringSF(context.getApplicationContext(), SP_ENABLE_VOICE_BY_MEILI, enableVoiceByMeili);
    }

    public static String getEnableVoiceByTuhao(Context context) {
        String tuhao = SPHelper.getStringSF(context.getApplicationContext(), SP_ENABLE_VOICE_BY_TUHAO);
        if (TextUtils.isEmpty(tuhao)) {
            tuhao = "50";
        }
        return tuhao;
    }

    public static String getEnableVoiceByMeili(Context context) {
        String meili = SPHelper.getStringSF(context.getApplicationContext(), SP_ENABLE_VOICE_BY_MEILI);
        if (TextUtils.isEmpty(meili)) {
            meili = "50";
        }
        return meili;
    }

    /**
     * Written without clearing the key first. getHeadLineNewestId turns null or empty into "", so
     * callers always get a non-null string.
     */
    public static void saveHeadLineNewestId(Context context, String id) {
        SPHelper.setStringSF(context.getApplicationContext(), SP_HEAD_LINE_NEWEST_ID, id);
    }

    public static String getHeadLineNewestId(Context context) {
        String id = SPHelper.getStringSF(context.getApplicationContext(), SP_HEAD_LINE_NEWEST_ID);
        if (TextUtils.isEmpty(id)) {
            id = "";
        }
        return id;
    }

    /**
     * Same pattern as the newest id: set directly, and read back as "" when the value is null or
     * empty.
     */
    public static void saveHeadLineActivityMd5(Context context, String md5) {
        SPHelper.setStringSF(context.getApplicationContext(), SP_HEAD_LINE_ACTIVITY_MD5, md5);
    }

    public static String getHeadLineActivityMd5(Context context) {
        String md5 = SPHelper.getStringSF(context.getApplicationContext(), SP_HEAD_LINE_ACTIVITY_MD5);
        if (TextUtils.isEmpty(md5)) {
            md5 = "";
        }
        return md5;
    }

    /**
     * The firework, black box and confession ids follow one pattern: each is set directly as a
     * long, and any value <= 0 reads back as 0.
     */
    public static void saveFireworkId(Context context, long id) {
        SPHelper.setLongSF(context.getApplicationContext(), SP_FIREWORK_ID, id);
    }

    /**
     * Example: a stored -1 returns 0, and a stored 42 returns 42.
     */
    public static long getFireworkId(Context context) {
        long id = SPHelper.getLongSF(context.getApplicationContext(), SP_FIREWORK_ID);
        if (id <= 0) {
            id = 0;
        }
        return id;
    }

    public static void saveBlackBoxId(Context context, long id) {
        SPHelper.setLongSF(context.getApplicationContext(), SP_BLACK_BOX_ID, id);
    }

    public static long getBlackBoxId(Context context) {
        long id = SPHelper.getLongSF(context.getApplicationContext(), SP_BLACK_BOX_ID);
        if (id <= 0) {
            id = 0;
        }
        return id;
    }

    public static void saveConfessionId(Context context, long id) {
        SPHelper.setLongSF(context.getApplicationContext(), SP_CONFESSION_ID, id);
    }

    public static long getConfessionId(Context context) {
        long id = SPHelper.getLongSF(context.getApplicationContext(), SP_CONFESSION_ID);
        if (id <= 0) {
            id = 0;
        }
        return id;
    }

    private static void saveWaitTimeService(Context context, int waitTimeService) {
        SPHelper.removeSF(context.getApplicationContext(), SP_WAIT_TIME_SERVICE);
        SPHelper.setIntergerSF(context.getApplicationContext(), SP_WAIT_TIME_SERVICE, waitTimeService);
    }

    /**
     * Non-positive values read as 60; positive values are returned as stored.
     */
    public static int getWaitTimeService(Context context) {
        int waitTimeService = SPHelper.getIntergerSF(context.getApplicationContext(), SP_WAIT_TIME_SERVICE);
        if (waitTimeService <= 0) {
            waitTimeService = 60;
        }
        return waitTimeService;
    }

    private static void saveAdvertisingEnable(Context context, boolean advertisingEnable) {
        SPHelper.removeSF(context.getApplicationContext(), SP_ENABLE_AD);
        SPHelper.setBooleanSF(context.getApplicationContext(), SP_ENABLE_AD, advertisingEnable);
    }


    private static void saveAutoOpenAd(Context context, boolean autoOpen) {
        SPHelper.removeSF(context.getApplicationContext(), SP_AUTO_OPEN_AD);
        SPHelper.setBooleanSF(context.getApplicationContext(), SP_AUTO_OPEN_AD, autoOpen);
    }

    /**
     * Both ad flags pass false as the default, so with nothing stored adverts are neither enabled
     * nor set to auto-open.
     */
    public static boolean getAdvertisingEnable(Context context) {
        return SPHelper.getBooleanSF(context.getApplicationContext(), SP_ENABLE_AD, false);
    }

    public static boolean getAutoOpenAd(Context context) {
        return SPHelper.getBooleanSF(context.getApplicationContext(), SP_AUTO_OPEN_AD, false);
    }

    /**
     * Replaces the whole chat room list. No null check is made here, so saveImConfig passes
     * whatever the config holds.
     */
    public static void saveChatRoomList(Context context, List<ChatRoomBean> chatRoom) {
        SPHelper.removeSF(context.getApplicationContext(), SP_CHAT_ROOM);
        SPHelper.saveDeviceData(context.getApplicationContext(), SP_CHAT_ROOM, chatRoom);
    }

    public static List<ChatRoomBean> getChatRoomList(Context context) {
        return (List<ChatRoomBean>) SPHelper.getDeviceData(context.getApplicationContext(), SP_CHAT_ROOM);
    }

    /**
     * A client-side switch that saveImConfig never touches; unlike most writers here, it passes
     * the caller's context straight to SPHelper.
     */
    public static void setRecordLog(Context context, boolean isRecordLog) {
        SPHelper.removeSF(context, SP_CONFIG_RECORD_LOG);
        SPHelper.setBooleanSF(context, SP_CONFIG_RECORD_LOG, isRecordLog);
    }

    public static boolean getRecordLog(Context context) {
        return SPHelper.getBooleanSF(context, SP_CONFIG_RECORD_LOG, false);
    }

    /**
     * 保存广告配置缓存
     *
     * @param context
     * @param advertBean
     */
    public static void saveAdvert(Context context, List<AdvertBean> advertBean) {
        // Clears the key and then stores the whole advert list in the device-data store.
        SPHelper.removeSF(context, SP_ADVERT);
        SPHelper.saveDeviceData(context, SP_ADVERT, advertBean);
    }

    /**
     * 获取广告展示配置信息
     *
     * @param context
     * @return
     */
    public static List<AdvertBean> getAdvert(Context context) {
        return (List<AdvertBean>) SPHelper.getDeviceData(context, SP_ADVERT);
    }

    /**
     * 保存广告最后一次关闭的时间
     *
     * @param context
     * @param last
     */
    public static void saveAdvertCloseTime(Context context, long last) {
        // isCanShowAdvert subtracts this epoch-millis time from the current time.
        SPHelper.removeSF(context, SP_ADVERT_CLOSE_TIME);
        SPHelper.setLongSF(context, SP_ADVERT_CLOSE_TIME, last);
    }

    /**
     * 广告最后一次关闭的时间是否大于一天
     *
     * @param context
     * @return
     */
    public static boolean isCanShowAdvert(Context context) {
        // Example: closed at time T, a check at T plus 23 hours gives a show value below
        // 86,400,000 and returns false, while T plus 24 hours returns true. A stored 0 makes show
        // equal to the current epoch time, far above a day, so the advert shows. If the clock is
        // set back so that show is negative, the result stays false.
        long last = SPHelper.getLongSF(context, SP_ADVERT_CLOSE_TIME);
        long day = 60 * 60 * 1000 * 24;
        long show = System.currentTimeMillis() - last;
        if (show >= day) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 保存充值列表缓存
     *
     * @param context
     * @param rechargeGoldBean
     */
    public static void saveRechargeList(Context context, List<RechargeGoldBean> rechargeGoldBean) {
        // The recharge options are replaced as one list, and getRechargeList casts them back on
        // read.
        SPHelper.removeSF(context, SP_RECHARGE_LIST);
        SPHelper.saveDeviceData(context, SP_RECHARGE_LIST, rechargeGoldBean);
    }

    /**
     * 获取充值列表缓存
     *
     * @param context
     * @return
     */
    public static List<RechargeGoldBean> getRechargeList(Context context) {
        return (List<RechargeGoldBean>) SPHelper.getDeviceData(context, SP_RECHARGE_LIST);
    }

    /**
     * Written without clearing the key and with the passed context; saveImConfig calls it with the
     * application context.
     */
    public static void savePayWXId(Context context, String id) {
        SPHelper.setStringSF(context, SP_WXPAYID, id);
    }

    public static String getWXPayId(Context context) {
        return SPHelper.getStringSF(context, SP_WXPAYID);
    }

    /**
     * 保存成就页面配置
     *
     * @param context
     * @param config
     */
    public static void saveAchievementPage(Context context, int config) {
        SPHelper.setIntergerSF(context, SP_ACHIEVEMENTPAGE, config);
    }

    /**
     * 获取成就页面配置
     *
     * @param context
     * @return
     */
    public static int getAchievementPage(Context context) {
        // Returns the raw stored int, with no fallback value.
        return SPHelper.getIntergerSF(context, SP_ACHIEVEMENTPAGE);
    }

    /**
     * 保存任务内容描述配置
     *
     * @param context
     * @param config
     */
    public static void saveTaskDesc(Context context, IMConfigBean.TaskDescBean config) {
        SPHelper.removeSF(context, SP_TASK_DESC);
        SPHelper.saveDeviceData(context, SP_TASK_DESC, config);
    }

    /**
     * 获取任务内容描述配置
     *
     * @param context
     * @return
     */
    public static IMConfigBean.TaskDescBean getTaskDesc(Context context) {
        // The result is cast to TaskDescBean, so saving any other type under this key makes this
        // read throw.
        return (IMConfigBean.TaskDescBean) SPHelper.getDeviceData(context, SP_TASK_DESC);
    }

    public static void saveHandTotal(Context context, int number) {
        SPHelper.setIntergerSF(context, SP_HANDTOTAL, number);
    }

    public static int getHandTotal(Context context) {
        return SPHelper.getIntergerSF(context, SP_HANDTOTAL);
    }

    /**
     * 保存留声机刷新时间
     *
     * @param context
     * @param time
     */
    public static void savePhonographRefreshTime(Context context, long time) {
        // Stores the time only; this class performs no interval check against it.
        SPHelper.removeSF(context, SP_PHONOGRAPH_REFRESH_TIME);
        SPHelper.setLongSF(context, SP_PHONOGRAPH_REFRESH_TIME, time);
    }

    /**
     * 获取留声机刷新时间
     *
     * @param context
     * @return
     */
    public static long getPhonographRefreshTime(Context context) {
        return SPHelper.getLongSF(context, SP_PHONOGRAPH_REFRESH_TIME);
    }

    /**
     * 获取动态Last Id
     *
     * @param context
     * @return
     */
    public static String getTrendLastId(Context context) {
        // Returns the stored string with no fallback for empty, unlike getHeadLineNewestId.
        return SPHelper.getStringSF(context, SP_TREND_LAST_ID);
    }

    /**
     * 保存动态Last Id
     *
     * @param context
     * @param lastId
     */
    public static void saveTrendLastId(Context context, String lastId) {
        SPHelper.removeSF(context, SP_TREND_LAST_ID);
        SPHelper.setStringSF(context, SP_TREND_LAST_ID, lastId);
    }

    /**
     * 保存列表亲密度限制
     *
     * @param context
     * @param config
     */
    public static void saveIntimacyLimitByList(Context context, String config) {
        SPHelper.removeSF(context, SP_INTIMACY_LIMIT_BY_LIST);
        SPHelper.setStringSF(context, SP_INTIMACY_LIMIT_BY_LIST, config);
    }

    /**
     * 获取列表亲密度限制，默认35
     *
     * @param context
     * @return
     */
    public static String getIntimacyLimitByList(Context context) {
        // Null or empty gives "35". The value stays as text and is not parsed or range-checked
        // here.
        String config = SPHelper.getStringSF(context, SP_INTIMACY_LIMIT_BY_LIST);
        if (TextUtils.isEmpty(config)) {
            config = "35";
        }
        return config;
    }

    public static void setOnSH(Context context, boolean isOnSH) {
        SPHelper.setBooleanSF(context, SP_ON_SH, isOnSH);
    }

    /**
     * Passes false as the default when nothing is stored.
     */
    public static boolean onSH(Context context) {
        return SPHelper.getBooleanSF(context, SP_ON_SH, false);
    }

    public static void saveReplyIncomeNote(Context context, String replyIncomeNote) {
        // Written without clearing the key, and read back as stored, null included.
        SPHelper.setStringSF(context, SP_REPLY_INCOME_NOTE, replyIncomeNote);
    }

    public static String getReplyIncomeNote(Context context) {
        return SPHelper.getStringSF(context, SP_REPLY_INCOME_NOTE);
    }

    /**
     * 保存收益展示有效期，为0时默认12小时
     *
     * @param context
     * @param config
     */
    public static void setIncomeShowExpired(Context context, int config) {
        // Example: a server value of 0 is stored as 60*60*12 = 43,200, while any other value,
        // negatives included, is stored unchanged.
        if (config == 0) {
            config = 60 * 60 * 12;
        }
        SPHelper.setIntergerSF(context, SP_INCOME_SHOW_EXPIRED, config);
    }

    /**
     * 获取收益展示有效期，开发者设置优先
     *
     * @param context
     * @return
     */
    public static int getIncomeShowExpired(Context context) {
        // A non-zero developer setting takes precedence over the stored value. Otherwise SPHelper
        // is asked for the stored value, with 43,200 as the default for a missing entry.
        if (DeveloperSettingUtils.getIncomeShowExpired() != 0) {
            return DeveloperSettingUtils.getIncomeShowExpired();
        }
        return SPHelper.getIntergerSF(context, SP_INCOME_SHOW_EXPIRED, 60 * 60 * 12);
    }

    public static void savePointRule(Context context, IMConfigBean.PointRule pointRule) {
        SPHelper.removeSF(context, SP_POINT_RULE);
        // Point rules go to the device-data store, and getPointRule casts them back to PointRule.
        SPHelper.saveDeviceData(context, SP_POINT_RULE, pointRule);
    }

    public static IMConfigBean.PointRule getPointRule(Context context) {
        return (IMConfigBean.PointRule) SPHelper.getDeviceData(context, SP_POINT_RULE);
    }

    public static void saveUserDetailsAutoVideoTime(Context context, int time) {
        SPHelper.removeSF(context, SP_USER_DETAILS_AUTO_VIDEO_TIME);
        // Not written by saveImConfig; the getter returns the stored int with no default handling.
        SPHelper.setIntergerSF(context, SP_USER_DETAILS_AUTO_VIDEO_TIME, time);
    }

    public static int getUserDetailsAutoVideoTime(Context context) {
        return SPHelper.getIntergerSF(context, SP_USER_DETAILS_AUTO_VIDEO_TIME);
    }

    /***
     * 是否第一次启动
     */
    public static boolean isFirstStart() {
        // Reflects only the current process: true until setsFirstStart(false) is called, and true
        // again after a restart.
        return sFirstStart;
    }

    public static void setsFirstStart(boolean isFirstStart) {
        sFirstStart = isFirstStart;
    }

    /**
     * 是否支付宝支付
     *
     * @return
     */
    public static boolean isIsAliPay() {
        return isAliPay;
    }

    public static void setIsAliPay(boolean isAliPay) {
        // The static field is assigned through the class name because the parameter hides it; the
        // value is lost when the process ends.
        CommonConfigService.isAliPay = isAliPay;
    }
}

/*
 * Collects the literal values other code shares, grouped by topic into nested interfaces: server
 * response codes, pay page kinds in a string form and an int form, ban lengths, gift ids, answer
 * actions, page sources, extra and stored keys, and per-user storage keys. It holds no state and
 * runs no code. A comparison against these sees only the string or number, never the constant's
 * name. Within each group the values are distinct, but several strings are prefixes of others, so
 * a prefix or contains test can match more than one.
 */
package com.mirovia.chat.expose;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Every field in an interface is implicitly public, static and final. Each one here is a literal,
 * so the compiler copies its value into every class that reads it. After a value changes, those
 * classes must be rebuilt, or they keep the old value.
 */
public interface Constance {

    String KEY_BEAUTY_AUTHENTICATION = "KEY_BEAUTY_AUTHENTICATION";

    /**
     * Codes are plain ints rather than an enum, so a code missing from this list is still a valid
     * int and simply matches none of these constants.
     */
    interface ResponseCode {
        int ERROR_VIDEO_CALL_INVITE_LIMIT = 10005;
        /**
         * 没有真人认证,无法发起聊天或者视频通话
         */
        int ERROR_NO_REAL_HEAD = 10011;
        /**
         * cosmos错误码(非活跃用户，应该先进行cosmos注册，将信息上传)
         */
        int CODE_LOGOUT = 10009;
        /**
         * 缺少认证信息(school, identityCard, realName)
         */
        int ERROR_NO_REAL_CER = 2008;
        /**
         * 用户被禁
         */
        int ERROR_BANNED = 2009;
        /**
         * 金币不足
         */
        int ERROR_GOLD_SHORTAGE = 8886;

        int ERROR_UPGRADE = 888999;
        /**
         * token过期
         */
        int ERROR_LOGIN = 2002;

        int ERROR_UNDER_AGE = 2010;

        /**
         * 充值失败，谷歌支付出现
         */
        int ERROR_RECHARGE = 99999;
        /**
         * 上层统一错误弹窗
         */
        int ERROR_DIALOG = 222000;
        /**
         * 被封号弹窗
         */
        int ERROR_DIALOG_BAN = 222111;
        /**
         * 退回上一层页面弹窗
         */
        int ERROR_DIALOG_BACK = 222222;
        /**
         * 登录时封号接口报错
         */
        int ERROR_DIALOG_COPY_EMAIL = 223000;

        /**
         * 0 is the only success code declared. The constant after it, 222223, lies one above
         * ERROR_DIALOG_BACK (222222) and below ERROR_DIALOG_COPY_EMAIL (223000), so a range test
         * over the dialog codes would take it in too; only an exact comparison tells them apart.
         */
        int SUCCESS = 0;
        /**
         * 没有真人认证
         */
        int ERROR_DIALOG_REAL_AUTH = 222223;
    }

    /**
     * SOURCE retention makes the compiler drop this annotation, so it leaves nothing at run time.
     * Its fields are ordinary String constants, and a parameter marked with it still accepts any
     * string.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface PayPageType {
        String VIP = "vipPay";
        String GOLD = "goldPay";
        String CAR = "carPay";
        /**
         * Unlike the other three values, "luckyBag" does not end in "Pay", so a value built from a
         * name plus "Pay" would never produce this one.
         */
        String LUCK = "luckyBag";

    }

    /**
     * Holds the same four kinds as PayPageType, in the same order, as the ints 1 to 4: VIP is
     * "vipPay" or 1, and LUCK is "luckyBag" or 4. The two sets stay parallel only if a kind added
     * to one is also added to the other.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface PayPageTypeWx {
        int VIP = 1;
        int GOLD = 2;
        int CAR = 3;
        int LUCK = 4;
    }

    /**
     * The arithmetic shows the lengths are in seconds: ONE_HOUR is 1*60*60 = 3600 and ONE_DAY is
     * 24*60*60 = 86400. Where milliseconds are wanted, they must first be multiplied by 1000.
     */
    interface ForbidTime {
        /**
         * -1 is a marker, not a length. It sits outside the positive second counts, so test for it
         * before doing any arithmetic on a ban time.
         */
        int FOREVER = -1;
        int ONE_HOUR = 1 * 60 * 60;
        int ONE_DAY = 24 * 60 * 60;
    }

    /**
     * The ids are Strings, so compare them with equals, not ==. The nine values are distinct, and
     * SEAL_CUSTOM holds the one-character string "0", not the number zero.
     */
    interface Gift {
        String RED_PACKET_ID = "9999";//红包礼物
        String AIRDROP_ID = "8888";//空投礼物
        String TURNTABLE_ID = "6666";//抽抽乐
        String BLIND_BOX_ID = "5555";//盲盒-大
        String BLIND_BOX_MINI_ID = "5556";//盲盒-小
        String INTIMACY_ID = "6667";//亲密度礼物
        String RECHARGE_TURNTABLE_ID = "7777"; //充值礼物
        String SINGLE_GIFT_ID = "10534";  //单身礼物
        String SEAL_CUSTOM = "0";  //自定义礼物
    }

    /**
     * The answers are case-sensitive strings, and "agreeAnonymous" starts with "agree", so only an
     * exact match keeps AGREE and AGREE_ANONYMOUS apart.
     */
    interface Action {
        String AGREE = "agree";
        String CANCEL = "cancel";

        String AGREE_ANONYMOUS = "agreeAnonymous";//同意匿名
    }

    /**
     * The values mix styles: snake case, lower camel, upper camel and "trendDETAIL". A value must
     * therefore be copied exactly from here, because retyping it in another style gives a string
     * that matches nothing.
     */
    interface PageFrom {
        String NOTICE = "notice";
        String NOTICE_FLOAT = "notice_float";//系统通知引导弹框
        String TREND_NOTICE = "trendNotice";//系统通知
        String CONVERSATION_LIST = "conversationList";//消息列表
        String INDEX_POP = "index_pop";//首页引导弹框
        String INDEX_ICON = "index_icon";//首页icon
        String MINE = "mine";//我的
        /**
         * The value "voiceCallRecharge" carries a word that the constant's name lacks; anything
         * that compares or logs sees the value, so search by the value.
         */
        String VOICE_CALL = "voiceCallRecharge";//语音电话返回拦截
        String VOICE_MATCH = "voiceMatchRecharge";
        String INDEX_ONLINE = "indexOnline";//在线
        String INDEX_DATING = "indexDatingItem";//约会item
        String IM_MSG_INVITE = "ImMsgInvite";//聊天视频邀请
        String INDEX_ITEM_BANNER = "indexItemBanner";//装扮banner
        String INDEX_NEAR = "indexNear";//附近
        String INDEX_SEARCH = "indexSearch";//搜索
        String INTIMATE_LIST = "intimateList";
        String MESSAGE_TIPS = "messageTips";//消息页内充值提示
        String MESSAGE_BANNER = "messageBanner";//消息页banner
        /**
         * "c2cChat" is a prefix of "c2cChatAd", "c2cChatContent", "c2cChatGiftRecharge" and
         * "c2cChatMatchPop", so a startsWith test on it matches all five.
         */
        String C2C_CHAT = "c2cChat";//c2c聊天
        String C2C_CHAT_AD = "c2cChatAd";
        String C2C_CHAT_CONTENT = "c2cChatContent";//c2c聊天礼物
        String C2C_CHAT_RECHARGE = "c2cChatGiftRecharge";
        String C2C_VIDEO = "c2cVideo";//c2c视频通话
        String FRIENDS_LIST = "friendsList";//私聊好友列表
        String LATELY_LIST = "latelyList";//私聊最近联系人列表
        String FOLLOWS_LIST = "followsList";//关注列表
        String FANS_LIST = "fansList";//粉丝列表
        String GROUP_CHAT = "groupChat";//群聊聊天
        String GROUP_CHAT_RECHARGE = "groupChatGiftRecharge";//群聊聊天礼物拦截
        String GROUP_APPOINT = "groupAppoint";//指定聊天
        String GROUP_INFO = "groupInfo";//群资料
        String GROUP_VERIFY = "groupVerify";//加入群身份审核
        String GROUP_PRIVATE = "groupPrivate";//群资料私聊
        String INDEX_HEAD_BANNER = "indexHeadBanner";//首页banner (填资料-铭牌-充值)
        String INDEX_NEAR_CLIP_POP = "indexNearClipPop";//首页附近剪影弹框标识
        String INDEX_ONLINE_CLIP_POP = "indexOnlineClipPop";//首页在线剪影弹框标识
        String LIVE_ROOM_CHAT = "liveRoomChat";//直播间聊天
        String LIVE_ROOM_RECHARGE = "liveRoomGiftRecharge";//直播间聊天拦截
        String AIRDROP_STATUS = "airDropStatus";//直播间空投礼物弹框
        String RED_PACKET_STATUS = "redPacketStatus";//直播间红包弹框
        String CHAT_BANNER = "chatBanner";//直播间小角banner

        String PHONOGRAPH = "Phonograph";  //留声机柜子页
        String PHONOGRAPH_DETAIL = "PhonographDetail"; //单身详情
        String GROUP_JOIN_POP = "groupJoinPop";//登陆后弹窗进入群聊

        String VIDEO_MATCH = "videoMatch";  //视频匹配页
        /**
         * BANNER and WEB share a trailing comment but hold different strings, "banner" and
         * "webH5", so one never equals the other.
         */
        String BANNER = "banner";  //页面通用详情banner跳转 h5聊天
        String WEB = "webH5";  //页面通用详情banner跳转 h5聊天
        String OTHER = "other";  //聊天其他弹窗
        String BACKPACK = "backpack";  //背包
        String USERINFO = "UserInfo";
        String VISITOR_HISTORY = "visitor_history";
        String REAL_PEOPLE_AUTH = "real_people_auth";

        //注册引导req
        String REGISTER_GUIDE = "register_guide";//归因引导注册弹窗 req(i.e.:搜索耗材)
        String INTEGRAL_DETAIL = "integral_detail";//作为积分注册的先头页面
        String TREND_DETAIL = "trendDETAIL";//作为互帮互助的先头页面
        String HIGH_QUALITY_GIRL = "HighQualityGirl";//作为找达人注册的先头页面

        String INDEX_ACCORD_POP = "indexAccordPop";  //功能弹窗来源
        String BLACK_LIST = "blackList";  //黑名单
        String HOT_POPUP = "HotPopup";  //最新,最热界面入口
        String GOLD_DETAILS = "goldDetails";  //金币明细

        String IM_WINDOWS_DATING = "ImWindowsDating";  //聊天界面约会入口

        String VIDEO_SHOW = "videoShow";  //新的视频秀界面入口
        String MATCH_INVITE = "matchInvite";  //发起匹配的领取金币,邀请跳转

        String MAIN_EXIT = "mainExit";  //直接视频-金币不足弹窗来源
        String VIDEO_FLOAT_POP = "videoFloatPop";  //视频悬浮弹窗
        String LUCKDROWPOP = "luckDrowPop";  //抽奖页面来源

        String GROUP_MEMBERS = "group_members";//群成员处的礼物
        String GROUP_USERINFO_CARD = "groupUserInfoCard";//群聊用户详情 送礼物
        String FREE_CHAT_ROOM = "freeChatRoom";//免费聊天室
        String FORBIDDEN_ROSTER = "forbiddenRoster";//禁言名单

        String TREND_LIST = "trendList";//关注动态列表 贴顶
        String TREND_LOVE = "trend_Love";//动态点赞
        String C2C_CHAT_MATCH_POP = "c2cChatMatchPop";//聊天页挽留弹框
        String TREND_BANNER = "trendBanner";   //热辣动态banner

    }

    /**
     * The keys here are case-sensitive and distinct from one another; a writer and a reader match
     * only if both pass the same string.
     */
    interface Params {
        String PARAM_PATH = "path";
        String PARAM_GROUP_NAME = "group_name";
        String PARAM_GROUP_AVATAR = "group_avatar";
        String PARAM_GROUP_ID = "group_id";
        String PARAM_FACE_URL = "face_url";
        String PARAM_OTHER_AVATAR = "other_avatar";
        String PARAM_OTHER_AVATAR_DEFAULT = "default";
        String PARAM_PARCELABLE_GIFT_INFO = "gift_info";
        String PARAM_MEILI = "meili";
        /**
         * "meili" is a prefix of PARAM_MEILI_REMAIN's value, just as "tuhao" is of
         * PARAM_TUHAO_REMAIN's, so prefix tests cannot tell either pair apart.
         */
        String PARAM_MEILI_REMAIN = "meili_remain";
        String PARAM_TUHAO = "tuhao";
        String PARAM_TUHAO_REMAIN = "tuhao_remain";
        String PARAM_POSITION = "position";
        String PARAM_RECORD_VOICE = "record_voice";
        String PARAM_VOICE_GIRL = "voice_girl";
        String PARAM_VOCIE_FIRST_POPUP = "voice_popup_string";
        String PARAM_SORT_ID = "sort_id";
        String PARAM_USER_ID = "user_id";
        String PARAM_LIMITED_TIME = "limited_time";
        String PARAM_PRICE = "price";
        String PARAM_OBJECT = "object";
        String PARAM_ID = "id";
        String PARAM_GIFTID = "giftId";
        String PARAM_GOLD_ID = "goldId";
        String PARAM_MIN_GOLD_AMOUNT = "minGoldAmount";
        String PARAM_INTIMATE_GIFT = "intimate_gift";
        String PARAM_TITLE = "title";
        String PARAM_TEXT = "text";
        String PARAM_URL = "url";
        String PAY_SELECT = "pay_way_select";
        /**
         * "pay_result_status" is the start of both values that follow it, so only an exact
         * comparison separates this key from the success and fail strings.
         */
        String PARAM_PAY_RESULT_STATUS = "pay_result_status";
        String PARAM_PAY_RESULT_STATUS_SUCCESS = "pay_result_status_success";
        String PARAM_PAY_RESULT_STATUS_FAIL = "pay_result_status_fail";

        String PARAM_PAY_NAME = "param_pay_name";
        String PARAM_PAY_TYPE = "pay_type";
        String PARAM_PAY_COMBO_TYPE = "comboType";
        String PARAM_PAY_ORDER_ID = "pay_orderId";
        String PARAM_KEY = "key";
        String PARAM_INDEX = "index";
        String PARAM_NAME = "name";
        String PARAM_NICKNAME = "nickname";
        String PARAM_SEX = "sex";
        String PARAM_ROLE = "role";
        String PARAM_RELATION_SHIP = "relationship";
        String PARAM_DESCIMG = "descImg";
        String PARAM_IS_LIKE = "is_like";
        String PARAM_CONTENT = "content";
        String PARAM_SELECTED_LABEL_NAME = "selected_label_name";
        String PARAM_LOVE_SUBJECT = "love_subject";
        String PARAM_RESOURCE_ID = "resource_id";
        String AD_ID = "ad_id";
        String PARAM_USER_INFO = "user_info";
        String PARAM_SIZE = "size";
        String PARAM_ROUND_ID = "round_id";
        String PARAM_POI = "poi";
        String PARAM_NUMBER = "number";
        String PARAM_USER = "user";
        String PARAM_DISTANCE = "distance";
        String PARAM_PAGE = "page";
        String PARAM_LIST = "list";
        String PARAM_SHOW_LIST = "show_list";
        String PARAM_TASK_COMPLETE = "task_complete";
        String PARAM_AWARD_NOTE = "award_note";
        String PARAM_AWARD_INTE = "award_integral";
        String PARAM_QMD_VALUE = "mQmdValue";
        String PARAM_INTENT_DATA = "intentData";
        String PARAM_INTENT_START_DATA = "intentStartData";
        String PARAM_CHAT_POSITION = "conversation_position";
        String PARAM_INTENT_DIALOG_PATH = "dialogPath";
        String PARAM_SUBTITLE = "subTitle";
        String PARAM_PAGE_FROM = "pageFrom";
        String PARAM_TYPE = "type";
        String PARAM_ACTION = "action";
        String PARAM_RESULT = "result";
        String PARAM_TO_GIVE = "to_give";
        String PARAM_ISREAL = "is_real";
        String PARAM_CHAT_VIP = "chat_vip";
        String PARAM_HAS_CHATUP = "hasChatUp";
        String PARAM_CLOSE_CHATUP = "closeChatUp";
        String PARAM_SHOW_GIFT_INPUT = "showGiftInputWithStart";
        String PARAM_COMPLETE_PROGRESS = "complete_progress";

        /**
         * 以下供AdService使用，与entity字段一致，对应
         */
        String AD_SCENEID = "scene_id";

        //不可以改
        String INTENT_RED_POPUP = "red_popup";//红包弹窗标志参数名
        String INTENT_RED_USER_ID = "red_user_id";//红包对方id
        /**
         * This value begins with INTENT_RED_POPUP's "red_popup", so a contains or startsWith check
         * on the shorter key catches both.
         */
        String INTENT_RED_POPUP_DETAIL = "red_popup_detail";//红包弹窗详情标志参数名
        //不可以改
        String INTENT_RED_AVATAR = "red_avatar";//红包头像标志
        //sp
        String KEY_LAST_SHOW_COMPLETE_INFO_TIPS = "KEY_LAST_SHOW_COMPLETE_INFO_TIPS";//上次完善资料弹窗弹窗的时间
        /**
         * Its value "showCompleteTipsDialog" is the start of the next key's value,
         * "showCompleteTipsDialogTime", and neither matches the upper-case
         * KEY_LAST_SHOW_COMPLETE_INFO_TIPS above.
         */
        String SP_SAVE_NO_SHOW_COMPLETE_INFO_TIPS_DIALOG = "showCompleteTipsDialog";//不在显示完善资料弹窗
        String SP_SAVE_SHOW_COMPLETE_INFO_TIPS_DIALOG_TIME = "showCompleteTipsDialogTime";//完善资料弹窗显示时间记录

        //道具
        String SP_SAVE_MISSION_INFO = "userMissionInfo";//记录是否已上报过任务完成
        String SP_SAVE_MISSION_C2C_INFO = "showC2CMissionPOPTIME";//请求判断上个人的聊天礼物合集(1吊蛋糕)任务进度
        String SP_SAVE_SHOW_MISSION_POP_TIME = "showMissionPOPTIME";//展示挂件的时间

        String SP_SAVE_MESSAGE_CHAT_ROOM = "save_message_chat_room";
        String SP_SAVE_TIME_GOLD = "save_time_gold";
        String SP_SAVE_TIME_MINE = "save_time_mine";
        String SP_SAVE_USER_TAB_CLICK_EVENT = "save_main_tab_event";//根据key确认 是否需要上报用户点击首页各tab
        String SP_SAVE_SIGN_CALENDAR = "save_sign_calendar";
        String SP_SAVE_GIFT_GUIDE = "save_gift_guide";
        String SP_SAVE_USER_INIT_DATA = "save_User_Init_Data";
        String SP_SAVE_C2C_SHOW_NOTICE_TIPS = "save_C2C_Show_Notice_Info";
        String SP_SAVE_LAUNCH_EVENT = "save_launch_event";//根据key确认 只上报一次
        String SP_SAVE_TIME_INVITE = "invite_time";//记录邀请打开日期
        String SP_SAVE_HAS_SHOW_MAIN = "save_has_show_Main";//记录打开过主页
        String SP_SAVE_IS_SHOW_GOLD = "is_show_gold";
        String SP_SAVE_IS_WEIXIN = "is_winxin";
        String SP_SAVE_SHOW_CHARGE_TIPS_TIME = "showChargeTipsTime";//展示充值弹窗的时间记录
        String SP_SAVE_SHOW_CHARGE_TIPS_ID = "showChargeTipsId";//展示充值弹窗的id记录
        String SP_SAVE_RECHARGE_ID = "recharge_id";//展示充值弹窗的id记录
        String SP_CLEAN_IM = "clean_IM_db_with_init";//是否需要清缓存 -- 切换环境
        String SP_CLIP_HINT = "clip_hint";
        String SP_CLIP_HINT_DOING = "clip_hint_doing";
        String SP_CLIP_TIME = "clip_time";

        String SP_SAVE_LAST_SELECT_PAY = "lastSelectPay";//记录用户最近一次选择的支付渠道
    }

    /**
     * The keys here come in three styles: a prefix ending in "_", upper-case strings spelled like
     * their names, and lower-case strings.
     */
    interface SP {
        //按当前用户id区分: the reader and the writer append the current user id
        String SP_VIDEO_MATCH_OPEN = "sp_video_match_open_";
        String KEY_SYSTEM_C2C_10000_NAME = "KEY_SYSTEM_C2C_10000_NAME";//系统通知name
        String KEY_SYSTEM_C2C_10000_HEAD = "KEY_SYSTEM_C2C_10000_HEAD";//系统通知头像
        /**
         * This value is lower case, while EventBusTags.EVENT_UNREAD_MESSAGE_C2C_10000 holds the
         * same words in upper case. The two strings are not equal, so neither can stand in for the
         * other.
         */
        String KEY_UNREAD_MESSAGE_C2C_10000 = "key_unread_message_c2c_10000";//dtc消息未读数
        String KEY_NO_INTO_SET_BEAUTY = "key_no_into_set_beauty";
    }
}

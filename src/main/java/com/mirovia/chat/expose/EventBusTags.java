/*
 * Holds the tag strings, one per event, as literals in an interface. Each is therefore implicitly
 * public, static and final, and is copied into every class that reads it. The values are distinct,
 * and what counts is each string, not its constant's name. Prefixes and letter case vary from tag
 * to tag, so a tag must be copied exactly rather than retyped from its name.
 */
package com.mirovia.chat.expose;

public interface EventBusTags {

        /**
         * Not every value starts with "event_": EVENT_HIDE_INDEX_RED_DOT holds
         * "hide_index_red_dot" and EVENT_CALL_RED_DOT holds "call_red_dot", so a search for that
         * prefix misses some tags.
         */
        String EVENT_SHOW_GUIDE_DIALOG = "event_show_guide_dialog";
        String EVENT_REAL_NAME = "event_real_name";
        String EVENT_SHOW_POPUPWINDOW = "event_show_popup_window";
        String EVENT_HIDE_INDEX_RED_DOT = "hide_index_red_dot";
        String EVENT_VIDEO_CALL_USER = "event_video_call_user";
        String EVENT_RECHARGEING = "event_rechargeing";

        String EVENT_CLOSE_GREAT = "event_close_great"; //美图弹窗关闭
        String EVENT_PAY_RESULT_REFRESH = "event_pay_result_refresh";//刷新支付结果
        String EVENT_HIDE_CHAT_TIMER = "event_hide_chat_timer";//关闭聊天计时
        String EVENT_TOUTIAO_HEARTBEAT = "event_toutiao_heartbeat";
        String EVENT_FANZHA_TIPS = "event_fanzha_tips";
        String EVENT_SEND_VIDEO_INVITE = "event_send_video_invite";//离开会隐藏一对一匹配按钮
        String EVENT_C2C_CALL_INVITE = "event_c2c_call_invite";
        String EVENT_CALL_RED_DOT = "call_red_dot";
        String EVENT_NEW_REPORT = "event_new_report";//精彩推荐已读

        String EVENT_BUS_REFRESH_QUEST = "event_bus_refresh_quest";  //用户资料
        /**
         * The value "INDEX_NEAR_SHOW_REFRESH" is upper case and longer than the name SHOW_REFRESH,
         * so a search by the name alone will not find places that spell the literal out.
         */
        String SHOW_REFRESH = "INDEX_NEAR_SHOW_REFRESH";//搜索没数据的时候展示重新刷新按钮
        String EVENT_IM_INIT = "event_im_init";//是否初始化腾讯云IM
        String EVENT_INTIMATE_GIFT = "event_intimate_gift";  //私聊发送亲密度礼物
        /**
         * Most EVENT_TAG_ constants drop the prefix from their values, as "finish_register" does
         * here, but some keep a lower-case "event_tag_", as EVENT_TAG_SUCCESS_VOICE_MATCH does.
         */
        String EVENT_TAG_REGISTER = "finish_register";  //注册成功上报
        String EVENT_TAG_VIDEO_GOLD_NOT_ENOUGH = "video_call_recharge"; //视频通话金币不足上报
        String EVENT_TAG_FINISH_VOICE_CALL = "finish_call"; //语音/视频通话结束上报
        String EVENT_TAG_VOICE_MATCH_AGREE = "voice_match_agree"; //语音匹配,接收上报
        String EVENT_TAG_SUCCESS_VOICE_MATCH = "event_tag_success_voice_match"; //语音匹配成功上报
        String EVENT_TAG_CLOSE_MATCH = "close_voice_match"; //关闭匹配界面时上报
        String EVENT_TAG_UPLOAD_USER_PHOTO = "upload_user_photo"; //上传用户照片上报
        String EVENT_TAG_RECHARGE_PAYMENT = "recharge_payment"; //充值支付上报
        String EVENT_TAG_MSG_RED_PACKET = "msg_red_packet"; //私聊红包
        String EVENT_TAG_UPDATE_REDBAG_PROGRESS = "update_redbag_progress";  //更新私聊红包进度
        String EVENT_TAG_BACKGROUND = "event_tag_background";  //app进入后台
        String EVENT_TAG_VIDEO_CALL_HAND_UP = "video_call_hand_up";  //视频挂断
        String EVENT_TAG_CLOSE_POPUP = "event_tag_close_popup";  //关闭首页天降弹窗
        String EVENT_BUY_VIDEO_CARD_SHOW = "event_buy_video_card_show";  //购买某视频卡片，通知刷新界面
        String EVENT_BOTTOM_BANNER  = "event_bottom_banner";//首页底部banner来源
        String EVENT_IS_REVIEW  = "event_is_review";  //获取当前是否审核状态
        String EVENT_HEADLINES  = "event_headlines";  //头条设置

        /**
         * "video_call_invite" differs from EVENT_SEND_VIDEO_INVITE's "event_send_video_invite" and
         * from EVENT_C2C_CALL_INVITE's "event_c2c_call_invite"; the words are similar, but these
         * are three separate tags.
         */
        String EVENT_TAG_VIDEO_CALL_INVITE  = "video_call_invite";  //视频通话邀请
        String EVENT_TAG_CLOSE_DIALOG  = "dialog_close";  //关闭弹窗
        String EVENT_LOOK_ME = "event_look_me";//访问我页面,切换成功按钮,但未进入
        String EVENT_TAG_EDIT = "edit_red_bag";//编辑红包
        String EVENT_TAG_MSG_REPLY = "msg_reply_redbag";//回复红包
        String EVENT_TAG_SELECT_NUM = "select_num";//选人数
        String EVENT_TAG_SELECT_MEMBER = "select_member";//选成员
        String EVENT_RISING_STAR = "rising_star";//升星成功
        String EVENT_UPDATE_WEBVIEW = "event_update_webview";//更新webViewFragment状态

        //访问统计用
        String EVENT_TAG_INDEX_USER_FILTER_SEX = "index_user_filter_sex";//在线筛选上报
        String EVENT_TAG_INDEX_USER_FILTER_VALIDATE = "index_user_filter_validate";//在线筛选上报
        String EVENT_TAG_TRENDS_VIEW_BIG_IMAGE = "trends_view_big_image";
        String EVENT_TAG_WOMAN_REPLY = "woman_reply"; //女性有效回复上报
        String EVENT_TAG_MAN_SEND_MSG = "man_send_msg"; //男性私信上报
        String EVENT_TAG_MSG_SEND = "msg_send_success"; //发送消息成功触发
        String EVENT_TAG_UPDATE_SELF_INFO = "update_self_info"; //更新个人信息
        String EVENT_TAG_APPLY_GROUP_SIZE = "apply_group_size"; //成员领取猜拳币申请群扩容
        String EVENT_TAG_CALL_TIME = "call_time"; //通话时长上报，3,5小时
        String EVENT_TAG_UPDATE_CLIP = "msg_update_clip"; //剪影状态更新触发
        String EVENT_TAG_ACCOST_ANIMATION = "accost_animation"; //梳子打招呼动画
        String EVENT_TAG_GROUP_CHAT_TASK = "msg_group_chat_task"; //发送群聊任务,重新拉取数据
        String EVENT_TAG_TREND_UNREAD = "trend_unread"; //动态有新刷新
        String EVENT_TAG_TREND_NOTICE_UNREAD = "trend_notice_unread"; //互动通升级以及拉新频次调整
        /**
         * This value is upper case and spelled like its name, unlike the snake-case values around
         * it.
         */
        String EVENT_UNREAD_MESSAGE_C2C_10000 = "EVENT_UNREAD_MESSAGE_C2C_10000";//消息添加dtc
        String EVENT_TAG_UPLOAD_LOG = "uploadLog";
        /**
         * The capital L in "diaLog" is part of the value, so "event_show_match_dialog" would be a
         * different tag that matches nothing here.
         */
        String EVENT_SHOW_MATCH_DIALOG = "event_show_match_diaLog";//一对一匹配弹框上报
        String EVENT_SELECT_PHOTO = "event_select_photo";//上传照片预览关闭事件
        String EVENT_SEND_GIFT_FAILED = "send_gift_failed";//发送礼物失败回调
    }

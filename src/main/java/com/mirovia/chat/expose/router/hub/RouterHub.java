/*
 * Defines string route paths for the app's screens, dialogs and service entry points, grouped by
 * module into nested interfaces that hold nothing but constants. Each path joins a module prefix
 * from the top-level MODEL_ constants with a page segment, so Login.COUNTRY_CODE becomes
 * "/login/country_code". Every field is implicitly public static final, and every initializer is a
 * constant expression. The Java compiler therefore copies these literals into the code of any
 * class that reads them, and a changed value only reaches those classes once they are recompiled.
 * The interfaces keep no state and have no methods, so they need no setup and have no call order.
 */
package com.mirovia.chat.expose.router.hub;

/**
 * 路由路径管理
 */
public interface RouterHub {

    // 模块名，作为route前缀
    String MODEL_LOGIN = "/login";
    /**
     * MODEL_INDEX is "/home", not "/index", so every route in the Index interface resolves under
     * "/home"; for example Index.MAIN is "/home/main".
     */
    String MODEL_INDEX = "/home";
    /**
     * Each prefix starts with a slash and has no trailing one, so each page segment must begin
     * with "/" for the parts to join cleanly, as in "/trend" + "/main" = "/trend/main".
     */
    String MODEL_TREND = "/trend";
    /**
     * Prefix for the User interface; User.SETTING, for example, resolves to "/user/setting".
     */
    String MODEL_USER = "/user";
    /**
     * Both Message and Voice use this prefix, so their segments share one namespace and must not
     * collide; Voice.WAITING is "/message/waiting", next to Message routes such as
     * "/message/main".
     */
    String MODEL_MESSAGE = "/message";
    /**
     * Prefix for the Group interface; Group.MAIN resolves to "/group/main" and Group.INFO to
     * "/group/info".
     */
    String MODEL_GROUP = "/group";
    /**
     * Several nested interfaces declare a constant named MAIN, and only the prefix keeps their
     * values apart: Live.MAIN is "/live/main", while App.MAIN is "/app/main".
     */
    String MODEL_LIVE = "/live";
    /**
     * The BEAUTY interface reuses the segment "/video_beauty_set" that Live.VIDEO_BEAUTY_SET also
     * uses, and the prefixes alone make the two paths different: "/beauty/video_beauty_set" versus
     * "/live/video_beauty_set".
     */
    String MODEL_BEAUTY = "/beauty";
    /**
     * Prefix for the Pay interface, whose single route resolves to "/pay/provider_pay".
     */
    String MODEL_PAY = "/pay";

    /**
     * Prefix for the App interface; App.SPLASH resolves to "/app/splash" and App.WEB to
     * "/app/web".
     */
    String MODEL_APP = "/app";

    /**
     * 登录模块 路由
     */
    interface Login {
        //国家区号
        String COUNTRY_CODE = MODEL_LOGIN + "/country_code";
        //注册完善个人信息
        String COMPLETE_INFO = MODEL_LOGIN + "/complete_info";
        // 手机号登录
        String LOGIN_MOBILE = MODEL_LOGIN + "/login_mobile";
        // 账号登录
        String LOGIN = MODEL_LOGIN + "/login";
        //忘记密码
        String FORGET_PASSWORD = MODEL_LOGIN + "/forget_password";

        // 手机绑定
        String MOBILE_BIND = MODEL_LOGIN + "/mobile_bind";
        //账号登录之设置新密码
        String ACCOUNT_SET_NEW_PASSWORD = MODEL_LOGIN + "/account_set_new_password";

        //设置密码
        String SET_PASSWORD = MODEL_LOGIN + "/set_password";

        /**
         * The constant name ends in ACTIVITY but the path segment does not, so the full value is
         * "/login/developer_setting"; search for that string, not the name, when tracing where it
         * is used.
         */
        String DEVELOPER_SETTING_ACTIVITY = MODEL_LOGIN + "/developer_setting";

        //女性认证上传图片
        String GIRL_UPLOAD_PHOTO = MODEL_LOGIN + "/girl_upload_photo";
        //女性认证身份证
        String GIRL_AUTH_NAMEID = MODEL_LOGIN + "/girl_auth_nameId";
        //电话认证
        String GIRL_AUTH_PHONE = MODEL_LOGIN + "/girl_auth_phone";
        //结果
        String GIRL_AUTH_RESULT = MODEL_LOGIN + "/girl_auth_result";

        //外部统一登录
        String PROVIDER_LOGIN = MODEL_LOGIN + "/provider_login";
    }

    /**
     * 首页模块
     */
    interface Index {
        // 主页
        String MAIN = MODEL_INDEX + "/main";
        //内容页面
        String CONTENT = MODEL_INDEX + "/content";
        //约会页面
        String DATING = MODEL_INDEX + "/dating";
        //附近
        String USER_NEAR = MODEL_INDEX + "/user_near";
        //片刻
        String CLIP_GIFT = MODEL_INDEX + "/clip_gift";
    }

    /**
     * 动态模块
     */
    interface Trend {
        //动态主界面
        String MAIN = MODEL_TREND + "/main";
        // 动态唱片机
        String PHONOGRAPH = MODEL_TREND + "/phonograph";
        // 动态唱片机详情
        String PHONOGRAPH_DETAIL = MODEL_TREND + "/phonograph_detail";
        // 发布动态
        String TRENDS_PUBLISH = MODEL_TREND + "/publish";
        // 动态详情
        String TRENDS_DETAIL = MODEL_TREND + "/detail";
        // 动态预览
        String TRENDS_IMAGE_PREVIEW = MODEL_TREND + "/image_preview";
        //动态通知
        String TRENDS_NOTICE = MODEL_TREND + "/trends_notice";
        //动态喜欢
        String TRENDS_LOVE = MODEL_TREND + "/trends_love";
        //唱片机发布
        String PHONOGRAPH_PUBLISH = MODEL_TREND + "/phonograph_publish";
        //查看大图
        String VIEW_BIG_IMAGE = MODEL_TREND + "/view_big_image";
        //动态播放
        String TRENDS_VIDEO_PLAY = MODEL_TREND + "/trends_video_play";
        //动态举报
        String REPORT = MODEL_TREND + "/report";
        //动态内容
        String CONTENT = MODEL_TREND + "/content";
    }

    /**
     * 用户模块
     */
    interface User {
        // 我的
        String MAIN = MODEL_USER + "/main";
        // 编辑
        String EDIT_INFO = MODEL_USER + "/edit_info";
        // 编辑基本信息
        String EDIT_BASIC_INFO = MODEL_USER + "/edit_basic_info";
        // 编辑标签信息
        String EDIT_LABEL_INFO = MODEL_USER + "/edit_label_info";
        // 编辑爱好信息
        String EDIT_HOBBY_INFO = MODEL_USER + "/edit_hobby_info";
        // 权限设置
        String PERMISSION_SET = MODEL_USER + "/permission_set";
        // 送礼设置
        String EDIT_GIFT_INFO = MODEL_USER + "/edit_gift_info";
        //更多信息
        String EDIT_MORE_INFO = MODEL_USER + "/edit_more";
        //编辑简单信息
        String SIMPLE_INFO_EDIT = MODEL_USER + "/simple_info_edit";
        //我的动态相册
        String MY_TRENDS = MODEL_USER + "/my_trends";
        //相册
        String USER_ALBUM = MODEL_USER + "/trends_user_album";
        //我的相册
        String MY_PHOTO_ALBUM = MODEL_USER + "/my_photo_album";
        //个人资料
        String USER_INFO = MODEL_USER + "/user_info";
        //编辑个人资料
        String EDIT_USER_INFO = MODEL_USER + "/edit_user_info";
        //长文本编辑
        String LONG_TEXT_EDIT = MODEL_USER + "/long_text_edit";
        //编辑选择标签
        String CHOICE_LABEL = MODEL_USER + "/choice_label";
        //编辑选择职业
        String CHOICE_PROFESSION = MODEL_USER + "/edit_choose_profession";
        //财富等级
        String RICH_LEVEL = MODEL_USER + "/rich_level";
        //魅力等级
        String CHARM_LEVEL = MODEL_USER + "/charm_level";

        // 我的访客记录
        String MY_VISITOR_RECORD = MODEL_USER + "/my_visitor_record";

        //我的收入
        String MY_INCOME = MODEL_USER + "/my_income";

        //提现
        String CASH_WITHDRAWAL = MODEL_USER + "/cash_withdrawal";

        //充值列表页面
        String RECHARGE_GOLDS = MODEL_USER + "/recharge_golds";

        //首充弹窗
        String RECHARGE_FIRST = MODEL_USER + "/recharge_first";

        //切换地址
        String SELECT_ADDRESS = MODEL_USER + "/select_address";
        //临时设置
        String TEMPORARY_SET = MODEL_USER + "/temporary_set";

        //设置
        String SETTING = MODEL_USER + "/setting";

        //新消息提醒
        String SETTING_NEW_MSG = MODEL_USER + "/setting_new_msg";
        //隐私设置
        String SETTING_PRIVACY = MODEL_USER + "/setting_privacy";
        //语言切换
        String SETTING_LANGUAGE = MODEL_USER + "/setting_language";
        //收费设置
        String SETTING_CHARGE = MODEL_USER + "/setting_charge";
        //黑名单
        String SETTING_BLACKLIST = MODEL_USER + "/setting_blacklist";
        //反馈
        String SETTING_FEEDBACK = MODEL_USER + "/setting_feedback";
        //账号与安全
        String ACCOUNT_AND_SECURITY = MODEL_USER + "/account_and_security";
        //关于易气
        String ABOUT_YIQI = MODEL_USER + "/about_yiqi";
        //验证密码
        String VERIFY_PASSWORD = MODEL_USER + "/verify_password";
        //输入密码
        String INPU_PASSWORD = MODEL_USER + "/inpu_password";
        //实名认证弹窗
        String REAL_PERSON_AUTH_TIPS = MODEL_USER + "/real_person_auth_tips";
        //实名认证提交
        String REAL_PERSON_AUTH_SUBMIT = MODEL_USER + "/real_person_auth_submit";
        //实名认证提交(录制视频/拍照)
        String REAL_NAME_AUTH_SUBMIT = MODEL_USER + "/real_name_auth_submit";

        //账号认证页面
        String MY_AUTH = MODEL_USER + "/my_auth";

        //选择支付方式
        String PAY_SELECT = MODEL_USER + "/pay_way_select";
        //快捷充值
        String FAST_PAY = MODEL_USER + "/fast_pay";
        //支付结果
        String PAY_RESULT = MODEL_USER + "/pay_result";

        //获得黄金的流水明细
        String GOLD_FLOW_DETAILS = MODEL_USER + "/gold_flow_details";

        //儿童模式设置弹窗
        String CHILD_MODE = MODEL_USER + "/child_mode_normal";
        /**
         * Resolves to "/user/child_mode_dialog"; its neighbour CHILD_MODE uses the segment
         * "/child_mode_normal", so the two child mode paths differ by more than a suffix.
         */
        String CHILD_MODE_DIALOG = MODEL_USER + "/child_mode_dialog";
        /**
         * Resolves to "/user/close_child_mode", under the same user prefix as the other child mode
         * routes.
         */
        String CLOSE_CHILD_MODE = MODEL_USER + "/close_child_mode";

        //FragmentDialog底部弹窗
        String FRAGMENT_DIALOG_ACTIVITY = MODEL_USER + "/dialog_activity";

        //累计积分
        String INTEGRAL_DETAILS_RECORD = MODEL_USER + "/integral_details_record";
    }

    /**
     * 消息模块
     */
    interface Message {
        /**
         * Message.MESSAGE repeats the prefix word and gives "/message/message", a separate value
         * from Message.MAIN, which is "/message/main".
         */
        String MESSAGE = MODEL_MESSAGE + "/message";

        // 通用提示弹窗
        String COMMON_DIALOG_WARNING = MODEL_MESSAGE + "/common_warning";

        /**
         * Resolves to "/message/common_dialog_with_image"; the nearby COMMON_DIALOG_WARNING uses
         * the shorter segment "/common_warning", so the two dialog paths do not share a common
         * stem.
         */
        String COMMON_DIALOG_WITH_IMAGE = MODEL_MESSAGE + "/common_dialog_with_image";

        // 首页
        String MAIN = MODEL_MESSAGE + "/main";

        /**
         * Resolves to "/message/message_setting", which again repeats the prefix word inside the
         * segment.
         */
        String MESSAGE_SETTING = MODEL_MESSAGE + "/message_setting";
        //聊天界面
        String C2C_CHAT = MODEL_MESSAGE + "/c2c_chat";
        //conversation
        String MATCHING_CONVERSATION = MODEL_MESSAGE + "/matching_conversation";
        //conversation
        String UNANSWERED_CONVERSATION = MODEL_MESSAGE + "/unanswered_conversation";
        //礼物
        String GIFT_INPUT = MODEL_MESSAGE + "/gift_input";
        //语音电话-呼叫中
        String VOICE_MATCH_CALLING = MODEL_MESSAGE + "/voice_match_calling";
        //语音电话-应答中
        String VOICE_MATCH_ANSWER = MODEL_MESSAGE + "/voice_match_answer";
        //语音电话-通话结束
        String VOICE_MATCH = MODEL_MESSAGE + "/voice_match";
        //快速回复
        String QUICK_REPLY = MODEL_MESSAGE + "/quick_reply";
        //聊天红包
        String RED_PACKET = MODEL_MESSAGE + "/red_packet";
        //现金聊天红包弹窗
        String DIALOG_WITH_GIVE = MODEL_MESSAGE + "/give";

        //群聊分享的群聊红包
        String RED_PACKET_JOIN_GROUP = MODEL_MESSAGE + "/red_packet_join_group";
        /**
         * Resolves to "/message/stamp".
         */
        String STAMP = MODEL_MESSAGE + "/stamp";

        //红包详情
        String RED_PACKET_DETAIL = MODEL_MESSAGE + "/red_packet_detail";
        //新用户红包详情
        String NEW_PERSON_RED_PACKET = MODEL_MESSAGE + "/new_person_red_packet";
        //开启红包
        String OPEN_RED = MODEL_MESSAGE + "/open_red";
        //编辑问候语
        String EDIT_GREETING = MODEL_MESSAGE + "/edit_greeting";

        //认证照片
        String AUTH_PHOTO = MODEL_MESSAGE + "/auth_photo";
        //创建群聊
        String GROUP_CHAT = MODEL_MESSAGE + "/group_chat";

        //创建临时群聊
        String TEMPORARY_GROUP_CHAT = MODEL_MESSAGE + "/temporary_group_chat";
        /**
         * Resolves to "/message/temporary_join", beside TEMPORARY_GROUP_CHAT
         * ("/message/temporary_group_chat"), which sits directly above it.
         */
        String TEMPORARY_JOIN = MODEL_MESSAGE + "/temporary_join";

        //群专属勋章
        String GROUP_CHAT_PRESTIGE = MODEL_MESSAGE + "/group_chat_prestige";

        //通话记录
        String CALL_RECORDS = MODEL_MESSAGE + "/call_records";
        //聊天室
        String CHAT_ROOM = MODEL_MESSAGE + "/chat_room";
        //心动
        String CARDIAC_SUCCESS = MODEL_MESSAGE + "/cardiac_success";
        //亲密度
        String INTIMATE = MODEL_MESSAGE + "/intimate";

        //聊天奖励活动弹窗
        String VIP_BONUS_DIALOG = MODEL_MESSAGE + "/vip_bonus_dialog";
        //提供匹配时间的界面
        String VOICE_MATCH_AFTER = MODEL_MESSAGE + "/voice_match_after";

        //聊天历史记录
        String CHAT_HISTORY = MODEL_MESSAGE + "/chat_history";
        //送礼服务接口
        String SEND_GIFT_PROVIDER = MODEL_MESSAGE + "/send_gift_provider";
        /**
         * Resolves to "/message/video_room"; it uses the message prefix, not MODEL_LIVE, so it is
         * not part of the "/live" paths.
         */
        String VIDEO_ROOM = MODEL_MESSAGE + "/video_room";
        //免费金币限制弹窗
        String FREE_GOLD_LIMIT_DIALOG = MODEL_MESSAGE + "/free_gold_limit_dialog";
        //匹配等待界面
        String VOICE_MATCH_POPUP_ACTIVITY = MODEL_MESSAGE + "/voice_match_popup_activity";
        //实时匹配会话
        String VOICE_MATCH_POPUP = MODEL_MESSAGE + "/voice_match_popup";
        //开启聊天卡规则
        String CHAT_CARD_RULE_DIALOG_ACTIVITY = MODEL_MESSAGE + "/chat_card_rule_dialog_activity";


        //加入宗族
        String JOIN_FAMILY = MODEL_MESSAGE + "/join_family";
        //得到外包服务接口
        String PROVIDER_IM = MODEL_MESSAGE + "/provider_im";
        //主容器
        String MAIN_CONTAINER = MODEL_MESSAGE + "/main_container";
        //充值红包
        String RECHARGE_RED_PACKET = MODEL_MESSAGE + "/recharge_red_packet";
        //退出登录
        String LOGIN_OUT = MODEL_MESSAGE + "/login_out";
        /**
         * Resolves to "/message/honor_medal".
         */
        String HONOR_MEDAL = MODEL_MESSAGE + "/honor_medal";
        /**
         * Resolves to "/message/high_quality_girl".
         */
        String HIGH_QUALITY_GIRL = MODEL_MESSAGE + "/high_quality_girl";
        /**
         * Resolves to "/message/gold_pig_red_packet_detail"; it is separate from RED_PACKET_DETAIL
         * ("/message/red_packet_detail") even though both end in the same words.
         */
        String GOLD_PIG_RED_PACKET_DETAIL = MODEL_MESSAGE + "/gold_pig_red_packet_detail";
        /**
         * Resolves to "/message/airdrop_detail".
         */
        String AIRDROP_DETAIL = MODEL_MESSAGE + "/airdrop_detail";
        /**
         * Resolves to "/message/group_private_message"; it uses the message prefix, not
         * MODEL_GROUP, so it is not among the "/group" paths.
         */
        String GROUP_PRIVATE_MESSAGE = MODEL_MESSAGE + "/group_private_message";

        /**
         * Resolves to "/message/friends_list".
         */
        String FRIENDS_LIST = MODEL_MESSAGE + "/friends_list";
        /**
         * Resolves to "/message/live_room_provider", so it lives under the message prefix, not
         * under "/live" with the Live interface's room routes.
         */
        String LIVE_ROOM_PROVIDER = MODEL_MESSAGE + "/live_room_provider";

        /**
         * The segment "/joinGroupRedPackage" is camelCase, unlike the snake_case segments around
         * it. Java string equality is case-sensitive, so the full value
         * "/message/joinGroupRedPackage" must be matched with exactly this casing.
         */
        String DIALOG_GROUP_JOIN_RED_PACKAGE = MODEL_MESSAGE + "/joinGroupRedPackage";

    }

    /**
     * 语音相关页面，匹配，呼叫中，通话
     */
    interface Voice {
        // 匹配等待
        String WAITING = MODEL_MESSAGE + "/waiting";
        // 语音呼叫中 -主播呼用户
        String CALLING = MODEL_MESSAGE + "/calling";
    }

    /**
     * 群聊
     */
    interface Group {
        //成员列表
        String MEMBERS = MODEL_GROUP + "/members";
        //成员列表-管理员任命
        String MEMBERS_MANAGE = MODEL_GROUP + "/members_manage";
        /**
         * Resolves to "/group/members_manage_fragment", a separate path from MEMBERS_MANAGE
         * ("/group/members_manage"), which is declared directly above it.
         */
        String MEMBERS_MANAGE_FRAGMENT = MODEL_GROUP + "/members_manage_fragment";
        //成员列表-管理员任命
        String MEMBERS_APPOINT = MODEL_GROUP + "/members_appoint";
        //成员搜索列表
        String MEMBERS_SEARCH = MODEL_GROUP + "/members_search";
        //群资料页
        String INFO = MODEL_GROUP + "/info";
        //群马甲
        String VEST = MODEL_GROUP + "/vest";
        //成员列表
        String CHAT_ROOM_MEMBERS = MODEL_GROUP + "/chat_room_members";
        //成员列表
        String CHAT_ROOM_MEMBER_LIST = MODEL_GROUP + "/chat_room_member_list";
        //主页
        String MAIN = MODEL_GROUP + "/main";
        //创建部落
        String CREATE = MODEL_GROUP + "/create";
        //排行榜
        String RANKING_LIST = MODEL_GROUP + "/RANKING_LIST";
        //排行榜
        String RANKING = MODEL_GROUP + "/ranking";
        //今日
        String TODAY_RANKING = MODEL_GROUP + "/TODAY_RANKING";
        //推荐群列表
        String HOT_GROUP = MODEL_GROUP + "/hot_group";
        //群聊广场
        String CHAT_SQUARE = MODEL_GROUP + "/chat_square";
        //上传群头像
        String UPLOAD_ICON = MODEL_GROUP + "/upload_icon";
        //上传群头像规则
        String ICON_RULE = MODEL_GROUP + "/icon_rule";
        //设置群访客历史
        String GROUP_HISTORY = MODEL_GROUP + "/group_history";
        //编辑群资料
        String EDIT_INFO = MODEL_GROUP + "/edit_info";
        //群禁言
        String FORBIDDEN_ROSTER = MODEL_GROUP + "/forbidden_roster";
        //群禁言列表
        String FORBIDDEN_ROSTER_LIST = MODEL_GROUP + "/forbidden_roster_list";
        //语聊房广场
        String PARTY_SQUARE = MODEL_GROUP + "/party_square";
        // 群访客管理
        String VISITOR_LIST = MODEL_GROUP + "/visitor_list";
        // 群访客管理
        String VISITOR_MANAGE_FRAGMENT = MODEL_GROUP + "/visitor_manage_fragment";
        // 加群
        String GROUP_JOIN = MODEL_GROUP + "/group_join";
        //临时任命
        String APPOINT = MODEL_GROUP + "/appoint";
        //免费聊天群
        String FREE_CHAT_ROOM = MODEL_GROUP + "/free_chat_room";

        //用户群验证消息 管理员使用
        String VERIFY_APPLY = MODEL_GROUP + "/verify_apply";

    }

    /**
     * 程序与外部交互接口
     */
    interface Pay {
        // 支付入口
        String PROVIDER_PAY = MODEL_PAY + "/provider_pay";
    }

    /**
     * 直播相关接口管理
     */
    interface Live {
        //直播首页
        String LIVE_SQUARE = MODEL_LIVE + "/live_square";
        //直播首页片段
        String LIVE_SQUARE_FRAGMENT = MODEL_LIVE + "/live_square_fragment";
        //直播间
        String LIVE_ROOM = MODEL_LIVE + "/live_room";
        //直播间列表
        String LIVE_ROOM_LIST = MODEL_LIVE + "/live_room_list";
        //直播间创建
        String LIVE_ROOM_CREATE = MODEL_LIVE + "/live_room_create";
        //直播间关闭
        String LIVE_ROOM_CLOSE = MODEL_LIVE + "/live_room_close";
        //在线用户
        String LIVE_ROOM_ONLINE_USER = MODEL_LIVE + "/live_room_online_user";
        //直播间邀请
        String LIVE_ROOM_INVITE = MODEL_LIVE + "/live_room_invite";
        /**
         * Resolves to "/live/live_room_invite_seat"; it is separate from LIVE_ROOM_INVITE
         * ("/live/live_room_invite") above it, though it shares that value as a prefix.
         */
        String LIVE_ROOM_INVITE_SEAT = MODEL_LIVE + "/live_room_invite_seat";
        //直播间-管理员设置
        String LIVE_ROOM_MANAGER_SET = MODEL_LIVE + "/live_room_manager_set";
        //直播间-工具箱-公告修改
        String LIVE_ROOM_NOTICE_EDIT = MODEL_LIVE + "/live_room_notice_edit";

        //视频直播间-主界面
        String VIDEO_SHOW = MODEL_LIVE + "/video_show";

        //视频直播间-美颜设置
        String VIDEO_BEAUTY_SET = MODEL_LIVE + "/video_beauty_set";

        //C2C视频通话
        String LIVE_C2C_CALL_ROOM = MODEL_LIVE + "/live_c2c_call_room";

        //接单界面
        String VIDEO_MATCH = MODEL_LIVE + "/video_match";
        //接单邀请界面
        String VIDEO_MATCH_INVITE = MODEL_LIVE + "/video_match_invite";

        //接单邀请界面-连接中
        String BEFORE_VIDEO_MATCH_INVITE = MODEL_LIVE + "/before_video_match_invite";

        //直播间礼物
        String LIVE_GIFT_INPUT = MODEL_LIVE + "/gift_input";

        //拍卖记录
        String AUCTION_RECORD = MODEL_LIVE + "/auction_record";

        //挂断提醒
        String CALL_END_REMINDER = MODEL_LIVE + "/call_end_reminder";
        //直播间-送礼记录
        String LIVE_ROOM_GIFT_HISTORY = MODEL_LIVE + "/live_room_gift_history";
        //跟随直播间
        String FOLLOW_LIVE_ROOM = MODEL_LIVE + "/follow_live_room";
        //语音派对
        String MAIN = MODEL_LIVE + "/main";
    }

    /**
     * 美颜使用接口管理
     */
    interface BEAUTY {
        //美颜设置 播放界面
        String BEAUTY_SET = MODEL_BEAUTY + "/video_beauty_set";
    }

    /**
     * 应用接口 app shell activity
     */
    interface App {
        /**
         * Resolves to "/app/splash".
         */
        String SPLASH = MODEL_APP + "/splash";
        /**
         * Resolves to "/app/main", which differs from the MAIN constants of Index, Trend, User,
         * Message, Group and Live only through the "/app" prefix.
         */
        String MAIN = MODEL_APP + "/main";
        /**
         * Resolves to "/app/web".
         */
        String WEB = MODEL_APP + "/web";
        /**
         * Resolves to "/app/provider_config".
         */
        String PROVIDER_CONFIG = MODEL_APP + "/provider_config";
        //签到弹窗
        String WEB_DIALOG = MODEL_APP + "/web_dialog";
        /**
         * Resolves to "/app/sign_in", a separate path from WEB_DIALOG ("/app/web_dialog") declared
         * above it, even though that constant carries the sign-in comment.
         */
        String SIGN_IN = MODEL_APP + "/sign_in";
    }
}

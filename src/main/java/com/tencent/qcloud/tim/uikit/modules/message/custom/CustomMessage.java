/*
 * Pairs an integer message type with a raw custom_data string and defines the codes that type is
 * compared against. The class does no parsing or validation. The constructor stores both arguments
 * as given, and toString renders them. Every code is a compile-time constant, so Java copies its
 * value into each class that reads it, and changing a value means recompiling those callers.
 * Values are not declared in numeric order and are spread across several bands: 11xx to 15xx,
 * 21xx, 31xx and 36xx, plus 4444. Search the whole class before picking a new code. Each value is
 * currently distinct, which a switch on type needs.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

/**
 * 自定义消息
 */
public class CustomMessage {

    /**
     * 送礼物消息
     */
    public final static int MSG_TYPE_GIFT = 1101;

    /**
     * 加好友成功消息
     */
    public final static int MSG_TYPE_ACCOST = 1102;

    /**
     * 动态消息
     */
    public final static int MSG_TYPE_NEWS_TREND = 1103;

    /**
     * 红包 - 单聊非领取
     */
    public final static int MSG_TYPE_RED_PACKET = 1104;

    /**
     * 置顶提示
     */
    public final static int MSG_TYPE_TOP = 1105;

    /**
     * 系统消息（新人红包领完消息）
     */
    public final static int MSG_TYPE_SYSTEM = 1106;

    /**
     * 入群
     */
    public final static int MSG_TYPE_JOIN_CHAT_ROOM = 1107;


    /**
     * 入群红包
     */
    public final static int MSG_TYPE_JOIN_GROUP = 1150;

    /**
     * 入群红包 特殊防控
     */
    public final static int MSG_TYPE_RED_PACKET_JOIN_GROUP = 1407;

    /**
     * 亲密度消息
     */
    public final static int MSG_TYPE_INTIMATE_LEVEL = 1151;


    /**
     * 进入直播室消息
     */
    public final static int MSG_TYPE_WEB = 1113;

    /**
     * 圈子有动态消息
     */
    public final static int MSG_TYPE_GIF = 1114;

    /**
     * 抢红包消息
     */
    public final static int MSG_TYPE_RED_PACKET_ROB = 1115;

    /**
     * 开始语音通话
     */
    public final static int MSG_TYPE_VOICE_CALL_START = 1116;

    /**
     * 结束语音通话
     */
    public final static int MSG_TYPE_VOICE_CALL_END = 1117;

    /**
     * 通话心跳（当前实时视频定制）
     */
    public final static int MSG_TYPE_VOICE_CALL_HEART_BEAT = 1118;

    /**
     * 单聊发私信消息
     */
    public final static int MSG_TYPE_GROUP_PRIVATE = 1119;

    /**
     * 仅保留文字的连麦邀请卡片
     */
    public final static int MSG_TYPE_FCWR_SEND_AUDIO = 1135;
    /**
     * 直播送大礼物SVGA
     */
    public final static int MSG_TYPE_BIG_GIFT_SVGA = 1121;

    /**
     * 直播语音心跳
     */
    public final static int MSG_TYPE_BEAT = 1120;

    /**
     *语音匹配
     */
    public final static int MSG_TYPE_VOICE_MATCH_START = 1124;
    /**
     * These continue directly after MSG_TYPE_VOICE_MATCH_START with 1125, 1126 and 1127. No
     * constant in this class takes 1128, so MSG_TYPE_VOICE_CHAT_REMIND follows at 1129.
     */
    public final static int MSG_TYPE_VOICE_MATCH = 1125;
    public final static int MSG_TYPE_CLOSE_VOICE_MATCH = 1126;
    public final static int MSG_TYPE_TIME_VOICE_MATCH = 1127;
    public final static int MSG_TYPE_VOICE_CHAT_REMIND = 1129;
    public final static int MSG_TYPE_MEDAL_MESSAGE = 1130;
    public final static int MSG_TYPE_ANSWER = 1131;

    /**
     * 座驾相关消息
     */
    public final static int MSG_TYPE_CAR = 1133;
    /**
     * 新人引导任务送礼物消息
     */
    public final static int MSG_TYPE_NEWCOMER_TASK = 1134;

    /**
     * 群提醒类型消息
     */
    public final static int MSG_TYPE_GROUP_AIT = 1112;

    /**
     * 群用户的推送-群内礼物数据
     */
    public final static int MSG_TYPE_GROUP_GIFT = 1111;

    /**
     * 仅用来提示ait 用户的消息
     */
    public final static int MSG_TYPE_AIT_ONLY_USER = 1136;

    /**
     * summon call
     */
    /**
     * 召唤
     */
    public final static int MSG_TYPE_SEAL = 1140;

    /**
     * svga
     */
    public final static int MSG_TYPE_SVGA = 1141;

    /**
     * 图片口红
     */
    public final static int MSG_TYPE_IMAGE_CARD = 1148;

    /**
     * 动物转转转发消息
     */
    public final static int MSG_TYPE_ANIMAL_TICKET = 1138;

    /**
     * 豆流转c2c
     */
    public final static int MSG_TYPE_GIFT_TRAN_C2C = 1142;

    /**
     * bind
     */
    public static final int MSG_TYPE_LINK = 1143;

    /**
     * 在聊天页面需要本地生成的消息
     */
    public static final int MSG_TYPE_RECHARGE = 1144;

    /**
     * 4444 is the only code in the 4xxx range, although it is declared among the 11xx codes.
     */
    public final static int MSG_TYPE_BAY_WINDOW_MESSGAE = 4444;

    /**
     * 通话险情还原 - 充值下线
     */
    public static final int MSG_TYPE_RECHARGEING = 1153;
    /**
     * 充值通知King-API
     */
    public final static int MSG_TYPE_REPORT = 1154;

    //像是这种怎么很容易定义规则的不用按顺序都行
    /**
     * 情侣榜提示消息
     */
    public final static int MSG_TYPE_RISINGSTAR = 1502;

    /**
     * 缘分匹配消息
     */
    public final static int MSG_TYPE_FATE_MATCH_PROMPT = 1503;

    /**
     * 免费聊天点击
     */
    public final static int MSG_TYPE_CHAT_VIP = 1504;
    /**
     * 列表出现在线用户
     */
    public final static int MSG_TYPE_DEL_GREET = 1505;


    /**
     * 别样的工具消息： 内容以 http 开头
     * 开启聊天，招呼消息
     */
    public final static int MSG_TYPE_CHATVIP_INVITE = 1152;

    /**
     * 1506 continues the 150x run after MSG_TYPE_DEL_GREET (1505), even though it is declared
     * after 1152 and before 1409.
     */
    public final static int MSG_TYPE_FANZHA = 1506;

    /**
     * 普通机器人 发送图片和文字
     */
    public final static int MSG_TYPE_COMMON_WITH_IMAGE = 1409;


    // 以下是需要提示高价值提示
    public final static int MSG_TYPE_TIPS_COMMON = 1301; //普通
    public final static int MSG_TYPE_TIPS_CHAT_CHARGES = 1302; //连聊扣费模式
    /**
     * This tips code is 1210, not 13xx. A range test such as type >= 1301 && type <= 1310 would
     * not include it.
     */
    public final static int MSG_TYPE_TIPS_VIDEO_CALL_GOLD_NOT_ENOUGH = 1210; //视频通话不足
    public final static int MSG_TYPE_TIPS_INVITE_VERIFY = 1303; //邀请认证
    public final static int MSG_TYPE_TIPS_CHAT_REWARD = 1304; //连聊奖励
    public final static int MSG_TYPE_TIPS_REWARD = 1310; //奖励
    /**
     * MSG_TYPE_CHARGE has no TIPS_ prefix, but its 1305 falls between the tips codes 1304 and
     * 1306.
     */
    public final static int MSG_TYPE_CHARGE = 1305; //充值排行榜

    public final static int MSG_TYPE_TIPS_CLICK = 1306; //充值排行榜 心动
    public final static int MSG_TYPE_TIPS_TUHAO_UPDATE = 1307; //充值排行榜 附加消息
    public final static int MSG_TYPE_TIPS_TREASURY_EXPLOSION = 1308; //宝库爆炸
    public final static int MSG_TYPE_TIPS_VP_SEAT = 1309; //虚拟位

    //图章接收消息
    public final static int MSG_TYPE_STAMP = 1311;

    /**
     * Declared beside the 13xx codes, 1412 belongs numerically with 1411 and 1413 further down.
     */
    public final static int MSG_TYPE_TOHAO_UPDATE = 1412;

    /**
     * 1401 is the lowest 14xx code. The 14xx run is scattered through the class: 1407 is declared
     * near the top, 1409 just before the tips block, and 1405 near the end.
     */
    public final static int MSG_TYPE_INFO = 1401;

    /**
     * 加入warning恢复正常融云系统消息
     */
    public final static int MSG_TYPE_SC_UPDATE_INFO = 1418;
    /**
     * 仅文件头像、昵称的通知
     */
    public final static int MSG_TYPE_UPDATE_LOG = 1413;
    /**
     * 可以满足用户自定义tips群系统消息（用户人数统计，签到提示等）
     */
    public final static int MSG_TYPE_VP_SIGNALING = 1411;
    /**
     * 青睐男生消息
     */
    public final static int MSG_TYPE_HIGH_QUALITY_GIRL = 1408;

    /**
     * 红包雨 - 充值
     */
    public final static int MSG_TYPE_RECHARGE_RED_PACKET = 1406;

    /**
     * 竖排提示框
     */
    public final static int MSG_TYPE_RED_POPUP = 1403;
    /**
     * 宝箱动态/游戏介绍（新人，下午）
     */
    public final static int MSG_TYPE_TREND_NOTICE = 1404;

    /**
     * 群主动消息组播消息
     */
    public final static int MSG_TYPE_REFRESH_INTO = 1410;
    /**
     * 整点，宝箱 推送
     */
    public final static int MSG_TYPE_TREASURE_UPDATE = 1414;

    /**
     * 群红包直播间展示用户的红包领取和推送，和单独给整个群的推送
     */
    public final static int MSG_TYPE_VP_RED_PACKET_GRAB = 1415;

    /**
     * 晒红心推送
     */
    public final static int MSG_TYPE_PARTY_GIVE = 1416;
    // ------------------------------------ 散场通知专用begin ------------------------------------
    /**
     * 散场通知 - 控制心跳前往
     */
    public static final int MSG_TYPE_GROUP_PK_PROGRESS = 1417;
    // ------------------------------------ 散场通知专用end ------------------------------------


    /**
     * VIP用户打分消息
     */
    public final static int MSG_VIP_BONUS_DIALOG = 1419;

    /**
     * 群消息系统通知
     */
    public final static int MSG_TYPE_GROUP_SYSTEM_NOTIFY_NORMAL = 1420;
    /**
     * STRONG and STRONG_MAX are 1440 and 1459. No other constant here falls between them, and
     * MSG_TYPE_HEARTBEAT follows directly at 1460.
     */
    public final static int MSG_TYPE_GROUP_SYSTEM_NOTIFY_STRONG = 1440;
    public final static int MSG_TYPE_GROUP_SYSTEM_NOTIFY_STRONG_MAX = 1459;

    public final static int MSG_TYPE_HEARTBEAT = 1460;

    /**
     * The codes 1461 through 1465 run consecutively. The next value, 1466, is declared at the end
     * of the class as MSG_TYPE_AGREE_VOICE_MATCH, and 1467 follows with
     * MSG_TYPE_INVITE_VOICE_MATCH.
     */
    public final static int MSG_TYPE_GROUP_PK_END = 1461;
    public final static int MSG_TYPE_VP_ROOM_PUSH = 1462;
    public final static int MSG_TYPE_VP_ROOM_INVITE_PUSH = 1463;

    public final static int MSG_TYPE_NOBLE_UPGRADE_PUSH = 1464;

    public final static int MSG_TYPE_LIVE_ROOM_EXPRESSION = 1465;

    /**
     * 邀请语音匹配
     */
    public final static int MSG_TYPE_INVITE_VOICE_MATCH = 1467;
    /**
     * 回复语音匹配
     */
    public final static int MSG_TYPE_VOICE_MATCH_ANSWER = 1468;
    /**
     * 语音匹配消息
     */
    public final static int MSG_TYPE_VOICE_MATCH_INCOME = 1469;
    /**
     * 关闭语音 匹配
     */
    public final static int MSG_TYPE_VOICE_MATCH_CLOSE = 1470;

    /**
     * 送单个道具礼物开始抽奖
     */
    public final static int MSG_TYPE_GIFT_LOTTERY = 1471;
    /**
     * 隐藏/显示svga控件
     */
    public final static int MSG_TYPE_HIDE_SVGA = 1472;

    /**
     * 小干花通知
     */
    public final static int MSG_TYPE_GROUP_VP_WARNING = 1473;

    /**
     * 家族邀请入会消息
     */
    public final static int MSG_TYPE_INVITE_JOIN_FAMILY = 1475;

    /**
     * 游戏邀请自定义
     */
    public final static int MSG_TYPE_VOICE_ROOM = 1476;
    /**
     * 双端用户彩虹瓶中奖
     */
    public final static int MSG_TYPE_C2C_WINLOTTERY = 1477;

    /**
     * 群金猪红包首杀-清除有gold_pig_上一次红包信息的消息
     */
    public final static int MSG_TYPE_GOLD_PIG_CLEAN = 1479;
    /**
     * 群金猪红包发送消息 超级頑皮-开始
     */
    public final static int MSG_TYPE_GOLD_PIG_SEND = 1480;

    /**
     * 视频优惠券
     */
    public final static int MSG_TYPE_VIDEO_COUPON = 1481;

    /**
     * 充值提现记录审核
     */
    public final static int MSG_TYPE_RECHARGE_AWARD = 1482;

    /**
     * 头条心跳
     */
    public final static int MSG_TYPE_TOUTIAO_HEARTBEAT = 1483;
    /**
     * 新的举报 (弹出举报头像框)
     */
    public final static int MSG_TYPE_NEW_REPORT = 1484;
    /**
     * 正在输入中
     */
    public final static int MSG_TYPE_INPUTTING = 1485;

    /**
     * 2101 and 2110 open a separate 21xx band. The 14xx run before them ends at 1485, and 1474 and
     * 1478 have no constant.
     */
    public final static int MSG_TYPE_VOICE_PARTY_GIFT = 2101;

    public final static int MSG_TYPE_REFRESH_BANNER = 2110;

    /**
     * 一对一聊天软件kit-服务通知
     */
    public final static int MSG_TYPE_SIGNAL_C2C_CALL_INVITE = 3101;
    /**
     * MSG_TYPE_SIGNAL_C2C_CALL_INVITE through MSG_TYPE_SIGNAL_WARNING take every value from 3101
     * to 3109. The 36xx codes below are declared out of order: 3603 first, then 3601 and 3602.
     */
    public final static int MSG_TYPE_SIGNAL_C2C_CALL_END = 3102;
    public final static int MSG_TYPE_SIGNAL_C2C_CALL_RECHARGE_REMINDER = 3103;
    public final static int MSG_TYPE_SIGNAL_C2C_CALL_INVITE_OTHER_CALL = 3104;
    public final static int MSG_TYPE_SIGNAL_RECHARGE_SUCCESS = 3105;
    public final static int MSG_TYPE_SIGNAL_C2C_CALL_INCOME = 3106;
    public final static int MSG_TYPE_SIGNAL_C2C_CALL_END_REMINDER = 3107;
    public final static int MSG_TYPE_SIGNAL_RECHARGE = 3108;

    public final static int MSG_TYPE_SIGNAL_WARNING = 3109;

    /**
     * 视频心跳
     */
    public final static int MSG_TYPE_C2C_VIDEO_CALL_INVITE = 3603;

    /**
     * 通话结束 (挂断 或者 超时普通结束)
     */
    public final static int MSG_TYPE_C2C_CALL_END = 3601;

    /**
     * 带按钮的通知
     */
    public final static int MSG_TYPE_TIPS_WITH_BUTTON = 3602;

    /**
     * 新人红包领完系统消息
     */
    public final static int MSG_TYPE_AIRDROP = 1122;
    /**
     * 游戏流程消息颜色
     */
    public final static int MSG_TYPE_AIRDROP_GIFT = 1123;
    /**
     * 游戏通知CP
     */
    public final static int MSG_TYPE_AIRDROP_GRAB = 1405;

    /**
     * 语音匹配开始
     */
    public final static int MSG_TYPE_AGREE_VOICE_MATCH = 1466;

    /**
     * 消息类型
     */
    public int type;

    /**
     * 自定义数据
     */
    public String custom_data;

    /**
     * Both arguments are stored as given. type is not checked against the codes above, so any int
     * is accepted, and custom_data may be null or in any format.
     */
    public CustomMessage(int type, String custom_data) {
        this.type = type;
        this.custom_data = custom_data;
    }

    @Override
    public String toString() {
        // For example, new CustomMessage(1101, "{}") gives CustomMessage{type=1101,
        // custom_data='{}'}, and a null custom_data prints as 'null'.
        return "CustomMessage{" +
                "type=" + type +
                ", custom_data='" + custom_data + '\'' +
                '}';
    }

}

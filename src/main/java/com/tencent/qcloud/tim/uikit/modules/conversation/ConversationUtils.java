/*
 * Static helpers that classify message error codes and conversation ids by their numeric value,
 * together with the constants those checks use and a builder for conversation keys. The id checks
 * follow one pattern. Empty ids and ids starting with "VP" are settled first. The id is then
 * parsed, and a failed parse leaves the number at 0, so the final range test decides. isChatRoom
 * calls isTemporaryGroup, and isOfficial also consults CommonConfigService.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.text.TextUtils;

import com.mirovia.chat.commonsdk.utils.StringUtils;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.tencent.qcloud.tim.uikit.TUIKit;

import timber.log.Timber;

public class ConversationUtils {

    /**
     * 消息不作存储按钮
     */
    public static boolean isMsgSave(int code, boolean isGroup) {
        // Group codes match only 10100 exactly, while c2c codes match the inclusive range 129900
        // to 130000. So 130000 gives true, 130001 gives false, and 10100 in a c2c chat gives
        // false.
        if (isGroup) {
            return code == 10100;
        }

        // 连续发送消息限制敏感词
        return code >= 129900 && code <= 130000;
    }

    /**
     * 新人红包
     */
    public static final int MSG_ERROR_CODE_NEW_PEOPLE_GIFT = 120010;
    /**
     * 群组新人红包
     */
    public static final int MSG_ERROR_CODE_GROUP_PEOPLE_GIFT = 10102;
    /**
     * 余额不足
     */
    public static final int MSG_ERROR_CODE_GOLD_SHORTAGE = 120001;
    /**
     * 1V1 中免费礼物被限制，降级成付费礼物并提示
     */
    public static final int MSG_ERROR_CODE_FREE_GOLD_LIMIT = 120011;
    /**
     * 群组充值提示 1V1的没有，只有sdk处理，在群直播间里，调用app处理
     */
    public static final int MSG_ERROR_CODE_GROUP_GOLD_SHORTAGE = 10101;
    /**
     * 群组中不能送免费礼物
     */
    public static final int MSG_ERROR_CODE_GROUP_FREE_GOLD_LIMIT = 10103;

    public static final int CHAT_ROOM_MIN_ID = 100000;
    public static final int CHAT_ROOM_MAX_ID = 102000;

    public static final String GROUP_TYPE_FREE = "2";
    public static final String GROUP_TYPE_CITY = "1";
    /**
     * 一次性计费通话ID， 110是微聊专用ID，110-200是特殊聊天的自定义id
     */
    public static final String CALCULATE_COST_ID = "110";

    /**
     * 是否时临时的群聊id， 一般是c2c 转群聊ID
     */
    public static boolean isTemporaryGroup(String id) {
        // Only numeric ids of 1000000000 or more count: "1234567890" gives true and "999999999"
        // gives false.
        if (TextUtils.isEmpty(id)) return false;
        if(id.startsWith("VP")) return false;
        long numId = 0;

        try {
            // Non-numeric IDs leave numId at 0 and so return false. A numeric ID beyond long range
            // throws, is caught, and also yields false.
            if (StringUtils.isNumeric(id)) {
                numId = Long.parseLong(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // ID过长则是临时群聊 10聊- 1000000000
        return numId >= 1000000000;
    }

    /**
     * 屏蔽一些显示和功能， 话题群，小助手
     */
    public static boolean isFilterGroup(String id) {
        // Empty and "VP" ids count as filtered. Any other id that is not numeric, or is too large
        // for an int, parses to 0 and is not filtered.
        if (TextUtils.isEmpty(id)) return true;
        if(id.startsWith("VP")) return true;
        int numId = 0;
        try {
            numId = Integer.parseInt(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The bounds are CHAT_ROOM_MIN_ID and CHAT_ROOM_MAX_ID, with the max
        // excluded. So "101999" is filtered and "102000" is not.
        return numId >= CHAT_ROOM_MIN_ID && numId < CHAT_ROOM_MAX_ID;
    }

    /**
     * 聊天室，对标之前普通群，允许聊天群离发送消息
     */
    public static boolean isChatRoom(String id) {
        // Unlike isFilterGroup, empty, "VP" and temporary ids give false here. The rest use the
        // same 100000 to 101999 test, so "100500" gives true.
        if (TextUtils.isEmpty(id) || isTemporaryGroup(id)) return false;
        if(id.startsWith("VP")) return false;
        int numId = 0;
        try {
            numId = Integer.parseInt(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return numId >= CHAT_ROOM_MIN_ID && numId < CHAT_ROOM_MAX_ID;
    }

    /**
     * 判断是否为官方会话
     *
     * @param id 会话id
     * @return bool
     */
    public static boolean isOfficial(String id) {
        Timber.d("isOfficial:" + id);
        if (TextUtils.isEmpty(id)) {
            return false;
        }

        // There are three ways to get true: a five-character id starting "1000" ("10001" matches,
        // "1000" and "100001" do not), the one fixed literal id below, or membership in the
        // collection CommonConfigService.getOfficialGroup returns for the app context.
        if (id.length() == 5 && id.startsWith("1000")) {
            return true;
        }

        if (id.equals("ia361FSrw7zyRO6vSsZkUsp8SC6j4sbd")) {
            return true;
        }

        // 后台维护的官方号静默群
        return CommonConfigService.getOfficialGroup(TUIKit.getAppContext()).contains(id);
    }

    /**
     * 验证ID 200是一对一的最小ID
     * 非一对一返回true共用性屏蔽逻辑 (临时群聊，话题群，小助手)
     */
    public static boolean isSecret(String id) {
        // Ids below 200 and CALCULATE_COST_ID give true. An id without the "VP" prefix that does
        // not parse to an int leaves numId at 0 and also gives true. So "abc" and "199" give true,
        // while "200" and "VP1" give false.
        if (TextUtils.isEmpty(id)) return false;
        if (TextUtils.equals(id, CALCULATE_COST_ID)) return true;
        if(id.startsWith("VP")) return false;
        int numId = 0;
        try {
            if(StringUtils.isNumeric(id)){
                numId = Integer.parseInt(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return numId < 200;
    }

    /**
     * The prefix depends on isGroup: ("123", true) gives "group_123". A null id is concatenated as
     * the text "null".
     */
    public static String getConversationId(String id, boolean isGroup) {
         return isGroup ? "group_" + id : "c2c_" + id;
    }
}

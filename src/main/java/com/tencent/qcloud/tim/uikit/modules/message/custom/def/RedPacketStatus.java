package com.tencent.qcloud.tim.uikit.modules.message.custom.def;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-retention marker for red packet status codes. NOT_OPEN is 0, the normal codes are in the
 * 1700 range and the gold pig codes are in the 11000 range, so a new code must not reuse any of
 * them.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface RedPacketStatus {
    int NOT_OPEN = 0;             // 未拆开
    int NON_CONFORMITY = 1701;    // 不符合条件
    int ROBBED = 1702;            // 已经抢了
    int RECEIVED = 1703;          // 已经领完了
    int EXPIRED = 1704;           // 已经过期了
    int NOT_ARRIVED = 1705;       // 未达到等级
    int GOLD_PIG_NEED_JOIN = 11002;     // 金猪大红包 未参与
    int GOLD_PIG_EXPIRED = 11003;       // 金猪大红包 过期
    int GOLD_PIG_RECEIVED = 11004;      // 金猪大红包 已抢光
}

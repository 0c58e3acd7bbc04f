package com.mirovia.chat.expose.model;

public class GoldPigRedPacketStatus {
    // 是否领取
    public boolean isGet;
    // 领取红包type，0经典红包 1 皇家红包 2至尊红包
    public int type;

    public String typeName;

    public boolean isBagGet;

    // 任务完成Id，-1无任务，0 领取金币内容，1 引导充值内容，2引导浏览热门内容，3 引导浏览推荐内容，4引导聊天内容
    public String completeId;
    /**
     * Transient, so it is never written by Gson.
     */
    public transient long time;
}

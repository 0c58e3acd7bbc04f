package com.mirovia.chat.expose.model;

public class GoldRedPacketResultBean {
    /**
     * Content applies when gold is 0, meaning no gold was given.
     */
    public int gold;//0不是领金币，大于0是领取金币的数量
    public int completeId;//-1 无 0 领取金币 1 充值 2 热门 3 推荐 4 聊天
    public String content;//0不是领金币，备注内容
}

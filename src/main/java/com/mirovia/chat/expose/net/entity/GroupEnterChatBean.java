/*
 * Holds the figures for the pinned area shown on entering a group chat: a type string, the online
 * count, a rank, and the private-message and @-message counts, matching the JSON sample above.
 * Each field has a getter and setter that store and return it unchanged.
 */
package com.mirovia.chat.expose.net.entity;

/**
 * 群聊进入 聊天置顶bean
 */
public class GroupEnterChatBean {

    /**
     * {
     * "type": "items",
     * "onlineNums": 42,
     * "rank": 1,
     * "privateMsgNums": 671,
     * "atMsgNums": 0
     * }
     */
    private String type;
    /**
     * Any count that is never set stays at the int default of 0, so a zero count and an unset one
     * look the same to callers.
     */
    private int onlineNums;
    private int rank;
    private int privateMsgNums;
    private int atMsgNums;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getOnlineNums() {
        return onlineNums;
    }

    public void setOnlineNums(int onlineNums) {
        this.onlineNums = onlineNums;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * The two message-count setters come before their getters, unlike the other fields, but each
     * pair still touches only its own field.
     */
    public void setPrivateMsgNums(int privateMsgNums) {
        this.privateMsgNums = privateMsgNums;
    }

    public void setAtMsgNums(int atMsgNums) {
        this.atMsgNums = atMsgNums;
    }

    public int getPrivateMsgNums() {
        return privateMsgNums;
    }

    public int getAtMsgNums() {
        return atMsgNums;
    }
}

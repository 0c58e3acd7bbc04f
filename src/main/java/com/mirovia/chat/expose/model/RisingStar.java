/*
 * Carries one popup's worth of task results as private fields with getters and setters and no
 * logic. Nothing here ties any field to type, so fields the source leaves out stay null or 0.
 */
package com.mirovia.chat.expose.model;

import java.io.Serializable;

/**
 * Yesterday's results of the rising-star (new anchor) task shown in a popup: {@code type} 1 = chat income summary, otherwise the level reached and the chats it unlocks.
 */
public class RisingStar implements Serializable {

    private int type;
    private String id;
    private int level;
    /**
     * Income and totals are Strings kept as sent; callers must parse them before any arithmetic,
     * and a null or non-numeric value would fail that parse.
     */
    private String incomeTotal;
    private String giftIncomeTotal;
    /**
     * Stored as an int with no unit given here; it reads 0 when unset.
     */
    private int onlineTime;
    private String income;
    private String chatUpTotal;
    /**
     * An int count, unlike the String chatUpTotal, so the two can only be compared after
     * chatUpTotal is parsed.
     */
    private int canAccorChatUpTotal;
    private int completeUser;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getIncomeTotal() {
        return incomeTotal;
    }

    public void setIncomeTotal(String incomeTotal) {
        this.incomeTotal = incomeTotal;
    }

    public String getGiftIncomeTotal() {
        return giftIncomeTotal;
    }

    public void setGiftIncomeTotal(String giftIncomeTotal) {
        this.giftIncomeTotal = giftIncomeTotal;
    }

    public int getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(int onlineTime) {
        this.onlineTime = onlineTime;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getChatUpTotal() {
        return chatUpTotal;
    }

    public void setChatUpTotal(String chatUpTotal) {
        this.chatUpTotal = chatUpTotal;
    }

    public int getCanAccorChatUpTotal() {
        return canAccorChatUpTotal;
    }

    public void setCanAccorChatUpTotal(int canAccorChatUpTotal) {
        this.canAccorChatUpTotal = canAccorChatUpTotal;
    }

    public int getCompleteUser() {
        return completeUser;
    }

    public void setCompleteUser(int completeUser) {
        this.completeUser = completeUser;
    }
}

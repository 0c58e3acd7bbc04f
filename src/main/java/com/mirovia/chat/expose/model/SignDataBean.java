/*
 * Stores a sign-in summary plus a list of per-day rewards as plain fields with getters and
 * setters. The bean computes nothing, so any link between days, signDay and the list is left to
 * callers.
 */
package com.mirovia.chat.expose.model;

import java.io.Serializable;
import java.util.List;

/**
 * Daily sign-in state: total days signed, today's status (1 = signed), the current streak day and the reward of each day.
 */
public class SignDataBean implements Serializable {

    private int historyNum;
    /**
     * Status and the day counters are ints that read 0 when never set.
     */
    private int status;
    private int days;
    private int signDay;
    /**
     * Returned by reference and may be null; its order is whatever the source gave, since nothing
     * here sorts it by day.
     */
    private List<ConfigBean> config;

    public int getHistoryNum() {
        return historyNum;
    }

    public void setHistoryNum(int historyNum) {
        this.historyNum = historyNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getSignDay() {
        return signDay;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }

    public List<ConfigBean> getConfig() {
        return config;
    }

    public void setConfig(List<ConfigBean> config) {
        this.config = config;
    }

    /**
     * Reward of one streak day.
     */
    public static class ConfigBean implements Serializable {

        /**
         * The streak day this reward belongs to, as an int; nothing checks that it is unique in
         * the list.
         */
        private int day;
        private String title;
        private String img;

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}

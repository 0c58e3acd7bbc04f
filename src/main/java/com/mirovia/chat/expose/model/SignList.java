/*
 * Stores one sign-in cycle as a date, a total and a list of per-day items, with getters and
 * setters only. Nothing here finds today's item or checks the list, so callers scan signDataVos
 * and read each item's flags themselves.
 */
package com.mirovia.chat.expose.model;

import java.io.Serializable;
import java.util.List;

/**
 * Sign-in list of the current cycle: today's date, the total days signed and one item per day.
 */
public class SignList implements Serializable {

    /**
     * The date is kept as a String in whatever format the source used; it is not parsed here.
     */
    private String date;
    private int historyNum;
    /**
     * Returned by reference, not copied, and null until set.
     */
    private List<SignItem> signDataVos;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getHistoryNum() {
        return historyNum;
    }

    public void setHistoryNum(int historyNum) {
        this.historyNum = historyNum;
    }

    public List<SignItem> getSignDataVos() {
        return signDataVos;
    }

    public void setSignDataVos(List<SignItem> signDataVos) {
        this.signDataVos = signDataVos;
    }

    /**
     * One day of the sign-in cycle: its date, status (0 = not signed, 1 = signed, 2 = to come), the reward (type 5 = medal) and whether it is today.
     */
    public static class SignItem implements Serializable {

        private String day;
        private int status;
        /**
         * Reward kind and gift id are ints that read 0 when unset; nothing links type to
         * signGiftId.
         */
        private int type;
        private int signGiftId;
        private String title;
        private String img;
        /**
         * Set from the source, not computed from day or date, so it can disagree with them.
         */
        private boolean today;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getSignGiftId() {
            return signGiftId;
        }

        public void setSignGiftId(int signGiftId) {
            this.signGiftId = signGiftId;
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

        public boolean isToday() {
            return today;
        }

        public void setToday(boolean today) {
            this.today = today;
        }
    }
}

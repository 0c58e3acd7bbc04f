/*
 * Holds the calendar as one list and adds two read-only helpers: findTodayBeanPosition scans the
 * list for the entry flagged today, and canSignToday builds on it to test that entry's status.
 * Neither helper changes the list, so both can be called any number of times.
 */
package com.mirovia.chat.expose.model;

import java.io.Serializable;
import java.util.List;

/**
 * Sign-in calendar (v4): one entry per day of the two-week cycle, each with its status and reward.
 */
public class SignDataV4Bean implements Serializable {

    private List<DayDataBean> dayData;

    public List<DayDataBean> getDayData() {
        return dayData;
    }

    public void setDayData(List<DayDataBean> dayData) {
        this.dayData = dayData;
    }

    /**
     * Position of today's entry in {@link #getDayData()}, or -1 when there is none.
     */
    public int findTodayBeanPosition() {
        // A null list means there is no calendar, so there is no today entry.
        if (dayData == null) {
            return -1;
        }
        // Linear scan from index 0 where the first entry flagged today wins, so a second flagged
        // entry is never found. Example: flags false, false, true, false return 2.
        for (int i = 0; i < dayData.size(); i++) {
            if (dayData.get(i).isToday()) {
                return i;
            }
        }
        // Reached for an empty list or when no entry is flagged.
        return -1;
    }

    /**
     * True when today has an entry that is not signed yet (status other than 1).
     */
    public boolean canSignToday() {
        int position = findTodayBeanPosition();
        // The order of the && matters: get runs only when position is 0 or more, which also proves
        // dayData is not null. Example: a today status of 0 gives true, 1 gives false, and no
        // today entry gives false.
        return position >= 0 && dayData.get(position).getStatus() != 1;
    }

    /**
     * One day of the calendar: its label, whether it is today, its status (1 = signed, 0/4 = missed and may be signed later, 2 = to come) and its reward.
     */
    public static class DayDataBean implements Serializable {

        private String day;
        private boolean today;
        private int status;
        private Reward reward;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public boolean isToday() {
            return today;
        }

        public void setToday(boolean today) {
            this.today = today;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Reward getReward() {
            return reward;
        }

        public void setReward(Reward reward) {
            this.reward = reward;
        }
    }

    /**
     * Reward of a day: its title and icon.
     */
    public static class Reward implements Serializable {

        private String title;
        private String img;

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

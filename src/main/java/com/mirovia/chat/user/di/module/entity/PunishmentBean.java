/*
 * Pairs a count with the notice list. Nothing ties the two together, so count may differ from
 * list.size().
 */
package com.mirovia.chat.user.di.module.entity;

import java.util.List;

/**
 * The public punishment notices scrolled on the Mine tab (/punishment/list).
 */
public class PunishmentBean {
    /**
     * Stored apart from list and never checked against it.
     */
    private int count;
    /**
     * Stays null, not empty, when the response has no notices.
     */
    private List<DataBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataBean> getList() {
        return list;
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }

    /**
     * One notice; only its rolling text is shown.
     */
    public static class DataBean {
        private String id;
        private String rollingText;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRollingText() {
            return rollingText;
        }

        public void setRollingText(String rollingText) {
            this.rollingText = rollingText;
        }
    }
}

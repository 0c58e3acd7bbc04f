/*
 * A holder for one page of visits; the list is stored as given and can be null.
 */
package com.mirovia.chat.message.mvp.model.entity;

import java.util.List;

/**
 * A page of "who looked at me" ("/user/read-log"): the visitors and whether the user is a VIP
 * (only VIPs see them unblurred).
 */
public class VisitorData {

    private List<VisitorBean> list;
    /**
     * The VIP flag is an int rather than a boolean, so the caller decides which values count as
     * VIP.
     */
    private int isVip;

    public List<VisitorBean> getList() {
        return list;
    }

    public void setList(List<VisitorBean> list) {
        this.list = list;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    /**
     * One visit: the visitor and when they came.
     */
    public static class VisitorBean {
        /**
         * VisitorBean has only getters; nothing in the class sets its fields, and the creation
         * time is kept as text.
         */
        private String user_id;
        private String nickname;
        private String avatar;
        private int sex;
        private String created_at;

        public String getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getSex() {
            return sex;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}

/*
 * Pairs one page of rows with page-level flags; since the flags arrive with every page, the latest
 * page holds their newest values. Rows are a nested mutable class filled one field at a time. That
 * is what lets a footer row carry only type and tips and leave every other field at its default.
 */
package com.mirovia.chat.user.di.module.entity;

import com.mirovia.chat.expose.model.Adornment;

import java.util.List;

/**
 * One page of profile visitors (/user/read-log): the rows, the viewer's VIP flag, the unread counts of
 * home-page and trend visits, and whether the viewer's profile is complete.
 */
public class VisitorData {
    /**
     * Stays null, not empty, when the page has no rows.
     */
    private List<VisitorBean> list;
    /** 1 when the viewer is a VIP and may see every visitor. */
    private int isVip;
    /**
     * Unread home-page visits under the response's snake_case name; reads 0 when absent.
     */
    private int unread_ask_home;
    /**
     * Unread trend visits, likewise 0 when absent.
     */
    private int unread_ask_feed;
    /** 1 when the viewer's profile is complete. */
    private int isCompleteData;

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

    public int getUnread_ask_home() {
        return unread_ask_home;
    }

    public void setUnread_ask_home(int unread_ask_home) {
        this.unread_ask_home = unread_ask_home;
    }

    public int getUnread_ask_feed() {
        return unread_ask_feed;
    }

    public void setUnread_ask_feed(int unread_ask_feed) {
        this.unread_ask_feed = unread_ask_feed;
    }

    public int getIsCompleteData() {
        return isCompleteData;
    }

    public void setIsCompleteData(int isCompleteData) {
        this.isCompleteData = isCompleteData;
    }

    /**
     * A visitor row. Rows of type 2 are a tips footer made by the app, with only the tips text.
     */
    public static class VisitorBean {
        private String id;
        private String avatar;
        private String nickname;
        private int sex;
        /**
         * An int that reads 0 when the row omits it, as do sex and the int flags below.
         */
        private int old;
        private String city;
        /**
         * An int status code that this class stores without interpreting.
         */
        private int real_verify_status;
        /**
         * Per-row VIP flag, separate from the page-level isVip that describes the viewer.
         */
        private int is_vip;
        /** Wealth level shown as LV badge. */
        private int tuhaov;
        /** Distance in km. */
        private double distance;
        /** 1 when the row is blurred for a non-VIP viewer. */
        private int need_vague;
        /**
         * Raw text; rows are neither parsed nor sorted by it here.
         */
        private String created_at;
        /**
         * Stored by reference and may be null; the setter shares the caller's object.
         */
        private Adornment adornment;
        /** True once the viewer has sent a heartbeat to this user. */
        private boolean clip;
        /**
         * An unset type reads 0, not 2, so a server row that omits the key is never taken for the
         * footer.
         */
        private int type;
        /**
         * Null on ordinary rows; on the footer row it and type are the only fields set.
         */
        private String tips;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getOld() {
            return old;
        }

        public void setOld(int old) {
            this.old = old;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getReal_verify_status() {
            return real_verify_status;
        }

        public void setReal_verify_status(int real_verify_status) {
            this.real_verify_status = real_verify_status;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public int getTuhaov() {
            return tuhaov;
        }

        public void setTuhaov(int tuhaov) {
            this.tuhaov = tuhaov;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public int getNeed_vague() {
            return need_vague;
        }

        public void setNeed_vague(int need_vague) {
            this.need_vague = need_vague;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public Adornment getAdornment() {
            return adornment;
        }

        public void setAdornment(Adornment adornment) {
            this.adornment = adornment;
        }

        public boolean isClip() {
            return clip;
        }

        public void setClip(boolean clip) {
            this.clip = clip;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}

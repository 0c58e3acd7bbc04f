/*
 * Bundles three parts: a list of Great entries in logs, a separate firstLike entry, and one Gift.
 * All of them are plain holders with getters and setters and no logic. Nothing here builds, sorts
 * or checks the list, and nothing links firstLike to any element of logs.
 */
package com.mirovia.chat.trend.mvp.model.entity;

import java.util.List;

public class GreatListBean {


    /**
     * Kept apart from logs. Nothing here checks whether the same entry also appears in the list.
     */
    private Great firstLike;

    private Gift gift;

    /**
     * Stays null when its key is missing, so callers must check it before iterating.
     */
    private List<Great> logs;

    public List<Great> getLogs() {
        return logs;
    }

    public void setLogs(List<Great> logs) {
        this.logs = logs;
    }


    public Great getFirstLike() {
        return firstLike;
    }

    public void setFirstLike(Great firstLike) {
        this.firstLike = firstLike;
    }

    public Gift getGift() {
        return gift;
    }

    public void setGift(Gift gift) {
        this.gift = gift;
    }

    /**
     * Holds price as a String, so any arithmetic needs a parse by the caller, which fails on empty
     * or non-numeric text.
     */
    public static class Gift{
        private String price,id,img,svgaUrl;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getSvgaUrl() {
            return svgaUrl;
        }

        public void setSvgaUrl(String svgaUrl) {
            this.svgaUrl = svgaUrl;
        }
    }

    /**
     * One entry with its user, counts and timestamps, plus two local flags that are not tied to
     * any other field.
     */
    public static class Great {

        private int id;
        private int feed_id;
        private int type;
        /**
         * Only user_id is long; id and feed_id are int, so values beyond the int range fit only
         * here.
         */
        private long user_id;

        private int num;
        /**
         * Both timestamps are kept as raw strings with no parsing or format check.
         */
        private String created_at;
        private String updated_at;
        private String nickname;
        private String avatar;
        /**
         * sex is an int here but a String in CommentBean, so the two need converting before they
         * can be compared.
         */
        private int sex;
        private int old;
        private int isRealVerify;

        /**
         * Both flags default to false, and nothing in this class sets them from firstLike or from
         * each other.
         */
        private boolean firstGreat;
        private boolean listTop;

        public void setId( int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }
        public void setFeed_id(int feed_id) {
            this.feed_id = feed_id;
        }
        public int getFeed_id() {
            return feed_id;
        }
        public void setType( int type) {
            this.type = type;
        }
        public int getType() {
            return type;
        }
        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }
        public long getUser_id() {
            return user_id;
        }
        public void setNum( int num) {
            this.num = num;
        }
        public int getNum() {
            return num;
        }
        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
        public String getCreated_at() {
            return created_at;
        }
        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
        public String getUpdated_at() {
            return updated_at;
        }
        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
        public String getNickname() {
            return nickname;
        }
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
        public String getAvatar() {
            return avatar;
        }
        public void setSex( int sex) {
            this.sex = sex;
        }
        public int getSex() {
            return sex;
        }
        public void setOld( int old) {
            this.old = old;
        }
        public int getOld() {
            return old;
        }
        public void setIsRealVerify( int isRealVerify) {
            this.isRealVerify = isRealVerify;
        }
        public int getIsRealVerify() {
            return isRealVerify;
        }

        public boolean isFirstGreat() {
            return firstGreat;
        }

        public void setFirstGreat(boolean firstGreat) {
            this.firstGreat = firstGreat;
        }

        public boolean isListTop() {
            return listTop;
        }

        public void setListTop(boolean listTop) {
            this.listTop = listTop;
        }
    }
}

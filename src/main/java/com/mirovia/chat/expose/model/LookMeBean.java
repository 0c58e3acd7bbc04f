/*
 * Models a payload with a new-visitor record, a chat VIP info block and a time value, which Gson
 * maps from JSON through the @SerializedName keys. NewVisitorDTO and ChatVipInfoDTO are static
 * nested holders, so Gson can build them without an outer instance, and all three types are
 * Serializable so the whole tree can pass through Java serialization.
 */
package com.mirovia.chat.expose.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LookMeBean implements Serializable {

    @SerializedName("newVisitor")
    private NewVisitorDTO newVisitor;
    @SerializedName("chatVipInfo")
    private ChatVipInfoDTO chatVipInfo;

    /**
     * A boxed Integer, so it is null rather than 0 when the JSON omits the key, and callers that
     * unbox it must check for null first.
     */
    @SerializedName("time")
    private Integer time;

    public NewVisitorDTO getNewVisitor() {
        return newVisitor;
    }

    public void setNewVisitor(NewVisitorDTO newVisitor) {
        this.newVisitor = newVisitor;
    }

    public ChatVipInfoDTO getChatVipInfo() {
        return chatVipInfo;
    }

    public void setChatVipInfo(ChatVipInfoDTO chatVipInfo) {
        this.chatVipInfo = chatVipInfo;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public static class NewVisitorDTO implements Serializable{

        @SerializedName("read_user_avatar")
        private String readUserAvatar;
        /**
         * Also a boxed Integer that stays null when the key is missing; this class does not check
         * its values.
         */
        @SerializedName("read_user_need_vague")
        private Integer readUserNeedVague;

        @SerializedName("visitor_nickname")
        private String visitorNickname;
        /**
         * The JSON keys are spelled vistior_old and vistior_city, unlike visitor_nickname, and the
         * annotation value rather than the field name decides the match, so those key strings must
         * stay exactly as written.
         */
        @SerializedName("vistior_old")
        private String vistiorOld;
        @SerializedName("vistior_city")
        private String vistiorCity;

        private int unreadNum;

        public int getUnreadNum() {
            return unreadNum;
        }

        public void setUnreadNum(int unreadNum) {
            this.unreadNum = unreadNum;
        }

        public String getReadUserAvatar() {
            return readUserAvatar;
        }

        public void setReadUserAvatar(String readUserAvatar) {
            this.readUserAvatar = readUserAvatar;
        }

        public Integer getReadUserNeedVague() {
            return readUserNeedVague;
        }

        public void setReadUserNeedVague(Integer readUserNeedVague) {
            this.readUserNeedVague = readUserNeedVague;
        }

        public String getVisitorNickname() {
            return visitorNickname;
        }

        public void setVisitorNickname(String visitorNickname) {
            this.visitorNickname = visitorNickname;
        }

        public String getVistiorOld() {
            return vistiorOld;
        }

        public void setVistiorOld(String vistiorOld) {
            this.vistiorOld = vistiorOld;
        }

        public String getVistiorCity() {
            return vistiorCity;
        }

        public void setVistiorCity(String vistiorCity) {
            this.vistiorCity = vistiorCity;
        }
    }

    /**
     * Each annotation value equals its field name, so the keys stay pinned even if a field is
     * renamed.
     */
    public static class ChatVipInfoDTO implements Serializable{

        @SerializedName("leftIcon")
        private String leftIcon;
        @SerializedName("rightIcon")
        private String rightIcon;
        @SerializedName("title")
        private String title;
        @SerializedName("content")
        private String content;

        public String getLeftIcon() {
            return leftIcon;
        }

        public void setLeftIcon(String leftIcon) {
            this.leftIcon = leftIcon;
        }

        public String getRightIcon() {
            return rightIcon;
        }

        public void setRightIcon(String rightIcon) {
            this.rightIcon = rightIcon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}

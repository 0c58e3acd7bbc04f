/*
 * One page of room entries: the page number, a type code and the RoomVO list. Nothing in either
 * class sets fields, so a missing roomList stays null and callers must check before iterating.
 */
package com.mirovia.live.mvp.model.entity;

import java.util.List;

public class PushRoom {

    private int page;
    private int type;
    private List<RoomVO> roomList;

    public int getPage() {
        return page;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the held list as is, so it may be null or empty.
     */
    public List<RoomVO> getRoomList() {
        return roomList;
    }

    /**
     * One room entry carrying both userId and ownerId, which are separate fields with no link
     * enforced; intimacyScore and closeTime are kept as Strings.
     */
    public static class RoomVO {

        private String intimacyScore;
        private boolean isPart2;
        private String userId;
        private String ownerId;
        private String avatar;
        private String nickname;
        private String roomId;
        private String theme;
        private String content;
        private String statusDesc;
        private String closeTime;

        public String getIntimacyScore() {
            return intimacyScore;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public String getContent() {
            return content;
        }

        public String getUserId() {
            return userId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getTheme() {
            return theme;
        }

        public String getOwnerId() {
            return ownerId;
        }

        public boolean isPart2() {
            return isPart2;
        }
    }
}

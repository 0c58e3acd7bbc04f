/*
 * Keeps four public lists of user ids and answers membership questions over them. The lists are a
 * first and second rich list and a first and second beautiful list. isCanForbidden checks both
 * users against all four lists, while isBestBeautiful and isBestRich look only at the first list
 * of their kind. Any list left null counts as not containing the id.
 */
package com.mirovia.chat.message.mvp.model.entity.chatroom;

import java.util.List;

public class ChatRoomManagerBean {

    public List<String> roomRichFirst;
    public List<String> roomRichSecond;
    public List<String> roomBeautifulFirst;
    public List<String> roomBeautifulSecond;

    public List<String> getRoomRichFirst() {
        return roomRichFirst;
    }

    public void setRoomRichFirst(List<String> roomRichFirst) {
        this.roomRichFirst = roomRichFirst;
    }

    public List<String> getRoomRichSecond() {
        return roomRichSecond;
    }

    public void setRoomRichSecond(List<String> roomRichSecond) {
        this.roomRichSecond = roomRichSecond;
    }

    public List<String> getRoomBeautifulFirst() {
        return roomBeautifulFirst;
    }

    public void setRoomBeautifulFirst(List<String> roomBeautifulFirst) {
        this.roomBeautifulFirst = roomBeautifulFirst;
    }

    public List<String> getRoomBeautifulSecond() {
        return roomBeautifulSecond;
    }

    public void setRoomBeautifulSecond(List<String> roomBeautifulSecond) {
        this.roomBeautifulSecond = roomBeautifulSecond;
    }

    /**
     * Returns true only when selfId is in at least one of the four lists and toUserId is in none.
     * For example, self in roomRichSecond and a target in no list gives true. A target in
     * roomBeautifulFirst gives false whatever self holds. Each else-if chain stops at the first
     * list that matches.
     */
    public boolean isCanForbidden(String selfId, String toUserId) {
        boolean isSelfInRoom = false;
        if (roomRichFirst != null && roomRichFirst.contains(selfId)) {
            isSelfInRoom = true;
        } else if (roomBeautifulFirst != null && roomBeautifulFirst.contains(selfId)) {
            isSelfInRoom = true;
        } else if (roomRichSecond != null && roomRichSecond.contains(selfId)) {
            isSelfInRoom = true;
        } else if (roomBeautifulSecond != null && roomBeautifulSecond.contains(selfId)) {
            isSelfInRoom = true;
        }

        boolean isToUserInRoom = false;
        if (roomRichFirst != null && roomRichFirst.contains(toUserId)) {
            isToUserInRoom = true;
        } else if (roomBeautifulFirst != null && roomBeautifulFirst.contains(toUserId)) {
            isToUserInRoom = true;
        } else if (roomRichSecond != null && roomRichSecond.contains(toUserId)) {
            isToUserInRoom = true;
        } else if (roomBeautifulSecond != null && roomBeautifulSecond.contains(toUserId)) {
            isToUserInRoom = true;
        }

        if (!isSelfInRoom || isToUserInRoom) {
            return false;
        }

        return true;
    }

    /**
     * True only when userId is in roomBeautifulFirst. roomBeautifulSecond is not consulted.
     */
    public boolean isBestBeautiful(String userId) {
        if (roomBeautifulFirst != null && roomBeautifulFirst.size() > 0 && roomBeautifulFirst.contains(userId)) {
            return true;
        }

        return false;
    }

    public boolean isBestRich(String userId) {
        if (roomRichFirst != null && roomRichFirst.size() > 0 && roomRichFirst.contains(userId)) {
            return true;
        }

        return false;
    }
}

/*
 * Groups a packet's id and note with the list of receiving users; the bean only stores values and
 * has no logic.
 */
package com.mirovia.chat.expose.model;

import java.io.Serializable;
import java.util.List;

/**
 * Details of an opened red packet: its note and the users who received a share.
 */
public class RedPacketDetailBean implements Serializable {

    private String id;
    private String note;
    /**
     * The getter hands back this same list, not a copy, so edits made through it change the bean;
     * it is null until set.
     */
    private List<UserEntity> userList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<UserEntity> getUserList() {
        return userList;
    }

    public void setUserList(List<UserEntity> userList) {
        this.userList = userList;
    }
}

/*
 * Adds room counts and a newMsg string to what ChatGroupBaseBean holds. Each field has a plain
 * getter and setter with no checks.
 */
package com.mirovia.chat.group.mvp.model.entity.ranking;

import com.mirovia.chat.expose.model.group.ChatGroupBaseBean;

public class ChatRoomBean extends ChatGroupBaseBean {

    /**
     * MemberNum : int
     * OnlineMemberNum : int
     * MaxMemberNum : int
     * newMsg : string
     * onlineNums : int
     */

    private int MemberNum;
    /**
     * These int counts stay 0 when the JSON omits them, so a 0 does not show whether a value was
     * sent. Nothing here ties OnlineMemberNum to MaxMemberNum, so the online count can exceed the
     * maximum.
     */
    private int OnlineMemberNum;
    private int MaxMemberNum;
    private String newMsg;
    /**
     * Separate from OnlineMemberNum: nothing here keeps the two in step, and each is read from its
     * own key.
     */
    private int onlineNums;


    public int getMemberNum() {
        return MemberNum;
    }

    public void setMemberNum(int MemberNum) {
        this.MemberNum = MemberNum;
    }

    public int getOnlineMemberNum() {
        return OnlineMemberNum;
    }

    public void setOnlineMemberNum(int OnlineMemberNum) {
        this.OnlineMemberNum = OnlineMemberNum;
    }

    public int getMaxMemberNum() {
        return MaxMemberNum;
    }

    public void setMaxMemberNum(int MaxMemberNum) {
        this.MaxMemberNum = MaxMemberNum;
    }

    public String getNewMsg() {
        return newMsg;
    }

    public void setNewMsg(String newMsg) {
        this.newMsg = newMsg;
    }

    public int getOnlineNums() {
        return onlineNums;
    }

    public void setOnlineNums(int onlineNums) {
        this.onlineNums = onlineNums;
    }
}

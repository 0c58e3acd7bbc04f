/*
 * Result of a chat-up attempt toward one recipient, carrying the recipient's ID, name, avatar,
 * position and a status code.
 */
package com.mirovia.chat.expose.model;

public class ClipChatUpResultBean {

    /**
     * Only status 1 counts as success in isSuccess; statuses 2 and 3 both return false there.
     */
    public static final int RESULT_STATUS_SUCCESS = 1;// 成功
    public static final int RESULT_STATUS_SHOW_SEND_GIFT = 2;// 可选礼物弹窗
    public static final int RESULT_STATUS_COMPLETE_INFO = 3;// 展示完善信息和可选礼物弹窗


    public String errorMessage;
    public String toUserId; // 接收人ID
    public String nickName; // 接收人名称
    public String avatar;  // 接收人头像
    public int resultStatus; // 回调结果
    public int position; // 接收人在俱乐部所在位置

    public boolean isSuccess() {
        return resultStatus == RESULT_STATUS_SUCCESS;
    }

    public ClipChatUpResultBean(String toUserId, String nickName, String avatar, int resultStatus, int position) {
        this.toUserId = toUserId;
        this.nickName = nickName;
        this.avatar = avatar;
        this.resultStatus = resultStatus;
        this.position = position;
    }

    /**
     * The constructor does not set errorMessage, so it stays null unless set here.
     */
    public void setErrorMessage(String msg) {
        this.errorMessage = msg;
    }
}

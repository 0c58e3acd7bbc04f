/*
 * Callback told the new total unread count whenever it changes.
 */
package com.tencent.qcloud.tim.uikit.modules.v2conversation.interfaces;

public interface TotalUnreadMessageCountListener {
    // 未读消息总数发生变化
    void onTotalUnreadMessageCountChanged(long totalUnreadCount);
}

/*
 * Declares the contract for a live-room chat screen: default setup, message loading, sending a
 * message and leaving the chat, plus getters for the title bar, input, message list and mic-seat
 * sub-layouts and a getter and setter for the group info it shows.
 */
package com.mirovia.uikit.chat.interfaces;

import com.mirovia.uikit.chat.layout.LiveTitleBarLayout;
import com.mirovia.uikit.chat.layout.input.LiveInputLayout;
import com.mirovia.uikit.chat.layout.message.LiveMessageLayout;
import com.mirovia.uikit.chat.layout.seat.MikeSeatLayout;
import com.tencent.qcloud.tim.uikit.modules.group.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface ILiveChatLayout {
    //初始化默认view，群信息与标题
    void initDefault();

    //加载会话数据
    void loadMessages();

    LiveMessageLayout getMessageLayout();

    GroupInfo getGroupInfo();

    LiveTitleBarLayout getTitleBarLayout();

    LiveInputLayout getInputLayout();

    void sendMessage(MessageInfo messageInfo);

    void exitChat();

    MikeSeatLayout getMikeSeatLayout();

    void setGroupInfo(GroupInfo groupInfo);
}

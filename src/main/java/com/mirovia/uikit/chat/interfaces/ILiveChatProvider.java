/*
 * Declares a message data source tied to a LiveMessageListAdapter, where messages are added,
 * updated or deleted in batches, each call returns a boolean, and the backing list is exposed
 * through getDataSource.
 */
package com.mirovia.uikit.chat.interfaces;

import com.mirovia.uikit.chat.layout.message.LiveMessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

public interface ILiveChatProvider {

    void setAdapter(LiveMessageListAdapter adapter);

    boolean addMessageList(List<MessageInfo> list,boolean isHead);

    boolean updateMessageList(List<MessageInfo> updateMessages);

    boolean deleteMessageList(List<MessageInfo> deleteMessages);

    List<MessageInfo> getDataSource();
}

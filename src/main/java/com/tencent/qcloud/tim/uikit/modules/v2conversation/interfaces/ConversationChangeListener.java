/*
 * Callback that receives the full current conversation list each time that list changes.
 */
package com.tencent.qcloud.tim.uikit.modules.v2conversation.interfaces;

import com.tencent.qcloud.tim.uikit.modules.v2conversation.V2ConversationInfo;

import java.util.List;

public interface ConversationChangeListener {
    // 会话列表发生变化，返回当前总会话列表数据
    void onConversationChanged(List<V2ConversationInfo> dataSource);
}

/*
 * Callback interface that receives a chat message together with whether sending it succeeded.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.interfaces;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface ChatLayoutCallBack {
    void onSendMessage(MessageInfo msg, boolean isSendSuccess);
}

/*
 * Decides whether an incoming one-to-one message raises an in-app notice. For clap or chat-up
 * messages, it also clears the matching stored flag for the current user and the sender.
 */
package com.mirovia.chat.message.app;

import android.text.TextUtils;

import com.mirovia.chat.commonsdk.db.dao.UserChatUpDao;
import com.mirovia.chat.commonsdk.db.dao.UserClipDao;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.tuikit.helper.MessageNoticeHelper;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationUtils;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.List;

public class MessageFilterUtils {

    public static void filterMessage(V2TIMMessage v2TIMMessage){
        //过滤掉自己的消息，群聊,官方小助手消息
        if(v2TIMMessage.isSelf() || !TextUtils.isEmpty(v2TIMMessage.getGroupID()) || ConversationUtils.isOfficial(v2TIMMessage.getUserID())) return;
        // Only the last MessageInfo from the conversion is examined.
        List<MessageInfo> messageInfoList = MessageInfoUtil.TIMMessage2MessageInfo(v2TIMMessage);
        if (messageInfoList != null && messageInfoList.size() > 0) {
            MessageInfo lastMessageInfo = messageInfoList.get(messageInfoList.size() - 1);
            // && binds tighter than ||, so a notice message always passes. A message with a
            // non-empty extra passes only when ConversationUtils.isSecret is false for its sender.
            if ((lastMessageInfo != null && lastMessageInfo.isNoticeMsg()
                    || (lastMessageInfo != null && (lastMessageInfo.getExtra() != null)
                    && !TextUtils.isEmpty(lastMessageInfo.getExtra().toString())) && !ConversationUtils.isSecret(lastMessageInfo.getFromUser()))) {
                MessageNoticeHelper.getInstance().onRecNewMsg(lastMessageInfo, v2TIMMessage);
                // The clap check runs first, so a message that is both hand and chat-up clears
                // only the clap flag.
                if(lastMessageInfo.isHand()) UserClipDao.getInstance().setClap(LoginUserService.getInstance().getId(), lastMessageInfo.getFromUser(), false);
                else if(lastMessageInfo.isChatUp()) UserChatUpDao.getInstance().setChatUp(LoginUserService.getInstance().getId(), lastMessageInfo.getFromUser(), false);
            }
        }
    }

}

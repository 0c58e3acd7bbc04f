/*
 * Handles one chat's messages at a time through the IM SDK. setCurrentChatInfo opens a chat with a
 * fresh ChatProvider; loadChatMessage adds older pages at the front; onRecvNewMessage routes live
 * messages that belong to the open chat to the end; sendMessage lists a message as sending and
 * updates its row when the SDK answers. Every entry point and every async callback first checks
 * safetyCall, so after destroyChat late results change nothing. Subclasses implement
 * getCurrentChatInfo and isGroup, and hook into receiving, listing and assembling messages.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationUtils;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.MessageRevokedManager;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads, sends, receives, revokes and deletes the messages of the open chat through the IM SDK,
 * keeping them in a ChatProvider that the chat's message list shows. The one-to-one and group
 * managers add their own handling of custom messages.
 */
public abstract class ChatManagerKit extends V2TIMAdvancedMsgListener implements MessageRevokedManager.MessageRevokeHandler {

    private static final String TAG = "ChatManagerKit";

    /**
     * Page size for history requests; a page shorter than this means there is no more history.
     */
    protected static final int MSG_PAGE_COUNT = 20;

    protected ChatProvider mCurrentProvider;
    /**
     * True until a short page arrives; reset to true for each chat.
     */
    protected boolean mIsMore;
    /**
     * Allows only one history request at a time per chat.
     */
    private boolean mIsLoading;
    /**
     * Makes sure this object is added as a message listener only once, even if init runs again.
     */
    private boolean mListenerAdded;

    protected void init() {
        // Starts from a closed chat, so no IM event touches a list before setCurrentChatInfo.
        destroyChat();
        if (!mListenerAdded) {
            V2TIMManager.getMessageManager().addAdvancedMsgListener(this);
            mListenerAdded = true;
        }
        MessageRevokedManager.getInstance().addHandler(this);
    }

    public abstract ChatInfo getCurrentChatInfo();

    protected abstract boolean isGroup();

    /**
     * Opens a chat: a fresh, empty message list.
     */
    public void setCurrentChatInfo(ChatInfo info) {
        if (info == null) {
            return;
        }
        // A new provider for every open; async callbacks compare it with the provider they
        // captured to drop results that belong to an earlier chat.
        mCurrentProvider = new ChatProvider();
        mIsMore = true;
        mIsLoading = false;
    }

    public ChatProvider getChatProvider() {
        return mCurrentProvider;
    }

    /**
     * Closes the chat; later IM events are ignored until setCurrentChatInfo.
     */
    public void destroyChat() {
        mCurrentProvider = null;
        mIsMore = true;
        mIsLoading = false;
    }

    public void exitChat() {
        destroyChat();
    }

    /**
     * True only while a chat is open with a provider and a non-empty ID; destroyChat makes it
     * false.
     */
    public boolean safetyCall() {
        return mCurrentProvider != null && getCurrentChatInfo() != null
                && !TextUtils.isEmpty(getCurrentChatInfo().getId());
    }

    /**
     * Loads one page of history older than lastMessage (null: the newest page) and puts it on
     * top of the list; the callback gets the provider, or null when there is no more.
     */
    public void loadChatMessage(MessageInfo lastMessage, final IUIKitCallBack callBack) {
        if (!safetyCall()) {
            TUIKitLog.w(TAG, "loadChatMessage unSafetyCall");
            return;
        }
        // A second request while one is running is dropped without calling back.
        if (mIsLoading) {
            return;
        }
        if (!mIsMore) {
            // With no more history, null is handed to addMessageInfo and success is reported with
            // null data, without asking the SDK.
            mCurrentProvider.addMessageInfo(null);
            if (callBack != null) {
                callBack.onSuccess(null);
            }
            return;
        }
        mIsLoading = true;
        final ChatInfo chatInfo = getCurrentChatInfo();
        // Captured so the callbacks can tell whether the chat changed while the request was
        // pending.
        final ChatProvider provider = mCurrentProvider;
        // A null anchor makes the SDK return the newest page.
        V2TIMMessage lastTIMMsg = lastMessage == null ? null : lastMessage.getTimMessage();
        V2TIMValueCallback<List<V2TIMMessage>> valueCallback = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                // A result for an earlier chat is ignored; the new chat's loading flag was already
                // reset by setCurrentChatInfo.
                if (provider != mCurrentProvider) {
                    return;
                }
                processHistoryMsgs(v2TIMMessages, chatInfo, callBack);
            }

            @Override
            public void onError(int code, String desc) {
                // The flag is cleared only when the failure belongs to the chat still open.
                if (provider == mCurrentProvider) {
                    mIsLoading = false;
                }
                TUIKitLog.e(TAG, "loadChatMessage failed, code = " + code + ", desc = " + desc);
                if (callBack != null) {
                    callBack.onError(TAG, code, desc);
                }
            }
        };
        if (chatInfo.getType() == V2TIMConversation.V2TIM_C2C) {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), MSG_PAGE_COUNT, lastTIMMsg, valueCallback);
        } else {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), MSG_PAGE_COUNT, lastTIMMsg, valueCallback);
        }
    }

    private void processHistoryMsgs(List<V2TIMMessage> v2TIMMessages, ChatInfo chatInfo, IUIKitCallBack callBack) {
        mIsLoading = false;
        if (!safetyCall()) {
            return;
        }
        // Example: 20 requested, 13 returned, so mIsMore becomes false and later loads stop at
        // once. Exactly 20 returned means another request is made next time, which may come back
        // empty.
        if (v2TIMMessages.size() < MSG_PAGE_COUNT) {
            mIsMore = false;
        }
        // The SDK gives newest first; the list shows oldest first.
        ArrayList<V2TIMMessage> list = new ArrayList<>(v2TIMMessages);
        Collections.reverse(list);
        List<MessageInfo> msgInfos = MessageInfoUtil.TIMMessages2MessageInfos(list, isGroup());
        // true puts the page at the front of the list, before the messages already shown.
        mCurrentProvider.addMessageList(msgInfos, true);
        for (V2TIMMessage msg : list) {
            // Only unread custom messages from others reach the hook, each with the last
            // MessageInfo converted from that message.
            if (!msg.isSelf() && !msg.isRead() && msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                List<MessageInfo> infos = MessageInfoUtil.TIMMessage2MessageInfo(msg);
                if (!infos.isEmpty()) {
                    handleUnreadHistoryCustomMsg(infos.get(infos.size() - 1), msg);
                }
            }
        }
        // Every listed message is marked read locally and passed to onPerfectMessage after the
        // whole page is in the list.
        for (MessageInfo info : msgInfos) {
            info.setRead(true);
            onPerfectMessage(info);
        }
        if (callBack != null) {
            callBack.onSuccess(mCurrentProvider);
        }
        // The whole conversation is marked read after the caller has been told of the success.
        markRead(chatInfo);
    }

    private void markRead(ChatInfo chatInfo) {
        V2TIMCallback callback = new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "mark read failed, code = " + code + ", desc = " + desc);
            }
        };
        // The chat type picks the one-to-one or the group read API.
        if (chatInfo.getType() == V2TIMConversation.V2TIM_C2C) {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), callback);
        } else {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), callback);
        }
    }

    /**
     * A custom message of the history that arrived while the chat was closed (hook).
     */
    protected void handleUnreadHistoryCustomMsg(MessageInfo lastMessageInfo, V2TIMMessage msg) {
    }

    /**
     * A message was added to the list (hook).
     */
    protected void onPerfectMessage(MessageInfo messageInfo) {
    }

    /**
     * Every new message for the open chat, before it is listed (hook).
     */
    protected void onReceiveMessage(V2TIMMessage msg) {
    }

    /**
     * A new custom message for the open chat, after it is listed (hook).
     */
    protected void onReceiveCustomMessage(MessageInfo messageInfo, V2TIMMessage timMessage) {
    }

    /**
     * Runs the custom-message handling (animations) of a message built locally.
     */
    public void handleCustomMsg(MessageInfo messageInfo) {
        if (!safetyCall() || messageInfo == null || messageInfo.getTimMessage() == null) {
            return;
        }
        onReceiveCustomMessage(messageInfo, messageInfo.getTimMessage());
    }

    @Override
    public void onRecvNewMessage(V2TIMMessage msg) {
        // Typing indicators and ignored dialing signals are custom messages that are never listed
        // or passed to the hooks.
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && msg.getCustomElem() != null) {
            if (MessageInfoUtil.isTyping(msg.getCustomElem().getData())) {
                return;
            }
            if (MessageInfoUtil.isOnlineIgnoredDialing(msg.getCustomElem().getData())) {
                return;
            }
        }
        addMessage(msg);
    }

    /**
     * An edited message (hook: the one-to-one manager updates its row).
     */
    @Override
    public void onRecvMessageModified(V2TIMMessage msg) {
    }

    /**
     * Lists a new message when it belongs to the open chat, and marks the chat read.
     */
    protected void addMessage(V2TIMMessage msg) {
        if (!safetyCall()) {
            return;
        }
        ChatInfo chatInfo = getCurrentChatInfo();
        // A group ID must match the open group chat, otherwise a user ID must match the open
        // one-to-one peer; messages with neither are dropped.
        if (!TextUtils.isEmpty(msg.getGroupID())) {
            if (chatInfo.getType() == V2TIMConversation.V2TIM_C2C || !chatInfo.getId().equals(msg.getGroupID())) {
                return;
            }
        } else if (!TextUtils.isEmpty(msg.getUserID())) {
            if (chatInfo.getType() == V2TIMConversation.V2TIM_GROUP || !chatInfo.getId().equals(msg.getUserID())) {
                return;
            }
        } else {
            return;
        }
        // The hook may close the chat, so the open state is checked again before listing.
        onReceiveMessage(msg);
        if (!safetyCall()) {
            return;
        }
        List<MessageInfo> infos = MessageInfoUtil.TIMMessage2MessageInfo(msg);
        for (MessageInfo info : infos) {
            info.setRead(true);
        }
        // false adds the messages at the end of the list.
        mCurrentProvider.addMessageList(infos, false);
        for (MessageInfo info : infos) {
            onPerfectMessage(info);
        }
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            // If the conversion gave no rows, a MessageInfo is built just for the custom hook.
            MessageInfo info = infos.isEmpty() ? MessageInfoUtil.createMessageInfo(msg) : infos.get(0);
            if (info != null) {
                onReceiveCustomMessage(info, msg);
            }
        }
        // A hook may have closed the chat in the meantime.
        if (safetyCall()) {
            markRead(chatInfo);
        }
    }

    /**
     * Sends message to the open chat: it is listed at once as sending (unless retry re-lists it)
     * and updated to sent or failed when the IM answers.
     */
    public void sendMessage(final MessageInfo message, boolean retry, final IUIKitCallBack callBack) {
        if (!safetyCall()) {
            TUIKitLog.w(TAG, "sendMessage unSafetyCall");
            return;
        }
        // A message already sending is not sent twice, and null is ignored; neither case calls
        // back.
        if (message == null || message.getStatus() == MessageInfo.MSG_STATUS_SENDING) {
            return;
        }
        message.setSelf(true);
        message.setRead(true);
        // Hook that runs before the push payload is built; the group manager attaches the sender's
        // profile here.
        assembleGroupMessage(message);

        ChatInfo chatInfo = getCurrentChatInfo();
        boolean isGroup = chatInfo.getType() == V2TIMConversation.V2TIM_GROUP;

        OfflineMessageContainerBean containerBean = new OfflineMessageContainerBean();
        OfflineMessageBean entity = new OfflineMessageBean();
        // The text of the message's extra goes into the push payload; a null extra gives an empty
        // string.
        entity.content = message.getExtra() == null ? "" : message.getExtra().toString();
        // In a group the sender field holds the group ID; in a one-to-one chat it holds the
        // message's from user.
        entity.sender = isGroup ? chatInfo.getId() : message.getFromUser();
        entity.chatType = chatInfo.getType();
        entity.nickname = TUIKitConfigs.getConfigs().getGeneralConfig().getUserNickname();
        entity.faceUrl = TUIKitConfigs.getConfigs().getGeneralConfig().getUserFaceUrl();
        containerBean.entity = entity;
        V2TIMOfflinePushInfo pushInfo = new V2TIMOfflinePushInfo();
        // The container is sent as JSON bytes in the push ext, encoded with String.getBytes and
        // the platform default charset.
        pushInfo.setExt(new Gson().toJson(containerBean).getBytes());
        pushInfo.setAndroidOPPOChannelID("com.mirovia.chat");

        V2TIMMessage timMessage = message.getTimMessage();
        // Exactly one of receiver and group ID is non-null, chosen by the chat type. The SDK
        // returns the message ID from this call, and it is set on the message below.
        String msgID = V2TIMManager.getMessageManager().sendMessage(timMessage, isGroup ? null : chatInfo.getId(),
                isGroup ? chatInfo.getId() : null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, pushInfo,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        TUIKitLog.v(TAG, "sendMessage onSuccess: " + v2TIMMessage.getMsgID());
                        if (!safetyCall()) {
                            return;
                        }
                        if (callBack != null) {
                            // The caller hears of success before the row changes; ChatLayout
                            // scrolls to the end here.
                            callBack.onSuccess(mCurrentProvider);
                        }
                        message.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                        // The row shows the send time from the SDK's copy of the message.
                        message.setMsgTime(v2TIMMessage.getTimestamp());
                        mCurrentProvider.updateMessageInfo(message);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        TUIKitLog.v(TAG, "sendMessage fail: " + code + "=" + desc);
                        if (!safetyCall()) {
                            return;
                        }
                        // Error codes that ConversationUtils.isMsgSave accepts for this chat type
                        // count as sent: the row shows as sent and the caller gets onSuccess.
                        if (ConversationUtils.isMsgSave(code, isGroup())) {
                            if (callBack != null) {
                                callBack.onSuccess(mCurrentProvider);
                            }
                            message.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                        } else {
                            if (callBack != null) {
                                callBack.onError(TAG, code, desc);
                            }
                            message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                        }
                        mCurrentProvider.updateMessageInfo(message);
                    }
                });
        // The row is matched by this ID when updateMessageInfo and revokes arrive.
        message.setId(msgID);
        // Only types below 8192, other than 4375, get a sending row here; a message of type 8192
        // or above, or 4375, is sent without one.
        if (message.getMsgType() < 8192 && message.getMsgType() != 4375) {
            message.setStatus(MessageInfo.MSG_STATUS_SENDING);
            // A retry updates the existing row through resendMessageInfo instead of adding a
            // second one.
            if (retry) {
                mCurrentProvider.resendMessageInfo(message);
            } else {
                mCurrentProvider.addMessageInfo(message);
            }
        }
        // A sent custom message runs the same custom hook that received ones get in addMessage, so
        // the sender's screen also plays its effects.
        if (timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            onReceiveCustomMessage(message, timMessage);
        }
    }

    /**
     * Adds what a group message carries before it is sent (hook).
     */
    protected void assembleGroupMessage(MessageInfo message) {
    }

    public void deleteMessage(int position, final MessageInfo messageInfo) {
        if (!safetyCall()) {
            return;
        }
        // Deletes the local copy only; the row is removed on success if the chat is still open.
        V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(messageInfo.getTimMessage(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (safetyCall()) {
                    mCurrentProvider.remove(messageInfo);
                }
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.w(TAG, "deleteMessage code:" + code + "|desc:" + desc);
            }
        });
    }

    public void revokeMessage(int position, final MessageInfo messageInfo) {
        if (!safetyCall()) {
            return;
        }
        V2TIMManager.getMessageManager().revokeMessage(messageInfo.getTimMessage(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (safetyCall()) {
                    // The row is marked revoked by message ID if the chat is still open.
                    mCurrentProvider.updateMessageRevoked(messageInfo.getId());
                }
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.w(TAG, "revokeMessage code:" + code + "|desc:" + desc);
            }
        });
    }

    @Override
    public void handleInvoke(String msgID) {
        // Called by MessageRevokedManager; the provider is asked to mark the given ID revoked
        // whenever a chat is open.
        if (safetyCall()) {
            mCurrentProvider.updateMessageRevoked(msgID);
        }
    }

    /**
     * Stores the local state of message msgID (a red packet or airdrop taken, a voice played).
     */
    public void updateMessageCustomInfo(String msgID, int customInt) {
        if (!safetyCall()) {
            return;
        }
        for (MessageInfo info : mCurrentProvider.getDataSource()) {
            // The value is set on every matching SDK message, then the provider is told so it can
            // update the row.
            if (TextUtils.equals(info.getId(), msgID) && info.getTimMessage() != null) {
                info.getTimMessage().setLocalCustomInt(customInt);
            }
        }
        mCurrentProvider.updateMessageCustomInfo(msgID, customInt);
    }

    /**
     * Redraws every message row.
     */
    public void updateAllMessage() {
        if (safetyCall()) {
            // Only while a chat is open.
            mCurrentProvider.notifyAllChanged();
        }
    }
}

/*
 * Keeps the message list of one open chat in step with the IM SDK. Subclasses supply the current
 * ChatInfo, setCurrentChatInfo creates a fresh LiveChatProvider, loadChatMessage pages history
 * into it, and the SDK listener callbacks (onRecvNewMessage, handleInvoke) append incoming
 * messages or mark revoked ones. sendMessage attaches sender profile data and an offline push
 * payload, sends through the SDK, and updates the provider's entry when the callback reports
 * success or failure. Most entry points first check safetyCall, so once exitChat nulls the
 * provider, list updates are skipped. Gift, airdrop, red packet and expression messages are also
 * routed to an optional MessageNotifyHandler.
 */
package com.mirovia.uikit.chat.base;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.mirovia.chat.commonsdk.db.dao.LiveRoomGiftDao;
import com.mirovia.chat.commonsdk.db.entity.LiveRoomGiftEntity;
import com.mirovia.chat.commonsdk.model.LoginUserInfo;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.live.mvp.model.entity.ExpressionInfoBean;
import com.mirovia.uikit.message.V2MessageInfoUtils;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageContainerBean;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationUtils;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.MessageRevokedManager;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgAirdropData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgMakerTopData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgRedPacketData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgUserInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 聊天Manager抽象类，负责管理聊天信息的获取、发送、资源维护等工作
 */
public abstract class V2ChatManagerKit extends V2TIMAdvancedMsgListener implements MessageRevokedManager.MessageRevokeHandler {
    private static final String TAG = "V2ChatManagerKit";

    /**
     * Number of history messages requested per page; processHistoryMsgs may chain several requests
     * when a page converts to no displayable messages.
     */
    protected static final int MSG_PAGE_COUNT = 20;

    /**
     * SDK error code that revokeMessage reports with a fixed toast text instead of the raw code
     * and description.
     */
    protected static final int REVOKE_TIME_OUT = 6223;

    /**
     * Message list of the current chat; null between exitChat and setCurrentChatInfo, which is
     * what safetyCall tests. Pending history callbacks capture it and compare it with this field
     * to detect that the chat was replaced while they were in flight.
     */
    protected LiveChatProvider mCurrentProvider;

    /**
     * Optional listener for custom message events; every use is guarded by a null check.
     */
    protected MessageNotifyHandler mMessageNotifyHandler;

    /**
     * Oldest message loaded so far, used as the anchor so the next page continues before it; null
     * makes the SDK start from the newest message.
     */
    private V2TIMMessage mLastTIMMsg;
    /**
     * Blocks overlapping history loads; set before a request and cleared when its result is
     * processed or when it fails for the same provider.
     */
    private boolean mIsLoading;
    /**
     * Cleared once a page comes back empty; after that loadChatMessage answers onSuccess(null)
     * without asking the SDK.
     */
    private boolean mIsMore;


    /**
     * Calls exitChat before registering, so the provider stays null and safetyCall stays false
     * until setCurrentChatInfo is called; registers this object for new-message and revoke events.
     */
    protected void init() {
        exitChat();
        V2TIMManager.getMessageManager().addAdvancedMsgListener(this);
        MessageRevokedManager.getInstance().addHandler(this);
    }

    /**
     * Starts a new session: replacing the provider makes callbacks bound to the old one be
     * ignored, paging reopens and the loading flag clears. The argument is only logged; the
     * conversation itself comes from getCurrentChatInfo. mLastTIMMsg is not reset here, so the
     * first load should pass loadMore false, which clears it.
     */
    public void setCurrentChatInfo(ChatInfo chatInfo) {
        TUIKitLog.d(TAG, "setCurrentChatInfo info：" + chatInfo.getId());
        mCurrentProvider = new LiveChatProvider();
        mIsMore = true;
        mIsLoading = false;

    }

    public LiveChatProvider getChatProvider() {
        return mCurrentProvider;
    }

    /**
     * 聊天界面层数据拉取的开始点，分页拉取历史消息
     */
    public void loadChatMessage(boolean loadMore, final IUIKitCallBack callBack) {
        TUIKitLog.d(TAG, "loadChatMessage");
        if (!safetyCall()) {
            TUIKitLog.d(TAG, "loadChatMessage unSafetyCall");
            return;
        }

        // A call made while a request is pending returns without invoking callBack at all.
        if (mIsLoading) {
            return;
        }
        mIsLoading = true;

        // Paging already ended: success is reported with null instead of the provider, and the
        // loading flag is released again.
        if (!mIsMore) {
            callBack.onSuccess(null);
            mIsLoading = false;
            return;
        }

        // A fresh load drops the current list and the anchor so the SDK returns the newest page.
        if (!loadMore) {
            mCurrentProvider.clear();
            mLastTIMMsg = null;
        }

        final ChatInfo chatInfo = getCurrentChatInfo();
        // Captured so the callbacks can tell whether setCurrentChatInfo or exitChat replaced the
        // provider meanwhile; a stale result is then dropped and the loading flag left alone,
        // since it belongs to the new session.
        final LiveChatProvider provider = mCurrentProvider;

        // Only the C2C type uses the one-to-one history call; every other type goes to the group
        // call.
        if (chatInfo.getType() == V2TIMConversation.V2TIM_C2C) {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), MSG_PAGE_COUNT, mLastTIMMsg, new V2TIMValueCallback<List<V2TIMMessage>>() {
                @Override
                public void onError(int code, String desc) {
                    if (provider == mCurrentProvider) {
                        mIsLoading = false;
                    }
                    // The error is forwarded to callBack even when the request is stale.
                    callBack.onError(TAG, code, desc);
                    TUIKitLog.e(TAG, "loadChatMessages getC2CHistoryMessageList failed, code = " + code + ", desc = " + desc);
                }

                @Override
                public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                    TUIKitLog.w(TAG, "loadChatMessages"+v2TIMMessages.size());
                    if (provider != mCurrentProvider) {
                        return;
                    }
                    processHistoryMsgs(v2TIMMessages, chatInfo, callBack);
                }
            });
        } else {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), MSG_PAGE_COUNT, mLastTIMMsg, new V2TIMValueCallback<List<V2TIMMessage>>() {
                @Override
                public void onError(int code, String desc) {
                    if (provider == mCurrentProvider) {
                        mIsLoading = false;
                    }
                    callBack.onError(TAG, code, desc);
                    TUIKitLog.e(TAG, "loadChatMessages getGroupHistoryMessageList failed, code = " + code + ", desc = " + desc);
                }

                @Override
                public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                    TUIKitLog.w(TAG, "loadChatMessages"+v2TIMMessages.size());
                    if (provider != mCurrentProvider) {
                        return;
                    }
                    processHistoryMsgs(v2TIMMessages, chatInfo, callBack);
                }
            });
        }
    }

    /**
     * Consumes one page. After reversing, index 0 is the oldest message and becomes the anchor.
     * Example: a page [m20 … m1] becomes [m1 … m20], mLastTIMMsg is set to m1, and the next
     * loadChatMessage(true, …) asks for the 20 messages before m1.
     */
    private void processHistoryMsgs(List<V2TIMMessage> v2TIMMessages, final ChatInfo chatInfo, IUIKitCallBack callBack) {
        // Cleared before the safety check, so a chat closed in the meantime does not leave loading
        // stuck on.
        mIsLoading = false;
        if (!safetyCall()) {
            TUIKitLog.w(TAG, "processHistoryMsgs unSafetyCall");
            return;
        }

        // Only an empty page ends paging; a short but non-empty page leaves mIsMore true, so one
        // more request is needed to learn that nothing is left.
        if (v2TIMMessages.size() == 0) {
            mIsMore = false;
        }

        ArrayList<V2TIMMessage> list = new ArrayList<>(v2TIMMessages);

        // 先反转消息，最早消息在前，最新消息在后
        Collections.reverse(list);
        if (list.size() > 0) {
            mLastTIMMsg = list.get(0);
        }

        // Conversion can drop messages. When a non-empty page yields none, the next page is
        // requested with the same callBack, so callBack fires once, for the first page with
        // displayable messages or for the empty page that ends paging; mIsLoading was cleared
        // above, so this nested call is not rejected.
        List<MessageInfo> msgs = V2MessageInfoUtils.TIMMessages2MessageInfos(list, isGroup());
        if (msgs.size() == 0
                && v2TIMMessages.size() > 0) { // 过滤后没有消息，继续拉取更多消息
            loadChatMessage(true, callBack);
            return;
        }
        mCurrentProvider.addMessageList(msgs, true);

        for (int i = 0; i < msgs.size(); i++) {
            MessageInfo msg = msgs.get(i);
            if (msg.getStatus() == MessageInfo.MSG_STATUS_SENDING) {
                sendMessage(msg, true, null);
            }
            msg.setRead(true);
        }

        // The provider is handed to callBack before the read report, which only logs its outcome.
        callBack.onSuccess(mCurrentProvider);

        // 上报消息已读
        if (chatInfo.getType() == V2TIMConversation.V2TIM_C2C) {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    TUIKitLog.e(TAG, "processHistoryMsgs setReadMessage failed, code = " + code + ", desc = " + desc);
                }

                @Override
                public void onSuccess() {
                    TUIKitLog.d(TAG, "processHistoryMsgs setReadMessage success");
                }
            });
        } else {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    TUIKitLog.e(TAG, "processHistoryMsgs markGroupMessageAsRead failed, code = " + code + ", desc = " + desc);
                }

                @Override
                public void onSuccess() {
                    TUIKitLog.d(TAG, "processHistoryMsgs markGroupMessageAsRead success");
                }
            });
        }
    }

    /**
     * 收到消息的回调，根据会话ID决定是否添加到当前界面
     */
    @Override
    public void onRecvNewMessage(V2TIMMessage msg) {
        super.onRecvNewMessage(msg);
        TUIKitLog.i(TAG, "onRecvNewMessage msgID:" + msg.getMsgID());

        // Custom messages that MessageInfoUtil flags through isTyping or isOnlineIgnoredDialing
        // are dropped here, so they never reach the list and do not trigger a read report.
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            if (MessageInfoUtil.isTyping(msg.getCustomElem().getData())) {
                return;
            }
            if (MessageInfoUtil.isOnlineIgnoredDialing(msg.getCustomElem().getData())) {
                TUIKitLog.i(TAG, "ignore online invitee message");
                return;
            }
        }
        addMessage(msg);
    }

    /**
     * 将消息添加到当前列表，成功后会回调给ChatLayout
     */
    protected void addMessage(V2TIMMessage msg) {
        // Routes by which ID the message carries: a group ID must equal a group chat's ID,
        // otherwise a user ID must equal a C2C chat's ID; anything else, including a message with
        // neither ID, is ignored.
        String id = null;
        String userId = null;
        boolean isGroup = false;
        if (!safetyCall()) {
            TUIKitLog.i(TAG, "addMessage unSafetyCall");
            return;
        }

        ChatInfo chatInfo = getCurrentChatInfo();
        // The group ID is checked first, so a message carrying both IDs is treated only as a group
        // message.
        if (!TextUtils.isEmpty(msg.getGroupID())) {
            if (chatInfo.getType() == V2TIMConversation.V2TIM_C2C
                    || !chatInfo.getId().equals(msg.getGroupID())) {
                return;
            } else {
                id = msg.getGroupID();
                isGroup = true;
            }
        } else if (!TextUtils.isEmpty(msg.getUserID())) {
            if (chatInfo.getType() == V2TIMConversation.V2TIM_GROUP
                    || !msg.getUserID().equals(chatInfo.getId())) {
                return;
            } else {
                id = msg.getUserID();
                userId = msg.getUserID();
            }
        } else {
            return;
        }
        // Subclass hook runs for every message that matches the current chat, even one whose
        // conversion below returns null or is flagged removed.
        handleMessageSignaling(msg);

        MessageInfo info = V2MessageInfoUtils.TIMMessage2MessageInfo(msg);
        // Messages that convert to null or are flagged removed are not shown, yet the conversation
        // is still marked read below.
        if (info != null && !info.isRemove()) {
            info.setRead(true);
            List<MessageInfo> infos = new ArrayList<>();
            infos.add(info);
            mCurrentProvider.addMessageList(infos, false);
            // Gift, airdrop and red packet notifications fire for incoming messages here just as
            // they do for sent ones.
            handleCustomMessage(info);
        }
        // 上报消息已读
        if (isGroup) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(id, new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    TUIKitLog.e(TAG, "addMessage() markGroupMessageAsRead failed, code = " + code + ", desc = " + desc);
                }

                @Override
                public void onSuccess() {
                    TUIKitLog.i(TAG, "addMessage() markGroupMessageAsRead success");
                }
            });
        } else {
            // userId is always set on this branch, because reaching it means the C2C route above
            // matched.
            V2TIMManager.getMessageManager().markC2CMessageAsRead(userId, new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    TUIKitLog.e(TAG, "addMessage() markC2CMessageAsRead failed, code = " + code + ", desc = " + desc);
                }

                @Override
                public void onSuccess() {
                    TUIKitLog.i(TAG, "addMessage() markC2CMessageAsRead success");
                }
            });
        }
    }

    /**
     * 消息被撤回时，更新列表中对应的消息
     */
    @Override
    public void handleInvoke(String msgID) {
        if (!safetyCall()) {
            TUIKitLog.w(TAG, "handleInvoke unSafetyCall");
            return;
        }

        TUIKitLog.i(TAG, "handleInvoke msgID = " + msgID);
        // Revoke events arrive here after init registered this handler; the provider marks the
        // entry with this ID as revoked.
        mCurrentProvider.updateMessageRevoked(msgID);
    }

    public void deleteMessage(final int position, final MessageInfo messageInfo) {
        if (!safetyCall()) {
            TUIKitLog.w(TAG, "deleteMessage unSafetyCall");
            return;
        }

        // Positions past the end are ignored without any callback. The storage delete uses the SDK
        // message at position while the list removal uses messageInfo, so callers must pass a
        // position and message that belong together; the list changes only after the delete
        // succeeds.
        if (position < mCurrentProvider.getDataSource().size()) {
            V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(mCurrentProvider.getDataSource().get(position).getTimMessage(), new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    TUIKitLog.i(TAG, "deleteMessages success");
                    mCurrentProvider.remove(messageInfo);
                }

                @Override
                public void onError(int code, String desc) {
                    TUIKitLog.w(TAG, "deleteMessages code:" + code + "|desc:" + desc);
                }
            });
        }
    }


    public void revokeMessage(final int position, final MessageInfo messageInfo) {
        if (!safetyCall()) {
            TUIKitLog.w(TAG, "revokeMessage unSafetyCall");
            return;
        }

        V2TIMManager.getMessageManager().revokeMessage(messageInfo.getTimMessage(), new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                // A REVOKE_TIME_OUT error gets a fixed text; any other error shows its code and
                // description.
                if(code == REVOKE_TIME_OUT){
                    ToastUtil.toastLongMessage("消息发送已超过2分钟");
                } else {
                    ToastUtil.toastLongMessage("撤回失败:" + code + "=" + desc);
                }
            }

            @Override
            public void onSuccess() {
                // The chat may have closed while the revoke was pending, so the provider is
                // checked again before marking the message as revoked by its ID.
                if (!safetyCall()) {
                    TUIKitLog.w(TAG, "revokeMessage unSafetyCall");
                    return;
                }

                mCurrentProvider.updateMessageRevoked(messageInfo.getId());
            }
        });

    }


    /**
     * 发送消息
     *
     * @param message       待发送消息Bean
     * @param retry         消息是否重发
     * @param callBack      发送消息回调
     */

    public void sendMessage(final MessageInfo message, boolean retry, final IUIKitCallBack callBack) {
        if (!safetyCall()) {
            TUIKitLog.w(TAG, "sendMessage unSafetyCall");
            return;
        }

        // A null message, or one already in the SENDING state, is dropped, so the same MessageInfo
        // is never sent twice concurrently.
        if (message == null
                || message.getStatus() == MessageInfo.MSG_STATUS_SENDING) {
            return;
        }

        message.setSelf(true);
        message.setRead(true);

        // Subclass hook runs before message.isGroup() is read below, so it can still change the
        // group fields.
        assembleGroupMessage(message);

        // For group messages the sender's profile (city, age, sex, seal, level, VIP, noble
        // adornment, rich-level detail and two rankings) is serialized with Gson and attached;
        // when no login info is cached, only city, age and sex are set.
        if (message.isGroup()) {
            CustomMsgUserInfo userInfo = new CustomMsgUserInfo();
            userInfo.setCityName(LoginUserService.getInstance().getCity());
            userInfo.setAge(String.valueOf(LoginUserService.getInstance().getOld()));
            userInfo.setSex(LoginUserService.getInstance().getSex());
            LoginUserInfo loginUserInfo = LoginUserService.getInstance().getLoginUerInfo();
            if (loginUserInfo != null) {
                //设置印章
                if (!TextUtils.isEmpty(loginUserInfo.getSealImg()) && !TextUtils.isEmpty(loginUserInfo.getSealName()) && !TextUtils.isEmpty(loginUserInfo.getSealBgImg())) {
                    CustomMsgUserInfo.SealBean sealBean = new CustomMsgUserInfo.SealBean();
                    sealBean.setBgImg(loginUserInfo.getSealBgImg());
                    sealBean.setSealName(loginUserInfo.getSealName());
                    sealBean.setSealImg(loginUserInfo.getSealImg());
                    sealBean.setTextColor(loginUserInfo.getSealTextColor());
                    sealBean.setBgImg(loginUserInfo.getSealBgImg());
                    userInfo.setCarryInfo(sealBean);
                }
                userInfo.setNewUser(loginUserInfo.isNewUser());
                // Verify status 3 maps to 1 and every other value to 0.
                userInfo.setRealCer(loginUserInfo.getRealVerifyStatus() == 3 ? 1 : 0);
                //设置等级
                userInfo.setLevel(loginUserInfo.getTuhaovLevel());
                userInfo.setIsVip(loginUserInfo.isVip());
                userInfo.setMedalRoomIcon(loginUserInfo.getMedalRoomIcon());

                //设置贵族装扮
                if (loginUserInfo.getNobleAdornment() != null) {
                    Adornment adornment = new Adornment();
                    adornment.setAvatarFrameUrl(loginUserInfo.getNobleAdornment().getAvatarFrame());
                    adornment.setMessageAirUrl(loginUserInfo.getNobleAdornment().getMessageBubble());
                    adornment.setMessageTextColor(loginUserInfo.getNobleAdornment().getMessageTextColor());
                    adornment.setNameColor(loginUserInfo.getNobleAdornment().getNameColor());
                    adornment.setNobleIcon(loginUserInfo.getNobleAdornment().getNobleIcon());
                    userInfo.setAdornment(adornment);
                }


                if (loginUserInfo.getTuHaoDetail() != null) {
                    CustomMsgUserInfo.RichLevelBean richLevelBean = new CustomMsgUserInfo.RichLevelBean();
                    richLevelBean.setBgImg(loginUserInfo.getTuHaoDetail().getBgImg());
                    richLevelBean.setImg(loginUserInfo.getTuHaoDetail().getImg());
                    richLevelBean.setLevel(loginUserInfo.getTuHaoDetail().getLevel());
                    richLevelBean.setColor(loginUserInfo.getTuHaoDetail().getColor());
                    userInfo.setTuHaoDetail(richLevelBean);
                }
                // The casts truncate both ranking values to int.
                userInfo.setVpCharmLeve((int) loginUserInfo.getVpReceiveRanking());
                userInfo.setVpTuHaoLeve((int) loginUserInfo.getVpGiveRanking());
            }
            message.setAttachUserInfo(new Gson().toJson(userInfo));
        }

        // Offline push payload: the message's extra text, the sender and the configured nickname
        // and face URL, wrapped in a container and serialized with Gson into the push ext bytes.
        OfflineMessageContainerBean containerBean = new OfflineMessageContainerBean();
        OfflineMessageBean entity = new OfflineMessageBean();
        entity.content = message.getExtra().toString(); // 离线推送内容
        entity.sender = message.getFromUser();
        entity.nickname = TUIKitConfigs.getConfigs().getGeneralConfig().getUserNickname();
        entity.faceUrl = TUIKitConfigs.getConfigs().getGeneralConfig().getUserFaceUrl();
        containerBean.entity = entity;

        boolean isGroup = false;
        String receiver = "";
        String group = "";
        // For group chats the push sender is overwritten with the group ID and receiver stays
        // empty; for any other type receiver is the chat ID and group stays empty.
        if (getCurrentChatInfo().getType() == V2TIMConversation.V2TIM_GROUP) { // 群聊时，发送群 ID
            isGroup = true;
            group = getCurrentChatInfo().getId();
            entity.chatType = V2TIMConversation.V2TIM_GROUP;
            entity.sender = group; // 群聊消息，sender设置群ID
        } else {
            receiver = getCurrentChatInfo().getId();
        }

        V2TIMOfflinePushInfo info = new V2TIMOfflinePushInfo();
        info.setExt(new Gson().toJson(containerBean).getBytes()); // 设置离线消息推送的扩展字段
        info.setAndroidOPPOChannelID("com.mirovia.chat");
        // disablePush is true for group chats, so only C2C messages carry an offline push.
        info.disablePush(isGroup); // 群聊消息不发送离线推送

        V2TIMMessage v2TIMMessage = message.getTimMessage();
        v2TIMMessage.setNeedReadReceipt(false);
        // Exactly one of receiver and group is passed, the other null, which selects the C2C or
        // the group route. The returned ID is assigned to message only after this call returns.
        String msgID = V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, isGroup ? null : receiver,
                isGroup ? group : null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT,
                false, info, new V2TIMSendCallback<V2TIMMessage>() {

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        TUIKitLog.v(TAG, "sendMessage onSuccess:" + v2TIMMessage.getMsgID());
                        MessageInfo messageInfo = V2MessageInfoUtils.TIMMessage2MessageInfo(v2TIMMessage);
                        if (messageInfo != null) {
                            // Type 4354 is handled as a gift: when its extra data is
                            // CustomMsgGiftData, a record built from the sent message and gift
                            // data is stored through LiveRoomGiftDao, before the safety check, so
                            // it is stored even if the chat has closed.
                            if (messageInfo.getMsgType() == 4354) {
                                // 礼物消息，保存送礼记录
                                if (messageInfo.getExtraData() instanceof CustomMsgGiftData) {
                                    CustomMsgGiftData giftData = (CustomMsgGiftData) messageInfo.getExtraData();
                                    LiveRoomGiftEntity entity = LiveRoomGiftEntity.build()
                                            .setTimestamp(v2TIMMessage.getTimestamp())
                                            .setRoomId(giftData.GroupId)
                                            .setSenderId(v2TIMMessage.getUserID())
                                            .setSenderName(v2TIMMessage.getNickName())
                                            .setSenderAvatar(v2TIMMessage.getFaceUrl())
                                            .setGiftName(giftData.giftName)
                                            .setGiftIcon(giftData.url)
                                            .setGiftCount(giftData.nums)
                                            .setGiftPrice(giftData.gold)
                                            .setReceiverId(giftData.give_user_id)
                                            .setReceiverName(giftData.giveName)
                                            .setReceiverAvatar(giftData.give_user_img);
                                    LiveRoomGiftDao.getInstance().put(entity);
                                }
                            }else if (messageInfo.getMsgType() == 4375){
                                //发送的表情
                                if (mMessageNotifyHandler != null) {
                                    // The extra data of a 4375 message must be an
                                    // ExpressionInfoBean, since it is cast directly.
                                    mMessageNotifyHandler.onExpressionSended((ExpressionInfoBean) messageInfo.getExtraData());
                                }
                            }
                        }
                        if (!safetyCall()) {
                            TUIKitLog.w(TAG, "sendMessage unSafetyCall");
                            return;
                        }

                        if (callBack != null) {
                            callBack.onSuccess(mCurrentProvider);
                        }
                        // Status and timestamp come from the message the SDK returned; callBack
                        // sees the provider before this entry is updated.
                        message.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                        message.setMsgTime(v2TIMMessage.getTimestamp());
                        mCurrentProvider.updateMessageInfo(message);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        TUIKitLog.v(TAG, "sendMessage fail:" + code + "=" + desc);

                        // For the two error codes checked here, a 4354 message, or a 4356 message
                        // carrying CustomMsgMakerTopData, gets a localized limit text; it is
                        // marked failed and a dialog opens with that text, skipping the normal
                        // error path and callBack. Other types with these codes fall through.
                        if (code == 120011 || code == 10103) {
                            String tips = "";
                            if (message.getMsgType() == 4354) {
                                tips = TUIKit.getAppContext().getString(R.string.error_msg_send_gift_free_gold_limit);
                            } else if (message.getMsgType() == 4356
                                    && (message.getExtraData() instanceof CustomMsgMakerTopData)) {
                                tips = TUIKit.getAppContext().getString(R.string.error_msg_send_top_free_gold_limit);
                            }

                            if (!TextUtils.isEmpty(tips)) {
                                // 可领取的金币已超过可用额度
                                if (safetyCall()) {
                                    // 发送消息失败，更新状态
                                    message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                                    mCurrentProvider.updateMessageInfo(message);
                                }
                                // The dialog opens even when the chat has closed, since only the
                                // status update is guarded.
                                RouterHelper.jumpFreeGoldLimitDialogActivity(TUIKit.getAppContext(), tips, "other");
                                return;
                            }
                        }
                        if (!safetyCall()) {
                            TUIKitLog.w(TAG, "sendMessage unSafetyCall");
                            return;
                        }


                        // ConversationUtils.isMsgSave decides whether this failure still counts as
                        // sent: if so callBack gets onSuccess and the status becomes SEND_SUCCESS,
                        // otherwise callBack gets onError and the status becomes SEND_FAIL.
                        if (ConversationUtils.isMsgSave(code, getCurrentChatInfo().getType() == V2TIMConversation.V2TIM_GROUP)) {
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

                    @Override
                    public void onProgress(int progress) {
                    }
                });

        // Notifications fire right after the send call, without waiting for its result.
        handleCustomMessage(message);

        TUIKitLog.i(TAG, "sendMessage msgID:" + msgID);
        // Types below 8192 other than 4375 are shown at once in the SENDING state: with retry the
        // existing entry is replaced through resendMessageInfo, otherwise the message is appended.
        // Other types are not added to the list here.
        message.setId(msgID);
        // 普通消息先以发送中状态展示在聊天窗口上
        if (message.getMsgType() < 8192
                && message.getMsgType() != 4375) {
            message.setStatus(MessageInfo.MSG_STATUS_SENDING);
            if (retry) {
                mCurrentProvider.resendMessageInfo(message);
            } else {
                mCurrentProvider.addMessageInfo(message);
            }
        }
    }

    /**
     * Dispatches by type: 4354 goes to onGiftNotify with isSelf false, 4355 to onAirdropNotify,
     * 4357 to onRedPacketNotify. The extra data is cast directly, so it must match the type;
     * nothing happens when no handler is set or the extra data is null.
     */
    private void handleCustomMessage(MessageInfo message){
        if(message.getMsgType() == 4354){
            if(mMessageNotifyHandler != null && message.getExtraData() != null){
                mMessageNotifyHandler.onGiftNotify(false, (CustomMsgGiftData) message.getExtraData(), message);
            }
        } else if(message.getMsgType() == 4355){
            if(mMessageNotifyHandler != null && message.getExtraData() != null){
                mMessageNotifyHandler.onAirdropNotify((CustomMsgAirdropData) message.getExtraData());
            }
        } else if(message.getMsgType() == 4357){
            if(mMessageNotifyHandler != null && message.getExtraData() != null){
                mMessageNotifyHandler.onRedPacketNotify((CustomMsgRedPacketData) message.getExtraData());
            }
        }
    }

    /**
     * Supplies the chat being shown; safetyCall treats null or an empty ID as no chat.
     */
    public abstract ChatInfo getCurrentChatInfo();

    /**
     * 聊天界面销毁时的处理逻辑
     */
    public void exitChat() {
        // Nulling the provider makes safetyCall false and makes pending history callbacks see a
        // different provider; with mIsMore false, paging stays closed until setCurrentChatInfo
        // reopens it.
        mCurrentProvider = null;

        mIsLoading = false;
        mIsMore = false;
    }

    /**
     * Used only to pick the conversion mode for history pages; sending and receiving decide group
     * versus C2C from getCurrentChatInfo instead.
     */
    protected abstract boolean isGroup();

    /**
     * Hook that addMessage calls for each message matching the current chat, before conversion;
     * empty by default.
     */
    protected void handleMessageSignaling(V2TIMMessage msg) {

    }

    /**
     * True only while a provider exists and the current chat has a non-empty ID; most public
     * methods and callbacks return early when it is false.
     */
    public boolean safetyCall() {
        return mCurrentProvider != null && getCurrentChatInfo() != null && !TextUtils.isEmpty(getCurrentChatInfo().getId());
    }

    /**
     * 设置礼物、空投、红包、表情等消息的通知回调
     */
    public void setMessageNotifyHandler(MessageNotifyHandler notifyHandler) {
        mMessageNotifyHandler = notifyHandler;
    }

    /**
     * 新发的消息需要获取群信息再发，在这里处理
     */
    protected void assembleGroupMessage(MessageInfo message) {

    }

    /**
     * Gift, airdrop and red packet calls come from handleCustomMessage for both sent and received
     * messages, while onExpressionSended is called only after a 4375 message is sent successfully.
     */
    public interface MessageNotifyHandler {
        void onGiftNotify(boolean isSelf, CustomMsgGiftData data, MessageInfo info);
        void onAirdropNotify(CustomMsgAirdropData data);
        void onRedPacketNotify(CustomMsgRedPacketData data);
        void onExpressionSended(ExpressionInfoBean expressionInfoBean);
    }
}

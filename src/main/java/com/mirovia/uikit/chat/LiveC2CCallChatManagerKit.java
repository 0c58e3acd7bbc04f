/*
 * Routes custom signaling messages of a one-to-one video call to one registered
 * CallRoomNotifyHandler, and keeps that call's ChatInfo. Callers get the shared instance from
 * getInstance, then set the chat with setCurrentChatInfo and the handler with
 * setCallRoomNotifyHandler. handleMessageSignaling parses each custom payload as a CustomMessage
 * and dispatches it by type to the recharge, income or tip callbacks. exitChat clears both the
 * chat and the handler, so both must be set again before the next call. Outgoing messages are
 * built as one-to-one messages from the logged-in user.
 */
package com.mirovia.uikit.chat;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.mirovia.uikit.chat.base.V2ChatManagerKit;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMessage;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgLinkTextData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.call.CustomMsgCallIncomeData;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import org.json.JSONObject;

import java.util.Arrays;

/**
 * 直播聊天 Kit 类
 */
public class LiveC2CCallChatManagerKit extends V2ChatManagerKit {

    private final static String TAG = LiveChatManagerKit.class.getSimpleName();

    /**
     * Created lazily by getInstance and kept for the life of the process; every caller shares it.
     */
    private static LiveC2CCallChatManagerKit mKit;
    /**
     * The single receiver for parsed call signals; while it is null, matching messages are parsed
     * but dropped.
     */
    private CallRoomNotifyHandler mCallRoomNotifyHandler;
    /**
     * Kept here as well as in the base class so that getCurrentChatInfo reports null after
     * exitChat.
     */
    private ChatInfo mCurrentChatInfo;

    private LiveC2CCallChatManagerKit() {
        init();
    }

    /**
     * The first call creates the instance, which runs init once in the constructor; later calls
     * return the same object.
     */
    public static LiveC2CCallChatManagerKit getInstance() {
        if (mKit == null) {
            mKit = new LiveC2CCallChatManagerKit();
        }
        return mKit;
    }


    @Override
    protected void handleMessageSignaling(V2TIMMessage message) {
        super.handleMessageSignaling(message);
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            V2TIMCustomElem customElem = message.getCustomElem();
            if (null != customElem && customElem.getData() != null && customElem.getData().length != 0) {
                String customData = new String(customElem.getData());
                // Group-creation markers and typing indicators carry no call signal, so they
                // return before any JSON parsing.
                if (customData.equals("group_create") || MessageInfoUtil.isTyping(customElem.getData())) {
                    return;
                }
                Gson gson = new Gson();
                CustomMessage customMessage = null;
                // A payload that is not valid JSON for CustomMessage prints its stack trace and
                // leaves customMessage null, which ends handling.
                try {
                    customMessage = gson.fromJson(customData, CustomMessage.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (customMessage == null) {
                    return;
                }
                // Any exception inside the switch, such as custom_data that is not valid JSON, is
                // caught below and the message is skipped without a callback.
                try{
                    switch (customMessage.type) {
                        case CustomMessage.MSG_TYPE_SIGNAL_C2C_CALL_RECHARGE_REMINDER:
                            // custom_data holds a nested JSON string; the reminder fires only when
                            // it has an endTime key, which is passed on as a long.
                            JSONObject jsonObject = new JSONObject(customMessage.custom_data);
                            if(jsonObject.has("endTime")){
                                if(mCallRoomNotifyHandler != null){
                                    mCallRoomNotifyHandler.onRechargeReminder(jsonObject.optLong("endTime"));
                                }
                            }
                            break;


                        case CustomMessage.MSG_TYPE_SIGNAL_RECHARGE_SUCCESS:
                            if(mCallRoomNotifyHandler != null){
                                // A successful recharge reuses the reminder callback with an end
                                // time of 0, so the handler has to tell 0 apart from a real
                                // endTime.
                                mCallRoomNotifyHandler.onRechargeReminder(0L);
                            }
                            break;


                        case CustomMessage.MSG_TYPE_SIGNAL_C2C_CALL_INCOME:
                            // The income text comes from a second Gson parse of custom_data; a
                            // null result skips the callback.
                            CustomMsgCallIncomeData incomeData = gson.fromJson(customMessage.custom_data,
                                    CustomMsgCallIncomeData.class);
                            if (incomeData != null) {
                                //发送展示获取收益信息
                                if (mCallRoomNotifyHandler != null) {
                                    mCallRoomNotifyHandler.onGainIncome(incomeData.getText());
                                }
                            }
                            break;

                        case CustomMessage.MSG_TYPE_TIPS_COMMON: //链接文本
                            // Example for the checks below: toUsers "12,345" and login user "34"
                            // split into "12" and "345". "34" is not among them, so the tip is
                            // dropped. If toUsers is empty or there is no login user, the target
                            // filter is skipped.
                            CustomMsgLinkTextData textData = gson.fromJson(customMessage.custom_data, CustomMsgLinkTextData.class);
                            // toUsers and excludeUsers are comma-joined ids, matched as whole ids.
                            if(!TextUtils.isEmpty(textData.toUsers) && !TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser()) &&
                                    !Arrays.asList(textData.toUsers.split(",")).contains(V2TIMManager.getInstance().getLoginUser())) {
                                return;
                            }
                            // A user listed in excludeUsers is dropped even when toUsers also
                            // names them.
                            if(!TextUtils.isEmpty(textData.excludeUsers) && !TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser())
                                    && Arrays.asList(textData.excludeUsers.split(",")).contains(V2TIMManager.getInstance().getLoginUser())) {
                                return;
                            }
                            if (mCallRoomNotifyHandler != null) {
                                mCallRoomNotifyHandler.onReceiveTips(textData.text);
                            }
                            break;
                    }
                }catch (Exception e){

                }

            }
        }
    }


    /**
     * 设置视频通话通知回调
     *
     * @param mCallRoomNotifyHandler
     */
    public void setCallRoomNotifyHandler(CallRoomNotifyHandler mCallRoomNotifyHandler) {
        this.mCallRoomNotifyHandler = mCallRoomNotifyHandler;
    }

    /**
     * 退出聊天
     */
    @Override
    public void exitChat() {
        super.exitChat();
        // Both fields are cleared after the base exit, so signals that arrive later reach no
        // handler and getCurrentChatInfo returns null.
        mCurrentChatInfo = null;
        mCallRoomNotifyHandler = null;
    }

    @Override
    public ChatInfo getCurrentChatInfo() {
        return mCurrentChatInfo;
    }

    @Override
    public void setCurrentChatInfo(ChatInfo currentChatInfo) {
        // The base class and the local field receive the same object; the log line then reads its
        // id, so a null argument throws after both are set.
        super.setCurrentChatInfo(currentChatInfo);
        this.mCurrentChatInfo = currentChatInfo;

        TUIKitLog.d(TAG, "setCurrentChatInfo info：" + currentChatInfo.getId());
    }

    //视频通话由用户端发送消息 不是群聊
    @Override
    protected void assembleGroupMessage(MessageInfo messageInfo) {
        // Outgoing call messages are marked as one-to-one, with the logged-in user as sender,
        // instead of being given group fields.
        messageInfo.setGroup(false);
        messageInfo.setFromUser(V2TIMManager.getInstance().getLoginUser());
    }

    //视频通话由用户端发送消息 不是群聊
    @Override
    protected boolean isGroup(){
        // Returns false for every call chat, which matches assembleGroupMessage.
        return false;
    }

    /**
     * CallRoom 消息通知回调
     */
    public interface CallRoomNotifyHandler {

        /**
         * 文本消息
         *
         * @param text
         */
        void onReceiveTips(String text);

        /**
         * 获得收益
         *
         * @param text
         */
        void onGainIncome(String text);


        /**
         * 充值提醒
         *
         * @param endTime
         */
        void onRechargeReminder(long endTime);


    }
}

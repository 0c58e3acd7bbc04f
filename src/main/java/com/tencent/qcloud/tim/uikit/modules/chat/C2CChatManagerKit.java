/*
 * Runs one-to-one chat on top of ChatManagerKit through a single lazily created instance. That
 * instance holds the current ChatInfo and one C2CNotifyHandler. Each incoming SDK message passes
 * through the base class first. Custom JSON payloads are then parsed with Gson and routed by type
 * to handler callbacks for gift and vehicle animations, tip popups, intimacy changes and typing
 * state. Typing notices are filtered out before parsing. Callers set the chat info and handler
 * before messages arrive, and destroyChat clears both.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.mirovia.chat.commonsdk.db.dao.ChatDetailDao;
import com.mirovia.chat.commonsdk.db.entity.ChatDetailEntity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMessage;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgCarData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgChatVipTips;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgLinkTextData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgSvgaAnimData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgTrendData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgTuhaoUpateData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgUserInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.SVGAParam;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/*
实现了C2C聊天的逻辑管理
 */
public class C2CChatManagerKit extends ChatManagerKit {
    private static final String TAG = "C2CChatManagerKit";

    /**
     * Created on the first getInstance call and then reused for every chat; the null check uses no
     * locking.
     */
    private static C2CChatManagerKit mKit;

    /**
     * Each callback call below is guarded by a null check. Messages that arrive with no handler
     * are still parsed, and trend data is still saved, but nothing is shown.
     */
    private C2CNotifyHandler mC2Candler;

    /**
     * Read by the 4358 trend path for the peer's id, so it must be set while such messages arrive.
     */
    private ChatInfo mCurrentChatInfo;

    /**
     * Private, so init() on the base class runs once, for the single instance.
     */
    private C2CChatManagerKit() {
        super.init();
    }

    public static C2CChatManagerKit getInstance() {
        if (mKit == null) {
            mKit = new C2CChatManagerKit();
        }
        return mKit;
    }

    /*
    销毁聊天
     */
    @Override
    public void destroyChat() {
        super.destroyChat();
        mCurrentChatInfo = null;
        mC2Candler = null;
        // Restores the inherited mIsMore flag to true, so the next chat opened on this same
        // instance starts from that state.
        mIsMore = true;
    }

    @Override
    public ChatInfo getCurrentChatInfo() {
        return mCurrentChatInfo;
    }

    /**
     * Passes the info to the base class and keeps its own reference, which getCurrentChatInfo
     * returns.
     */
    @Override
    public void setCurrentChatInfo(ChatInfo currentChatInfo) {
        super.setCurrentChatInfo(currentChatInfo);
        mCurrentChatInfo = currentChatInfo;
    }

    /**
     * The base class handles the message first, then the handler is told.
     */
    @Override
    protected void onPerfectMessage(MessageInfo messageInfo) {
        super.onPerfectMessage(messageInfo);
        if (mC2Candler != null) {
            mC2Candler.onPerfectMessage(messageInfo);
        }
    }

    /**
     * After the base class runs, only custom payloads of type MSG_TYPE_C2C_WINLOTTERY are acted on
     * here; they are forwarded to onPlaySVGAAnim. Malformed JSON, or a null parse result, throws
     * inside the try and the message is dropped after a stack trace.
     */
    @Override
    protected void onReceiveMessage(V2TIMMessage timFullMessage) {
        super.onReceiveMessage(timFullMessage);
        V2TIMCustomElem customElem = timFullMessage.getCustomElem();
        if (customElem != null) {
            // Decodes the bytes with the platform default charset.
            String content = new String(customElem.getData());
            // 正在输入状态
            if (MessageInfoUtil.isTyping(customElem.getData())) {
                return;
            }
            try {
                Gson gson = new Gson();
                CustomMessage customMessage = gson.fromJson(content, CustomMessage.class);
                if (customMessage.type == CustomMessage.MSG_TYPE_C2C_WINLOTTERY) {
                    CustomMsgSvgaAnimData svgaAnimData = gson.fromJson(customMessage.custom_data, CustomMsgSvgaAnimData.class);
                    if (mC2Candler != null)
                        mC2Candler.onPlaySVGAAnim(svgaAnimData);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Works in three stages. First, messages not sent by the login user trigger
     * onReceivedOtherMsg. Next, each converted MessageInfo is routed by its message type and
     * checked for an intimacy value. Last, the raw payload is parsed again and routed by its
     * CustomMessage type. A return inside that last stage skips only the remaining stage-three
     * work.
     */
    @Override
    protected void onReceiveCustomMessage(MessageInfo messageInfo, V2TIMMessage timFullMessage) {
        super.onReceiveCustomMessage(messageInfo, timFullMessage);
        if (!timFullMessage.isSelf() && mC2Candler != null) {
            mC2Candler.onReceivedOtherMsg();
        }

        List<MessageInfo> messageInfoList = MessageInfoUtil.TIMMessage2MessageInfo(timFullMessage);
        for (MessageInfo info : messageInfoList) {
            onReceiveCustomMessage(info);
            CustomMsgUserInfo userInfo = null;
            try {
                // If customData is not JSON for CustomMsgUserInfo, userInfo stays null and the
                // intimacy update is skipped; an empty intimacy is skipped too.
                userInfo = new Gson().fromJson(info.getCustomData(), CustomMsgUserInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (userInfo != null) {
                if (!TextUtils.isEmpty(userInfo.getIntimacy())) {
                    if (mC2Candler != null) {
                        mC2Candler.onChangeIntimacy(userInfo.getIntimacy());
                    }
                }
            }
        }

        V2TIMCustomElem customElem = timFullMessage.getCustomElem();
        if (customElem != null) {
            String content = new String(customElem.getData());
            // 正在输入状态
            if (MessageInfoUtil.isTyping(customElem.getData())) {
                return;
            }
            try {
                Gson gson = new Gson();
                CustomMessage customMessage = gson.fromJson(content, CustomMessage.class);
                if (customMessage.type == CustomMessage.MSG_TYPE_TIPS_TUHAO_UPDATE) {
                    CustomMsgTuhaoUpateData customMsgGiftData = gson.fromJson(customMessage.custom_data, CustomMsgTuhaoUpateData.class);
                    // A show-only-me update that names no recipients is dropped entirely.
                    if (customMsgGiftData.isOnlyShowMe() && TextUtils.isEmpty(customMsgGiftData.toUsers)) {
                        return;
                    }
                    // When toUsers is set, the current login user must appear in it as a whole ID.
                    if (!TextUtils.isEmpty(customMsgGiftData.toUsers) && !TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser()) && !Arrays.asList(customMsgGiftData.toUsers.split(",")).contains(V2TIMManager.getInstance().getLoginUser())) {
                        return;
                    }
                    // excludeUsers is matched by whole IDs too.
                    if (!TextUtils.isEmpty(customMsgGiftData.excludeUsers) && !TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser()) && Arrays.asList(customMsgGiftData.excludeUsers.split(",")).contains(V2TIMManager.getInstance().getLoginUser())) {
                        return;
                    }

                    // An update without a level URL shows nothing. Otherwise it becomes gift data
                    // played once, passed with a null MessageInfo because no chat item belongs to
                    // it.
                    if (!TextUtils.isEmpty(customMsgGiftData.getTuhaoLevelUrl())) {
                        CustomMsgGiftData giftData = new CustomMsgGiftData();
                        giftData.giftSvgaUrl = customMsgGiftData.getTuhaoLevelUrl();
                        giftData.giftPlayNum = 1;
                        // Each ParamBean is copied field by field into an SVGAParam; with null or
                        // empty params, svgaParamList stays unset.
                        if (customMsgGiftData.getParams() != null && customMsgGiftData.getParams().size() != 0) {
                            List<SVGAParam> svgaParamList = new ArrayList<>();
                            for (CustomMsgTuhaoUpateData.ParamBean svgaParam : customMsgGiftData.getParams()) {
                                SVGAParam svgaParamS = new SVGAParam();
                                svgaParamS.setKey(svgaParam.getKey());
                                svgaParamS.setType(svgaParam.getType());
                                svgaParamS.setContent(svgaParam.getContent());
                                svgaParamS.setFontColor(svgaParam.getFontColor());
                                svgaParamS.setFontSize(svgaParam.getFontSize());
                                svgaParamS.setBold(svgaParam.isBold());

                                svgaParamList.add(svgaParamS);
                            }
                            giftData.svgaParamList = svgaParamList;
                        }
                        if (mC2Candler != null)
                            mC2Candler.onShowGiftAnim(null, giftData);
                    }


                } else if (customMessage.type == CustomMessage.MSG_TYPE_HIDE_SVGA) {
                    // Uses the same onPlaySVGAAnim callback as the win-lottery path in
                    // onReceiveMessage, so the handler tells the two apart from the data alone.
                    CustomMsgSvgaAnimData svgaAnimData = gson.fromJson(customMessage.custom_data, CustomMsgSvgaAnimData.class);
                    if (mC2Candler != null)
                        mC2Candler.onPlaySVGAAnim(svgaAnimData);
                } else if (customMessage.type == CustomMessage.MSG_TYPE_TIPS_CLICK) {
                    CustomMsgLinkTextData dataBean = gson.fromJson(customMessage.custom_data, CustomMsgLinkTextData.class);
                    // A missing or empty popup note shows no popup.
                    if (dataBean == null || TextUtils.isEmpty(dataBean.advertisingPopupNote)) {
                        return;
                    }
                    if (mC2Candler != null) {
                        mC2Candler.onShowTipsPopup(dataBean.advertisingPopupNote);
                    }
                } else if (customMessage.type == CustomMessage.MSG_TYPE_CHAT_VIP) {
                    CustomMsgChatVipTips chatVipTips = gson.fromJson(customMessage.custom_data, CustomMsgChatVipTips.class);
                    if (chatVipTips == null)
                        return;
                    if (mC2Candler != null) {
                        mC2Candler.onShowCommonTipsPopup(chatVipTips);
                    }
                } else if (customMessage.type == CustomMessage.MSG_TYPE_INPUTTING) {
                    // keyboardStatus is read with org.json. A value of 1 reports typing, and any
                    // other value, including a non-numeric one that optInt reads as 0, reports not
                    // typing. A payload without the key changes nothing.
                    JSONObject jsonObj = new JSONObject(customMessage.custom_data);
                    if (jsonObj.has("keyboardStatus")) {
                        int keyboardStatus = jsonObj.optInt("keyboardStatus");
                        if (mC2Candler != null) {
                            mC2Candler.onInputting(keyboardStatus == 1);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*
    执行自定义消息的处理，扩展，例如礼物消息等
     */
    private void onReceiveCustomMessage(MessageInfo messageInfo) {
        // The cast assumes type-4354 messages carry CustomMsgGiftData. The sender's nickname is
        // copied into it before both the gift and combo animations get the same object.
        if (messageInfo.getMsgType() == 4354) {
            CustomMsgGiftData giftData = (CustomMsgGiftData) messageInfo.getExtraData();
            giftData.from_name = messageInfo.getTimMessage().getNickName();
            if (mC2Candler != null) {
                mC2Candler.onShowGiftAnim(messageInfo, giftData);
                mC2Candler.onShowGiftComboAnim(giftData);
            }
        } else if (messageInfo.getMsgType() == 4369) {
            // Type 4369 data is shown only when it has an svga URL. Its image, svga and count are
            // copied into a new CustomMsgGiftData, so the gift animation path can play it.
            CustomMsgCarData carData = (CustomMsgCarData) messageInfo.getExtraData();
            if (TextUtils.isEmpty(carData.getCarSvga())) {
                return;
            }
            CustomMsgGiftData giftData = new CustomMsgGiftData();
            giftData.url = carData.getCarImg();
            giftData.giftSvgaUrl = carData.getCarSvga();
            giftData.giftPlayNum = carData.getNum();
            if (mC2Candler != null)
                mC2Candler.onShowGiftAnim(messageInfo, giftData);
        } else if (messageInfo.getMsgType() == 4358) {
            // Trend data stores its feed id as lastFeedId in the local ChatDetailEntity, keyed by
            // login user id and peer id. A new entity is created when none exists, and put() saves
            // it either way. Other 4358 payloads go to onPerfectMessage instead.
            if (messageInfo.getExtraData() instanceof CustomMsgTrendData) {
                CustomMsgTrendData customMsgTrendData = (CustomMsgTrendData) messageInfo.getExtraData();
                ChatDetailEntity entity = ChatDetailDao.getInstance().queryByUserId(LoginUserService.getInstance().getId(), getCurrentChatInfo().getId());
                if (entity == null) {
                    entity = new ChatDetailEntity();
                    entity.otherUserId = getCurrentChatInfo().getId();
                    entity.selfUserId = LoginUserService.getInstance().getId();
                }
                entity.lastFeedId = customMsgTrendData.getFeed_id();
                ChatDetailDao.getInstance().put(entity);
            } else if (mC2Candler != null) {
                mC2Candler.onPerfectMessage(messageInfo);
            }
        } else if (messageInfo.getMsgType() == 4352 && messageInfo.getExtraData() instanceof CustomMsgLinkTextData) {
            CustomMsgLinkTextData msgLinkTextData = (CustomMsgLinkTextData) messageInfo.getExtraData();
            // Link-text messages reach onPerfectMessage only when isAddTrendsCommendInfo is set.
            if (msgLinkTextData != null && msgLinkTextData.isAddTrendsCommendInfo() && mC2Candler != null) {
                mC2Candler.onPerfectMessage(messageInfo);
            }
        }
    }

    /*
    处理历史记录中的自定义消息
     */
    @Override
    protected void handleUnreadHistoryCustomMsg(MessageInfo lastMessageInfo, V2TIMMessage msg) {
        // After the base class handles it, the full custom-message pipeline runs once per
        // converted entry, each time on the original message and lastMessageInfo. A message that
        // converts to two entries therefore fires its callbacks twice.
        super.handleUnreadHistoryCustomMsg(lastMessageInfo, msg);
        List<MessageInfo> messageInfoList = MessageInfoUtil.TIMMessage2MessageInfo(msg);
        for (MessageInfo info : messageInfoList) {
            onReceiveCustomMessage(lastMessageInfo, msg);
        }
    }

    @Override
    public void onRecvMessageModified(V2TIMMessage timMessage) {
        // Typing notices and online dialing messages flagged as ignored leave the displayed list
        // untouched; every other edited message, custom or not, is refreshed in place.
        super.onRecvMessageModified(timMessage);
        TUIKitLog.i(TAG, "onRecvMessageModified msgID:" + timMessage.getMsgID());
        if (timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            // 正在输入状态
            if (MessageInfoUtil.isTyping(timMessage.getCustomElem().getData())) {
                return;
            }
            if (MessageInfoUtil.isOnlineIgnoredDialing(timMessage.getCustomElem().getData())) {
                TUIKitLog.i(TAG, "ignore online invitee message");
                return;
            }
        }
        updateMessage(timMessage);
    }

    /**
     * Does nothing, apart from a log line, when the inherited safetyCall() check fails. Otherwise
     * each converted MessageInfo is handed to mCurrentProvider.updateMessageInfo.
     */
    protected void updateMessage(V2TIMMessage message) {
        if (!safetyCall()) {
            TUIKitLog.i(TAG, "updateMessage unSafetyCall");
            return;
        }
        List<MessageInfo> messageInfoList = MessageInfoUtil.TIMMessage2MessageInfo(message);
        for (MessageInfo messageInfo : messageInfoList) {
            mCurrentProvider.updateMessageInfo(messageInfo);
        }
    }

    /*
   设置C2C的回调
    */
    public void setC2CHandler(C2CNotifyHandler handler) {
        // Replaces the single handler; passing null stops all callbacks, and destroyChat also
        // clears it.
        mC2Candler = handler;
    }

    /*
    C2C的回调处理
     */
    public interface C2CNotifyHandler {
        /*
        完善消息提示
         */
        void onPerfectMessage(MessageInfo messageInfo);

        /*
        显示礼物动画
         */
        void onShowGiftAnim(MessageInfo msgInfo, CustomMsgGiftData giftInfo);

        /*
        显示礼物的连击动画
         */
        void onShowGiftComboAnim(CustomMsgGiftData data);

        /*
        收到对方的消息
         */
        void onReceivedOtherMsg();

        /*
        改变亲密度
         */
        void onChangeIntimacy(String intimacy);

        /*
        显示Tips弹窗
         */
        void onShowTipsPopup(String tips);


        /*
        vip 通用消息提示
         */
        void onShowCommonTipsPopup(CustomMsgChatVipTips chatVipTips);

        /**
         * 播放svga动画
         */
        void onPlaySVGAAnim(CustomMsgSvgaAnimData customMsgSvgaAnimData);

        /**
         * Receives true only when the peer's keyboardStatus is 1.
         */
        void onInputting(boolean inputting);
    }

    @Override
    protected boolean isGroup() {
        // Tells the base class that this manager handles one-to-one chat, not group chat.
        return false;
    }

}

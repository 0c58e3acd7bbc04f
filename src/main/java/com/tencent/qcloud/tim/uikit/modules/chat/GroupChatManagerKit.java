/*
 * Handles group chats on top of the shared chat manager. One instance, made on first getInstance,
 * registers an IM group listener that turns a dismissal, or the logged-in user being kicked, into
 * onGroupForceExit for the open group. Before every send it attaches the sender's profile as JSON.
 * For every custom message received or sent, it reads either the parsed extra data (gifts,
 * airdrops) or the raw JSON payload type and calls the matching GroupNotifyHandler method. Both
 * the open chat and the handler are cleared by destroyChat, so the screen must set them again for
 * each chat.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.mirovia.chat.commonsdk.model.LoginUserInfo;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomGoldPigRedPackage;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMessage;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgAirdropData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGroupJoinData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgMakerPrivateData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgMakerTopData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgSvgaAnimData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgUserInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgVoiceRoom;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.Arrays;
import java.util.List;

/**
 * The group chat's manager: besides the common loading and sending it attaches the sender's
 * profile to every message sent, turns the group's custom messages (gifts, airdrops, members
 * entering, @ and top notices, animations) into GroupNotifyHandler calls, and reports the group
 * being dismissed or the user removed.
 */
public class GroupChatManagerKit extends ChatManagerKit {

    private static final String TAG = "GroupChatManagerKit";

    /**
     * Made on first getInstance and kept for the life of the process.
     */
    private static GroupChatManagerKit mKit;

    /**
     * The same chat the base class is told about, kept with its GroupInfo type.
     */
    private GroupInfo mCurrentChatInfo;
    private GroupNotifyHandler mGroupHandler;

    private GroupChatManagerKit() {
        // init clears the chat state and registers this object as IM message listener and revoke
        // handler.
        super.init();
        // Added once, in the constructor, and never removed; it acts only through
        // notifyGroupDismissed, which ignores groups other than the open one.
        V2TIMManager.getInstance().addGroupListener(new V2TIMGroupListener() {
            @Override
            public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
                notifyGroupDismissed(groupID);
            }

            @Override
            public void onMemberKicked(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
                // Kicks of other members are ignored; only when the logged-in user is in the
                // kicked list is the chat closed, as if the group were dismissed.
                String self = V2TIMManager.getInstance().getLoginUser();
                if (memberList == null) {
                    return;
                }
                for (V2TIMGroupMemberInfo member : memberList) {
                    if (TextUtils.equals(self, member.getUserID())) {
                        notifyGroupDismissed(groupID);
                        return;
                    }
                }
            }
        });
    }

    public static GroupChatManagerKit getInstance() {
        if (mKit == null) {
            mKit = new GroupChatManagerKit();
        }
        return mKit;
    }

    @Override
    public ChatInfo getCurrentChatInfo() {
        return mCurrentChatInfo;
    }

    @Override
    public void setCurrentChatInfo(ChatInfo info) {
        super.setCurrentChatInfo(info);
        // The cast throws for a plain ChatInfo, which is why ChatLayout converts group chats to
        // GroupInfo before calling.
        mCurrentChatInfo = (GroupInfo) info;
    }

    @Override
    public void destroyChat() {
        super.destroyChat();
        mCurrentChatInfo = null;
        // With the handler cleared, the screen has to call setGroupHandler again after reopening a
        // chat before any notification reaches it.
        mGroupHandler = null;
    }

    public void setGroupHandler(GroupNotifyHandler handler) {
        mGroupHandler = handler;
    }

    @Override
    protected boolean isGroup() {
        return true;
    }

    /**
     * Tells the open group chat that the group groupId is gone (dismissed, or the user left).
     */
    public void notifyGroupDismissed(String groupId) {
        // Events are dropped when there is no handler, no open group, or the group ID differs from
        // the open one.
        if (mGroupHandler != null && mCurrentChatInfo != null && TextUtils.equals(mCurrentChatInfo.getId(), groupId)) {
            mGroupHandler.onGroupForceExit();
        }
    }

    /**
     * Attaches the sender's profile (city, age, sex, level, vip) as JSON for the receivers.
     */
    @Override
    protected void assembleGroupMessage(MessageInfo message) {
        // Built fresh for every send from the logged-in user's profile at that moment.
        CustomMsgUserInfo userInfo = new CustomMsgUserInfo();
        userInfo.setCityName(LoginUserService.getInstance().getCity());
        userInfo.setAge(String.valueOf(LoginUserService.getInstance().getOld()));
        userInfo.setSex(LoginUserService.getInstance().getSex());
        LoginUserInfo loginUserInfo = LoginUserService.getInstance().getLoginUerInfo();
        // Without login info, only city, age and sex are sent.
        if (loginUserInfo != null) {
            userInfo.setNewUser(loginUserInfo.isNewUser());
            // A verify status of 3 is sent as 1; any other status is sent as 0.
            userInfo.setRealCer(loginUserInfo.getRealVerifyStatus() == 3 ? 1 : 0);
            userInfo.setLevel(loginUserInfo.getTuhaovLevel());
            userInfo.setIsVip(loginUserInfo.isVip());
            userInfo.setMedalRoomIcon(loginUserInfo.getMedalRoomIcon());
        }
        // Called from the base sendMessage for every message this manager sends, so every group
        // message carries this JSON and the group flag.
        message.setAttachUserInfo(new Gson().toJson(userInfo));
        message.setGroup(true);
    }

    @Override
    protected void onReceiveCustomMessage(MessageInfo messageInfo, V2TIMMessage timMessage) {
        // By this point a received message has already been added to the list by addMessage.
        super.onReceiveCustomMessage(messageInfo, timMessage);
        // With no handler set, for example after destroyChat, nothing more is done.
        if (mGroupHandler == null) {
            return;
        }
        // Type 4354 with gift data starts both the gift and the combo animations, then returns so
        // the raw payload is not parsed again.
        if (messageInfo.getMsgType() == 4354 && messageInfo.getExtraData() instanceof CustomMsgGiftData) {
            CustomMsgGiftData giftData = (CustomMsgGiftData) messageInfo.getExtraData();
            mGroupHandler.onShowGiftAnim(messageInfo, giftData);
            mGroupHandler.onShowGiftComboAnim(giftData);
            return;
        }
        // Type 4355 with airdrop data is likewise answered from the parsed extra data.
        if (messageInfo.getMsgType() == 4355 && messageInfo.getExtraData() instanceof CustomMsgAirdropData) {
            mGroupHandler.onCallAirdrop((CustomMsgAirdropData) messageInfo.getExtraData());
            return;
        }
        // All other types are read from the raw custom payload, whose JSON type field picks the
        // case below.
        V2TIMCustomElem customElem = timMessage.getCustomElem();
        if (customElem == null || customElem.getData() == null) {
            return;
        }
        try {
            Gson gson = new Gson();
            // new String(byte[]) decodes with the platform default charset. Malformed JSON throws
            // a Gson exception, which the catch below logs.
            CustomMessage customMessage = gson.fromJson(new String(customElem.getData()), CustomMessage.class);
            if (customMessage == null) {
                return;
            }
            switch (customMessage.type) {
                case CustomMessage.MSG_TYPE_JOIN_CHAT_ROOM:
                    // custom_data is a JSON string parsed a second time into the type's data
                    // class; a null result is passed on as it is.
                    mGroupHandler.onEnterChatRoom(gson.fromJson(customMessage.custom_data, CustomMsgGroupJoinData.class));
                    break;
                case CustomMessage.MSG_TYPE_AIRDROP_GRAB:
                    CustomMsgAirdropData grab = gson.fromJson(customMessage.custom_data, CustomMsgAirdropData.class);
                    if (grab != null) {
                        // Only the airdrop ID is passed on.
                        mGroupHandler.onGrabAirdrop(grab.getAirdropId());
                    }
                    break;
                case CustomMessage.MSG_TYPE_HIDE_SVGA:
                    mGroupHandler.onPlaySvga(gson.fromJson(customMessage.custom_data, CustomMsgSvgaAnimData.class));
                    break;
                case CustomMessage.MSG_TYPE_VOICE_ROOM:
                    mGroupHandler.onVoiceRoomChange(gson.fromJson(customMessage.custom_data, CustomMsgVoiceRoom.class));
                    break;
                case CustomMessage.MSG_TYPE_GROUP_PRIVATE:
                    CustomMsgMakerPrivateData privateData = gson.fromJson(customMessage.custom_data, CustomMsgMakerPrivateData.class);
                    String self = V2TIMManager.getInstance().getLoginUser();
                    // toUsers is a comma-separated list of user IDs, compared exactly after
                    // splitting. Example: "u1,u2" with self "u2" matches, but "u1, u2" does not,
                    // because of the space.
                    if (privateData != null && !TextUtils.isEmpty(self) && privateData.toUsers != null && Arrays.asList(privateData.toUsers.split(",")).contains(self)) {
                        mGroupHandler.onReceivePrivateMsg();
                    }
                    break;
                case CustomMessage.MSG_TYPE_TOP:
                    CustomMsgMakerTopData topData = gson.fromJson(customMessage.custom_data, CustomMsgMakerTopData.class);
                    if (topData != null) {
                        // The sender's name and avatar come from the SDK message; the receiver
                        // name is always empty and the type is widened to long.
                        mGroupHandler.onReceiveTopMsg(topData.text, timMessage.getNickName(), timMessage.getFaceUrl(), "", customMessage.type);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Any exception from parsing or from a handler is logged and swallowed, so one bad
            // message does not break the listener.
            TUIKitLog.w(TAG, "group custom message not handled: " + e.getMessage());
        }
    }

    /**
     * What the group chat screen is told about its group.
     */
    public interface GroupNotifyHandler {

        /**
         * Called through notifyGroupDismissed, only for the open group.
         */
        void onGroupForceExit();

        void onGroupNameChanged(String newName);

        void onApplied(int size);

        void onEnterChatRoom(CustomMsgGroupJoinData msgGroupJoinData);

        /**
         * Called for gift messages, always just before onShowGiftComboAnim with the same gift
         * data.
         */
        void onShowGiftAnim(MessageInfo message, CustomMsgGiftData msgGiftData);

        void onShowGiftComboAnim(CustomMsgGiftData msgGiftData);

        void onCallAirdrop(CustomMsgAirdropData msgAirdropData);

        void onGrabAirdrop(String airdropId);

        void onChangeGoldPigRedPackage(CustomGoldPigRedPackage customGoldPigRedPackage);

        void onUpdateGoldPig(String pigTypeName, int nowAccumulate, int totalAccumulate, long countdown);

        void onUpdateTreasure(int minValues, long countdown);

        void onUpdateGroupPKProgress(double heat, double heat1);

        void onReceivePrivateMsg();

        /**
         * For top messages, content is the text from the payload and type is the payload's type
         * value.
         */
        void onReceiveTopMsg(String content, String senderName, String senderAvatar, String receiverName, long type);

        void onPlaySvga(CustomMsgSvgaAnimData svgaAnimData);

        void onShowWaringDialog(String message);

        void onVoiceRoomChange(CustomMsgVoiceRoom msgVoiceRoom);
    }
}

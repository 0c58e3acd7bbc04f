/*
 * Converts instant-messaging SDK messages (V2TIMMessage) into UI-kit MessageInfo rows, with a
 * numeric message type, a display string in extra and, for custom messages, a parsed payload. A
 * list goes through TIMMessages2MessageInfos, each message through TIMMessage2MessageInfo and
 * createMessageInfo, which calls createNormalMessageInfo and then adjusts status for revoked or
 * own messages. createNormalMessageInfo fills sender, group and self flags, then walks the element
 * chain; custom elements are parsed from JSON and mapped to type codes and payloads. Type 1 marks
 * a message to hide and makes the conversion return null. All methods are static, reading the
 * TUIKit app context and the current login user.
 */
package com.mirovia.uikit.message;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.live.R;
import com.mirovia.live.mvp.model.entity.ExpressionInfoBean;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMFaceElem;
import com.tencent.imsdk.v2.V2TIMFileElem;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupTipsElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMLocationElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMergerElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.imsdk.v2.V2TIMVideoElem;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMessage;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgAirdropData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgCarData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgLinkTextData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgLinkUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgMakerAitData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgRedPacketData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgTipsRewardData;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class V2MessageInfoUtils {
    private static final String TAG = "V2MessageInfoUtils";

    /**
     * Returns null for a null list and an empty list for an empty one. Messages that convert to
     * null or to type 4375 are skipped, so three inputs (one deleted, one expression, one text)
     * give a one-element list.
     */
    public static List<MessageInfo> TIMMessages2MessageInfos(List<V2TIMMessage> list, boolean isGroup) {
        if (list == null) return null;
        ArrayList<MessageInfo> msgInfos = new ArrayList<>();
        for (V2TIMMessage msg : list) {
            MessageInfo info = TIMMessage2MessageInfo(msg);
            if (info == null) continue;
            // expression messages are not listed
            if (info.getMsgType() == 4375) continue;
            msgInfos.add(info);
        }
        return msgInfos;
    }

    /**
     * Applies the same pre-checks as createMessageInfo without its error log, so deleted or
     * element-less messages in a list are dropped silently.
     */
    public static MessageInfo TIMMessage2MessageInfo(V2TIMMessage message) {
        if (message == null || message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED
                || message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_NONE) {
            return null;
        }
        return createMessageInfo(message);
    }

    /**
     * Returns null for a null, deleted or element-less message, for a missing app context, for
     * group-tips messages and whenever createNormalMessageInfo returns null (unsupported element
     * or hidden custom message).
     */
    public static MessageInfo createMessageInfo(V2TIMMessage message) {
        if (message == null || message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED
                || message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_NONE) {
            TUIKitLog.e(TAG, "ele2MessageInfo parameters error");
            return null;
        }

        // The context supplies every localized placeholder and revoke string, so nothing can be
        // built without it.
        Context context = TUIKit.getAppContext();
        if (context == null) {
            TUIKitLog.e(TAG, "context == null");
            return null;
        }

        int elemType = message.getElemType();
        if (elemType == V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS)
            return null;
        // The element chain sets type and extra first; the status handling below overrides them
        // for revoked messages.
        MessageInfo msg = createNormalMessageInfo(context, elemType, message);
        if (msg == null) {
            return null;
        }
        // A revoked message is rewritten as type 4096, the same code used for plain text, with
        // status 65539 and the revoke notice as its extra, so the original content is no longer
        // shown.
        if (message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            msg.setStatus(65539);
            msg.setMsgType(4096);

            String opUserText ;
            // The operator is the localized "you" for own messages, the sender's nickname (or
            // sender ID when the nickname is empty) in groups, and the localized "other" in
            // one-to-one chats.
            if (msg.isSelf()) {
                opUserText = TUIKit.getAppContext().getString(R.string.you);
            } else {
                if (msg.isGroup()) {
                    opUserText =  TextUtils.isEmpty(message.getNickName()) ? message.getSender() : message.getNickName();
                }else {
                    opUserText = TUIKit.getAppContext().getString(R.string.other);;
                }
            }
            // MessageFormat substitutes opUserText as argument 0 of the localized revoke template.
            String revokeTips = MessageFormat.format(TUIKit.getAppContext().getString(R.string.msg_revoke), opUserText);
            msg.setExtra(revokeTips);

        } else {
            // Only the current user's messages get a send status: fail maps to 3, success to 2,
            // sending to 1; any other SDK status, and every message from others, keeps
            // MessageInfo's default status.
            if (msg.isSelf()) {
                if (message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL) {
                    msg.setStatus(3);
                } else if (message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
                    msg.setStatus(2);
                } else if (message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SENDING) {
                    msg.setStatus(1);
                }
            }
        }
        return msg;
    }

    /**
     * Builds a tip from member nicknames joined with a full-width comma. With members A, B, C, D
     * the loop gives "A", then "A，B", then at index 2 (size above 3) appends "..." and stops,
     * giving "A，B..."; with exactly three members it gives "A，B，C". When the member list is empty,
     * the operator's nickname is used instead.
     */
    private static MessageInfo createGroupTipsMessageInfo(Context context, V2TIMMessage message) {
        MessageInfo info = new MessageInfo();
        setMessageInfoCommonAttributes(info, message);
        V2TIMGroupTipsElem elem = message.getGroupTipsElem();

        int type = elem.getType();
        String txt = "";
        // getMemberList() must not return null, since size() is called on it directly.
        if (elem.getMemberList().size() > 0) {
            List<V2TIMGroupMemberInfo> memberList = elem.getMemberList();
            for (int i = 0; i < memberList.size(); i++) {
                V2TIMGroupMemberInfo user = memberList.get(i);
                if (i == 0) {
                    txt += user.getNickName();
                } else {
                    if (i == 2 && memberList.size() > 3) {
                        txt += "...";
                        break;
                    }
                    txt += "\uff0c" + user.getNickName();
                }
            }
        } else {
            txt = elem.getOpMember().getNickName();
        }
        // The text goes through covert2HTMLString before the emptiness check, so an empty result
        // drops the tip and returns null.
        final String finalTxt = TUIKitConstants.covert2HTMLString(txt);

        if (TextUtils.isEmpty(finalTxt)) {
            return null;
        }
        info.setExtra(finalTxt);
        return info;
    }

    /**
     * Starts from the element matching the message's reported element type, then applies every
     * element in the chain in order. Each one overwrites type and extra, so for a chain of text
     * then image the result is 4098 with the image placeholder.
     */
    private static MessageInfo createNormalMessageInfo(Context context, int elemType, V2TIMMessage message) {
        TUIKitLog.i(TAG, "createNormalMessageInfo elemType\uff1a" + elemType);
        MessageInfo info = new MessageInfo();
        setMessageInfoCommonAttributes(info, message);

        V2TIMElem elem = null;
        switch (elemType) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                elem = message.getTextElem();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                elem = message.getCustomElem();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                elem = message.getFaceElem();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                elem = message.getImageElem();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION:
                elem = message.getLocationElem();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_MERGER:
                elem = message.getMergerElem();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                elem = message.getFileElem();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                elem = message.getSoundElem();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                elem = message.getVideoElem();
                break;
            default:
                break;
        }

        // Element types not listed in the switch leave elem null, so such messages produce no row.
        if (elem == null) {
            return null;
        }
        // A custom element that is skipped or fails to parse leaves the values set by earlier
        // elements in place.
        while (elem != null) {
            setNormalMessageContent(context, info, elem);
            elem = elem.getNextElem();
        }
        // type 1 marks a message that is not shown
        if (info.getMsgType() == 1) {
            return null;
        }
        return info;
    }

    /**
     * Maps each element class to a fixed type code. Only text elements carry their own text;
     * media, file, location, face and merged elements get a localized placeholder string. Custom
     * elements are delegated, and element classes not listed leave msgInfo unchanged.
     */
    private static void setNormalMessageContent(Context context, MessageInfo msgInfo, V2TIMElem elem) {
        TUIKitLog.i(TAG, "setNormalMessageContent");
        if (elem instanceof V2TIMTextElem) {
            V2TIMTextElem textElem = (V2TIMTextElem) elem;
            msgInfo.setMsgType(4096);
            msgInfo.setExtra(textElem.getText());
            TUIKitLog.i(TAG, "setNormalMessageContent V2TIMTextElem - " + textElem.getText());
        } else if (elem instanceof V2TIMImageElem) {
            V2TIMImageElem imageElem = (V2TIMImageElem) elem;
            msgInfo.setMsgType(4098);
            msgInfo.setExtra(context.getString(R.string.msg_type_image));
        } else if (elem instanceof V2TIMSoundElem) {
            V2TIMSoundElem soundElem = (V2TIMSoundElem) elem;
            msgInfo.setMsgType(4099);
            msgInfo.setExtra(context.getString(R.string.msg_type_audio));
        } else if (elem instanceof V2TIMVideoElem) {
            V2TIMVideoElem videoElem = (V2TIMVideoElem) elem;
            msgInfo.setMsgType(4100);
            msgInfo.setExtra(context.getString(R.string.msg_type_video));
        } else if (elem instanceof V2TIMFileElem) {
            V2TIMFileElem fileElem = (V2TIMFileElem) elem;
            msgInfo.setMsgType(4101);
            msgInfo.setExtra(context.getString(R.string.msg_type_file));
        } else if (elem instanceof V2TIMLocationElem) {
            V2TIMLocationElem locationElem = (V2TIMLocationElem) elem;
            msgInfo.setMsgType(4102);
            msgInfo.setExtra(context.getString(R.string.msg_type_location));
        } else if (elem instanceof V2TIMFaceElem) {
            V2TIMFaceElem faceElem = (V2TIMFaceElem) elem;
            msgInfo.setMsgType(4103);
            msgInfo.setExtra(context.getString(R.string.msg_type_custom_face));
        } else if (elem instanceof V2TIMMergerElem) {
            V2TIMMergerElem mergerElem = (V2TIMMergerElem) elem;
            msgInfo.setMsgType(4097);
            msgInfo.setExtra(context.getString(R.string.msg_type_merger));
        } else if (elem instanceof V2TIMCustomElem) {
            V2TIMCustomElem customElem = (V2TIMCustomElem) elem;
            createCustomMessageInfo(context, msgInfo, customElem);
        }
    }

    /**
     * A null messageInfo is a no-op, but message must be non-null. A message counts as a group
     * message when its group ID is non-empty.
     */
    public static void setMessageInfoCommonAttributes(MessageInfo messageInfo, V2TIMMessage message) {
        if (messageInfo == null) {
            return;
        }
        boolean isGroup = false;
        if (!TextUtils.isEmpty(message.getGroupID())) {
            isGroup = true;
        }
        String sender = message.getSender();
        // An empty sender falls back to the SDK login user, or to LoginUserService's ID when the
        // SDK reports no login user.
        if (TextUtils.isEmpty(sender)) {
            if (TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser())) {
                sender = LoginUserService.getInstance().getId();
            } else {
                sender = V2TIMManager.getInstance().getLoginUser();
            }
        }

        messageInfo.setTimMessage(message);
        messageInfo.setGroup(isGroup);
        messageInfo.setId(message.getMsgID());
        messageInfo.setFromUser(sender);
        messageInfo.setMsgTime(message.getTimestamp());
        // isSelf compares against the same fallback identity, so a message with an empty sender
        // always counts as the current user's own.
        messageInfo.setSelf(sender.equals(TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser()) ? LoginUserService.getInstance().getId() : V2TIMManager.getInstance().getLoginUser()));
    }

    /**
     * Parses the custom element's bytes as JSON into CustomMessage, then maps its type to a type
     * code, a display string and a typed payload parsed from the nested custom_data JSON.
     */
    private static void createCustomMessageInfo(Context context,
                                                MessageInfo msgInfo,
                                                V2TIMCustomElem customElem) {
        // Empty data, the literal "group_create" marker and typing notifications return without
        // touching msgInfo, leaving its type as the default or as set by an earlier element.
        if (customElem.getData() == null
                || customElem.getData().length == 0
                || new String(customElem.getData()).equals("group_create")
                || MessageInfoUtil.isTyping(customElem.getData())
        ) {
            return;
        }
        TUIKitLog.i(TAG, "createCustomMessageInfo customElem data: " + new String(customElem.getData()));
        Gson gson = new Gson();
        CustomMessage customMessage = null;
        try {
            // Parse errors are swallowed; malformed JSON leaves customMessage null and the method
            // returns with nothing set.
            customMessage = gson.fromJson(new String(customElem.getData()), CustomMessage.class);
        } catch (Exception e) {
        }
        if (customMessage == null) {
            return;
        }
        switch (customMessage.type) {
            case CustomMessage.MSG_TYPE_GIFT:
            case CustomMessage.MSG_TYPE_GROUP_GIFT:
            case CustomMessage.MSG_TYPE_VOICE_PARTY_GIFT:
                msgInfo.setMsgType(4354);
                msgInfo.setExtra(context.getString(R.string.msg_type_gift));
                // If the payload fails to parse, the gift type and placeholder are kept but no
                // extra data is attached. from_name takes the sender's nickname, or the sender ID
                // when the nickname is empty.
                try {
                    CustomMsgGiftData giftData = gson.fromJson(customMessage.custom_data, CustomMsgGiftData.class);
                    giftData.from_name = TextUtils.isEmpty(msgInfo.getTimMessage().getNickName()) ? msgInfo.getFromUser() : msgInfo.getTimMessage().getNickName();
                    msgInfo.setExtraData(giftData);
                } catch (Exception e) {
                }
                break;
            case CustomMessage.MSG_TYPE_RED_PACKET_ROB:
                msgInfo.setMsgType(4357);
                msgInfo.setExtra(context.getString(R.string.msg_type_red_packet));
                try {
                    CustomMsgRedPacketData redPacketData = gson.fromJson(customMessage.custom_data, CustomMsgRedPacketData.class);
                    msgInfo.setExtraData(redPacketData);
                } catch (Exception e) {
                }
                break;
            case CustomMessage.MSG_TYPE_AIRDROP:
                msgInfo.setMsgType(4355);
                msgInfo.setExtra(context.getString(R.string.msg_type_airdrop));
                try {
                    CustomMsgAirdropData airdropData = gson.fromJson(customMessage.custom_data, CustomMsgAirdropData.class);
                    msgInfo.setExtraData(airdropData);
                } catch (Exception e) {
                }
                break;
            case CustomMessage.MSG_TYPE_CAR:
                msgInfo.setMsgType(4369);
                msgInfo.setExtra(context.getString(R.string.msg_type_car));
                try {
                    CustomMsgCarData carData = new Gson().fromJson(customMessage.custom_data, CustomMsgCarData.class);
                    msgInfo.setExtraData(carData);
                } catch (Exception e) {
                }
                break;
            case CustomMessage.MSG_TYPE_TIPS_COMMON:
            case CustomMessage.MSG_TYPE_TIPS_CLICK:
                // Same flow as the other visibility-filtered cases: parse the payload, hide the
                // message if its user filter excludes the current user, otherwise set type,
                // payload and link text.
                try {
                    CustomMsgLinkTextData customMsgData = gson.fromJson(customMessage.custom_data, CustomMsgLinkTextData.class);
                    // hide messages addressed to other users or excluding the current user
                    if (!TextUtils.isEmpty(customMsgData.toUsers) && !TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser()) && !Arrays.asList(customMsgData.toUsers.split(",")).contains(V2TIMManager.getInstance().getLoginUser())) {
                        // Type 1 makes createNormalMessageInfo return null; remove() additionally
                        // flags the MessageInfo itself.
                        msgInfo.setMsgType(1);
                        msgInfo.remove();
                    } else if (!TextUtils.isEmpty(customMsgData.excludeUsers) && !TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser()) && Arrays.asList(customMsgData.excludeUsers.split(",")).contains(V2TIMManager.getInstance().getLoginUser())) {
                        msgInfo.setMsgType(1);
                        msgInfo.remove();
                    } else {
                        // Visible tips get type 8192, the parsed payload and a display string
                        // built by CustomMsgLinkUtil.
                        msgInfo.setMsgType(8192);
                        msgInfo.setExtraData(customMsgData);
                        msgInfo.setExtra(CustomMsgLinkUtil.getLinkExtra(customMsgData));
                    }
                } catch (Exception e) {
                }
                break;
            // Filtered exactly like the common tips above, but visible seat tips get type 8201.
            case CustomMessage.MSG_TYPE_TIPS_VP_SEAT:
                try {
                    CustomMsgLinkTextData customMsgData = gson.fromJson(customMessage.custom_data, CustomMsgLinkTextData.class);
                    if (!TextUtils.isEmpty(customMsgData.toUsers) && !TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser()) && !Arrays.asList(customMsgData.toUsers.split(",")).contains(V2TIMManager.getInstance().getLoginUser())) {
                        msgInfo.setMsgType(1);
                        msgInfo.remove();
                    } else if (!TextUtils.isEmpty(customMsgData.excludeUsers) && !TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser()) && Arrays.asList(customMsgData.excludeUsers.split(",")).contains(V2TIMManager.getInstance().getLoginUser())) {
                        msgInfo.setMsgType(1);
                        msgInfo.remove();
                    } else {
                        msgInfo.setMsgType(8201);
                        msgInfo.setExtraData(customMsgData);
                        msgInfo.setExtra(CustomMsgLinkUtil.getLinkExtra(customMsgData));
                    }
                } catch (Exception e) {
                }
                break;
            // Mention messages use the same toUsers/excludeUsers filtering, and a visible one gets
            // type 4352 with the payload's own text as its display string.
            case CustomMessage.MSG_TYPE_GROUP_AIT:
            case CustomMessage.MSG_TYPE_AIT_ONLY_USER:
                try {
                    CustomMsgMakerAitData customMsgData = gson.fromJson(customMessage.custom_data, CustomMsgMakerAitData.class);
                    if (!TextUtils.isEmpty(customMsgData.toUsers) && !TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser()) && !Arrays.asList(customMsgData.toUsers.split(",")).contains(V2TIMManager.getInstance().getLoginUser())) {
                        msgInfo.setMsgType(1);
                        msgInfo.remove();
                    } else if (!TextUtils.isEmpty(customMsgData.excludeUsers) && !TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser()) && Arrays.asList(customMsgData.excludeUsers.split(",")).contains(V2TIMManager.getInstance().getLoginUser())) {
                        msgInfo.setMsgType(1);
                        msgInfo.remove();
                    } else {
                        msgInfo.setMsgType(4352);
                        msgInfo.setExtraData(customMsgData);
                        msgInfo.setExtra(customMsgData.text);
                    }
                } catch (Exception e) {
                }
                break;
            // Nothing changes when custom_data is empty. The type is set before parsing, so a
            // parse failure leaves type 8208 with whatever extra an earlier step set.
            case CustomMessage.MSG_TYPE_TIPS_REWARD:
                if (!TextUtils.isEmpty(customMessage.custom_data)) {
                    msgInfo.setMsgType(8208);
                    try {
                        CustomMsgTipsRewardData rewardData = gson.fromJson(customMessage.custom_data, CustomMsgTipsRewardData.class);
                        msgInfo.setExtra(rewardData.text);
                        msgInfo.setExtraData(rewardData);
                    } catch (Exception e) {
                    }
                }
                break;
            // Only stores the raw custom_data as attached user info; the type is not changed, so
            // it stays the default or whatever an earlier element set.
            case CustomMessage.MSG_TYPE_INFO:
                if (!TextUtils.isEmpty(customMessage.custom_data)) {
                    msgInfo.setAttachUserInfo(customMessage.custom_data);
                }
                break;
            // Expression messages keep the raw JSON, type 4375 and the parsed bean, and are
            // flagged with remove(). TIMMessages2MessageInfos drops them by type, while
            // single-message conversion still returns them.
            case CustomMessage.MSG_TYPE_LIVE_ROOM_EXPRESSION:
                if (!TextUtils.isEmpty(customMessage.custom_data)) {
                    msgInfo.setCustomData(customMessage.custom_data);
                    msgInfo.setMsgType(4375);
                    try {
                        ExpressionInfoBean infoBean = gson.fromJson(customMessage.custom_data, ExpressionInfoBean.class);
                        msgInfo.setExtraData(infoBean);
                    } catch (Exception e) {
                    }
                    msgInfo.remove();
                }
                break;
            // An unrecognized custom type becomes type 1, so the whole message converts to null.
            default:// unknown type
                msgInfo.setMsgType(1);
                break;
        }
        TUIKitLog.i(TAG, "createCustomMessageInfo msgExtra: " + msgInfo.getExtra());
    }

    /**
     * Maps an SDK element type to the same codes setNormalMessageContent assigns, with group tips
     * mapped to 8192 and any other type to -1.
     */
    private static int TIMElemType2MessageInfoType(int elemType) {
        switch (elemType) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                return 4096;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                return 4098;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                return 4099;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                return 4100;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                return 4101;
            case V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION:
                return 4102;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                return 4103;
            case V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS:
                return 8192;
            case V2TIMMessage.V2TIM_ELEM_TYPE_MERGER:
                return 4097;
            default:
                return -1;
        }
    }
}

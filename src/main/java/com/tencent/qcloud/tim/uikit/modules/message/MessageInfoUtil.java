/*
 * Converts between IM messages and display rows. The build methods create a V2TIMMessage through
 * the message manager and wrap it as an own, not-yet-sent row stamped with device time. Received
 * messages pass through TIMMessages2MessageInfos, then TIMMessage2MessageInfo, then
 * createMessageInfo, which copies common attributes and walks the element chain through setContent
 * and, for custom elements, setCustomContent. There isHiddenFor filters notices per user, and
 * sealToGift and transToGift reshape payloads into gift data. Everything needs TUIKit's app
 * context and the login user from V2TIMManager, and common attributes must be set before content,
 * because custom decoding reads isSelf and fromUser.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMFaceElem;
import com.tencent.imsdk.v2.V2TIMFileElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMLocationElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMergerElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.imsdk.v2.V2TIMVideoElem;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomInviteData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMessage;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgAirdropData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgCallPromptData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgCarData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGifData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgHandLinkTextData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgImageCardData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgLinkTextData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgLinkUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgMakerAitData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgMakerPrivateData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgMakerTopData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgQAData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgRecharge;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgRedPacketData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgSVGAData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgSealData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgTipsRewardData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgTransC2CGiftData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgTrendData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgWebData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.call.CustomMsgCallEndData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.call.CustomMsgInviteVideoCallData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.call.CustomMsgTipsWithBtnData;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Builds the MessageInfo of a message to send, and turns received IM messages into MessageInfo:
 * the display type, the preview text (extra) and, for custom messages, the decoded payload
 * (extraData). Custom messages are JSON CustomMessage {type, custom_data}; see
 * MessageBaseHolder.Factory for the display types.
 */
public class MessageInfoUtil {

    private static final String TAG = "MessageInfoUtil";

    /**
     * businessID of the "peer is typing" signal, which is never shown.
     */
    public static final String TYPING = "user_typing_status";

    /**
     * Builds the row only; nothing is sent here. The id stays empty and the status NORMAL until
     * the caller changes them. The time is the device clock divided by 1000, so 12345 ms becomes
     * 12 s, matching the IM timestamp unit.
     */
    public static MessageInfo buildTextMessage(String message) {
        MessageInfo info = new MessageInfo();
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(message);
        info.setExtra(message);
        info.setMsgTime(System.currentTimeMillis() / 1000);
        info.setSelf(true);
        info.setTimMessage(v2TIMMessage);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        info.setMsgType(4096);
        return info;
    }

    /**
     * A custom message: data is the CustomMessage JSON sent, description the preview text.
     */
    public static MessageInfo buildCustomMessage(int msgType, String data, String description) {
        MessageInfo info = new MessageInfo();
        // The JSON is encoded with the platform charset (UTF-8 on Android), and the IM extension
        // argument is left null. description doubles as the row's preview text.
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(),
                description, null);
        info.setSelf(true);
        info.setTimMessage(v2TIMMessage);
        info.setMsgTime(System.currentTimeMillis() / 1000);
        info.setMsgType(msgType);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        info.setExtra(description);
        return info;
    }

    /**
     * A voice message from the recorded file; duration in milliseconds.
     */
    public static MessageInfo buildAudioMessage(String recordPath, int duration) {
        MessageInfo info = new MessageInfo();
        info.setDataPath(recordPath);
        // The IM call takes whole seconds, so the millisecond duration is truncated: 2999 ms is
        // sent as 2 s, and anything under 1000 ms as 0.
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createSoundMessage(recordPath, duration / 1000);
        info.setSelf(true);
        info.setTimMessage(v2TIMMessage);
        info.setMsgTime(System.currentTimeMillis() / 1000);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        info.setMsgType(4099);
        // The preview comes from resources. getString yields an empty string before TUIKit is
        // initialised, so building never fails for lack of a context.
        info.setExtra(getString(R.string.msg_type_audio));
        return info;
    }

    /**
     * A face of a custom face group, sent by group index and face name.
     */
    public static MessageInfo buildCustomFaceMessage(int groupId, String faceName) {
        MessageInfo info = new MessageInfo();
        // The face name goes into the IM message as bytes together with the group index; the row
        // itself carries only the custom-face preview.
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createFaceMessage(groupId, faceName.getBytes());
        info.setExtra(getString(R.string.msg_type_custom_face));
        info.setSelf(true);
        info.setTimMessage(v2TIMMessage);
        info.setMsgTime(System.currentTimeMillis() / 1000);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        info.setMsgType(4103);
        return info;
    }

    /**
     * An image message from a local file.
     */
    public static MessageInfo buildImageMessage(String path) {
        MessageInfo info = new MessageInfo();
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createImageMessage(path);
        // The local path lets MessageImageHolder draw the picture from disk before any URL exists.
        // Width and height stay 0, so it is drawn as a square.
        info.setDataPath(path);
        info.setSelf(true);
        info.setTimMessage(v2TIMMessage);
        info.setMsgTime(System.currentTimeMillis() / 1000);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        info.setMsgType(4098);
        info.setExtra(getString(R.string.msg_type_image));
        return info;
    }

    /**
     * A video message from a local file: imgPath is its snapshot (a picture of a frame), width
     * and height the snapshot's size, duration the length in milliseconds. The file type is
     * taken from the video's extension ("mp4" when it has none).
     */
    public static MessageInfo buildVideoMessage(String imgPath, String videoPath, int width, int height, long duration) {
        MessageInfo info = new MessageInfo();
        // Extension example: /x/clip.MOV gives MOV, while clip. (dot in last place) and clip (no
        // dot) keep mp4. Case is kept as written.
        String type = "mp4";
        int dot = videoPath.lastIndexOf('.');
        if (dot >= 0 && dot < videoPath.length() - 1) {
            type = videoPath.substring(dot + 1);
        }
        // duration is cut from milliseconds to whole seconds, as in buildAudioMessage, and the
        // snapshot path travels with the video.
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createVideoMessage(videoPath, type, (int) (duration / 1000), imgPath);
        info.setSelf(true);
        info.setImgWidth(width);
        info.setImgHeight(height);
        // The row's dataPath is the snapshot rather than the video, because MessageImageHolder
        // draws dataPath as the picture.
        info.setDataPath(imgPath);
        info.setTimMessage(v2TIMMessage);
        info.setMsgTime(System.currentTimeMillis() / 1000);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        info.setMsgType(4100);
        info.setExtra(getString(R.string.msg_type_video));
        return info;
    }

    /**
     * Returns an empty string instead of throwing when TUIKit has no app context.
     */
    private static String getString(int resId) {
        Context context = TUIKit.getAppContext();
        return context == null ? "" : context.getString(resId);
    }

    /**
     * Whether a custom payload is the "peer is typing" signal.
     */
    public static boolean isTyping(byte[] data) {
        // Non-JSON payloads, including plain strings such as group_create, give null here and so
        // count as not typing.
        JSONObject json = parseJson(data);
        return json != null && TYPING.equals(json.optString("businessID"));
    }

    /**
     * Whether a custom payload is a call invitation meant only for users who are online (not
     * kept as a chat message).
     */
    public static boolean isOnlineIgnoredDialing(byte[] data) {
        JSONObject json = parseJson(data);
        // A missing onlineUserOnly field counts as false.
        return json != null && json.optBoolean("onlineUserOnly", false);
    }

    private static JSONObject parseJson(byte[] data) {
        // Null or empty data returns null before JSONObject, which would throw on an empty string.
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            // Any parse failure, including JSON that is not an object, returns null, so callers
            // only need a null check.
            return new JSONObject(new String(data));
        } catch (Exception e) {
            return null;
        }
    }

    public static List<MessageInfo> TIMMessages2MessageInfos(List<V2TIMMessage> timMessages, boolean isGroup) {
        // A null list gives null rather than an empty list, so callers must check; an empty list
        // gives an empty list.
        if (timMessages == null) {
            return null;
        }
        List<MessageInfo> messageInfos = new ArrayList<>();
        for (V2TIMMessage timMessage : timMessages) {
            // Each message adds zero, one or two rows, so the result can be shorter or longer than
            // the input while keeping its order.
            List<MessageInfo> infos = TIMMessage2MessageInfo(timMessage);
            if (infos != null) {
                messageInfos.addAll(infos);
            }
        }
        return messageInfos;
    }

    /**
     * The rows one IM message shows as: usually one; a notice that asks for the sender's user
     * card adds a second row (4378). Empty when the message is not shown.
     */
    public static List<MessageInfo> TIMMessage2MessageInfo(V2TIMMessage timMessage) {
        List<MessageInfo> list = new ArrayList<>();
        MessageInfo info = createMessageInfo(timMessage);
        // This is where remove() takes effect: removed and undecodable messages add no row.
        if (info == null || info.isRemove()) {
            return list;
        }
        list.add(info);
        // Only a CustomMsgLinkTextData payload that asks for it adds the card, and the card goes
        // after the notice so it follows it in the list.
        if (info.getExtraData() instanceof CustomMsgLinkTextData
                && ((CustomMsgLinkTextData) info.getExtraData()).isAddUserInfoCard()) {
            // The card copies sender, time, group and read flags from the same IM message via
            // setMessageInfoCommonAttributes, so it matches the notice's sender and time.
            MessageInfo card = new MessageInfo();
            setMessageInfoCommonAttributes(card, timMessage);
            // The suffix keeps the card's id distinct from the notice's, since both come from one
            // IM message id. The empty extra gives the card no preview text.
            card.setId(timMessage.getMsgID() + "_card");
            card.setMsgType(4378);
            card.setExtra("");
            list.add(card);
        }
        return list;
    }

    /**
     * The MessageInfo of one IM message, or null when it cannot be shown (deleted, empty, or an
     * unknown custom type).
     */
    public static MessageInfo createMessageInfo(V2TIMMessage timMessage) {
        // Deleted messages and messages with no element give no row.
        if (timMessage == null || timMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED
                || timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_NONE) {
            return null;
        }
        Context context = TUIKit.getAppContext();
        // Without the app context no preview strings can be read, so the message is logged and
        // skipped.
        if (context == null) {
            TUIKitLog.e(TAG, "createMessageInfo: TUIKit is not initialised");
            return null;
        }
        MessageInfo info = new MessageInfo();
        setMessageInfoCommonAttributes(info, timMessage);
        // The first element is chosen by the message's element type. Group tips and any unlisted
        // type give null here, and so no row.
        V2TIMElem elem = getFirstElem(timMessage);
        if (elem == null) {
            return null;
        }
        // Each element in the chain is applied in turn, and each one that sets a type overwrites
        // the type and preview, so the last such element wins. An INFO custom element sets only
        // attachUserInfo. For example, an INFO element followed by a text element gives a text row
        // (4096) that also carries the sender's profile JSON.
        while (elem != null) {
            setContent(context, info, timMessage, elem);
            elem = elem.getNextElem();
        }
        // Type 0 means no element was recognised. Examples are a message whose only element is an
        // INFO, typing or unknown custom element.
        if (info.getMsgType() == 0) {
            return null;
        }
        // A revoked message becomes a centred tip (8192) whatever it was before, with the revoke
        // text as extra. In a group the sender id stands in when the nickname is empty.
        if (timMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            info.setStatus(MessageInfo.MSG_STATUS_REVOKE);
            info.setMsgType(8192);
            String who = info.isSelf() ? context.getString(R.string.you)
                    : (info.isGroup() ? (TextUtils.isEmpty(timMessage.getNickName()) ? timMessage.getSender() : timMessage.getNickName())
                    : context.getString(R.string.other));
            info.setExtra(MessageFormat.format(context.getString(R.string.msg_revoke), who));
        } else if (info.isSelf()) {
            if (timMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL) {
                info.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
            } else if (timMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
                info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
            } else if (timMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SENDING) {
                info.setStatus(MessageInfo.MSG_STATUS_SENDING);
            }
        }
        return info;
    }

    private static V2TIMElem getFirstElem(V2TIMMessage message) {
        // Only these element types are rendered; later elements are reached through getNextElem
        // from this first one.
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                return message.getTextElem();
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                return message.getCustomElem();
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                return message.getImageElem();
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                return message.getSoundElem();
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                return message.getVideoElem();
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                return message.getFileElem();
            case V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION:
                return message.getLocationElem();
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                return message.getFaceElem();
            case V2TIMMessage.V2TIM_ELEM_TYPE_MERGER:
                return message.getMergerElem();
            default:
                // Group tips are not shown in the chat.
                return null;
        }
    }

    /**
     * The login user comes from the IM manager, or from LoginUserService when the IM user is
     * empty, so rows built before IM login still know who is self. A message with an empty sender
     * is treated as sent by that user.
     */
    public static void setMessageInfoCommonAttributes(MessageInfo info, V2TIMMessage timMessage) {
        String sender = timMessage.getSender();
        String self = TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser())
                ? LoginUserService.getInstance().getId() : V2TIMManager.getInstance().getLoginUser();
        if (TextUtils.isEmpty(sender)) {
            sender = self;
        }
        info.setTimMessage(timMessage);
        // A non-empty group id marks the row as a group row.
        info.setGroup(!TextUtils.isEmpty(timMessage.getGroupID()));
        info.setId(timMessage.getMsgID());
        info.setFromUser(sender);
        info.setMsgTime(timMessage.getTimestamp());
        // Either the IM flag or a sender equal to the login user makes the row own, which decides
        // the send-status mapping and per-side colours.
        info.setSelf(timMessage.isSelf() || sender.equals(self));
        info.setRead(timMessage.isRead());
        info.setPeerRead(timMessage.isPeerRead());
        // The local custom int kept by the IM SDK for this message restores UI state, such as a
        // played voice message, on every reload.
        info.setCustomInt(timMessage.getLocalCustomInt());
    }

    private static void setContent(Context context, MessageInfo info, V2TIMMessage timMessage, V2TIMElem elem) {
        // Sets the type and preview for one element. Custom elements go to setCustomContent, and
        // unlisted element classes change nothing.
        if (elem instanceof V2TIMTextElem) {
            info.setMsgType(4096);
            info.setExtra(((V2TIMTextElem) elem).getText());
        } else if (elem instanceof V2TIMImageElem) {
            V2TIMImageElem imageElem = (V2TIMImageElem) elem;
            info.setMsgType(4098);
            info.setExtra(context.getString(R.string.msg_type_image));
            // The local path is kept only when the file exists, so a removed cache file makes
            // MessageImageHolder fall back to the URL.
            if (!TextUtils.isEmpty(imageElem.getPath()) && new java.io.File(imageElem.getPath()).exists()) {
                info.setDataPath(imageElem.getPath());
            }
            // URL and size come from the image list. The first entry fills them while url is still
            // null, and an ORIGIN entry always overwrites. For thumb, origin, large: thumb is
            // taken, origin replaces it, and large is skipped, so origin results. With no ORIGIN
            // entry, the first entry stays.
            if (imageElem.getImageList() != null) {
                for (V2TIMImageElem.V2TIMImage image : imageElem.getImageList()) {
                    if (image.getType() == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN || info.getUrl() == null) {
                        info.setUrl(image.getUrl());
                        info.setImgWidth(image.getWidth());
                        info.setImgHeight(image.getHeight());
                    }
                }
            }
        } else if (elem instanceof V2TIMSoundElem) {
            info.setMsgType(4099);
            info.setExtra(context.getString(R.string.msg_type_audio));
            // The sound path is stored whether or not the file has been downloaded yet.
            info.setDataPath(((V2TIMSoundElem) elem).getPath());
        } else if (elem instanceof V2TIMVideoElem) {
            V2TIMVideoElem videoElem = (V2TIMVideoElem) elem;
            info.setMsgType(4100);
            info.setExtra(context.getString(R.string.msg_type_video));
            // Videos store the snapshot's path and size, which MessageImageHolder draws; the video
            // file itself is not recorded on the row.
            info.setDataPath(videoElem.getSnapshotPath());
            info.setImgWidth(videoElem.getSnapshotWidth());
            info.setImgHeight(videoElem.getSnapshotHeight());
        } else if (elem instanceof V2TIMFileElem) {
            // File, location, face and merged elements set only the type and preview string; their
            // content stays on the IM message.
            info.setMsgType(4101);
            info.setExtra(context.getString(R.string.msg_type_file));
        } else if (elem instanceof V2TIMLocationElem) {
            info.setMsgType(4102);
            info.setExtra(context.getString(R.string.msg_type_location));
        } else if (elem instanceof V2TIMFaceElem) {
            info.setMsgType(4103);
            info.setExtra(context.getString(R.string.msg_type_custom_face));
        } else if (elem instanceof V2TIMMergerElem) {
            info.setMsgType(4097);
            info.setExtra(context.getString(R.string.msg_type_merger));
        } else if (elem instanceof V2TIMCustomElem) {
            setCustomContent(context, info, timMessage, (V2TIMCustomElem) elem);
        }
    }

    /**
     * Whether the login user is left out by a notice's toUsers / excludeUsers lists.
     */
    private static boolean isHiddenFor(String toUsers, String excludeUsers) {
        // With no IM login user, nothing is hidden.
        String self = V2TIMManager.getInstance().getLoginUser();
        if (TextUtils.isEmpty(self)) {
            return false;
        }
        // Lists are split on commas and matched exactly, so spaces next to commas become part of
        // an id. With self u3: toUsers u1,u2 hides; excludeUsers u3 hides; toUsers u3,u4 shows;
        // both empty shows.
        return (!TextUtils.isEmpty(toUsers) && !Arrays.asList(toUsers.split(",")).contains(self))
                || (!TextUtils.isEmpty(excludeUsers) && Arrays.asList(excludeUsers.split(",")).contains(self));
    }

    /**
     * The gift-bubble data of a seal message (4372): the seal's icon, name and price, sent to the
     * target user, from "seal".
     */
    private static CustomMsgGiftData sealToGift(CustomMsgSealData sealData, MessageInfo info, V2TIMMessage timMessage) {
        // Fills the fields a gift bubble reads: price becomes gold, and the count is always 1.
        CustomMsgGiftData giftData = new CustomMsgGiftData();
        giftData.from = "seal";
        giftData.url = sealData.sealIcon;
        giftData.giftImg = sealData.sealIcon;
        giftData.giftName = sealData.sealName;
        giftData.gold = sealData.price;
        giftData.nums = "1";
        giftData.giveName = sealData.toUserName;
        giftData.give_user_id = sealData.toUserId;
        giftData.from_account = info.getFromUser();
        // The sender's display name is the IM nickname, or the sender id when that is empty, the
        // same rule as ordinary gifts.
        giftData.from_name = TextUtils.isEmpty(timMessage.getNickName()) ? info.getFromUser() : timMessage.getNickName();
        return giftData;
    }

    /**
     * The gift-bubble data of a passed-on gift (4374): the sender reads fromDesc, the receiver
     * toDesc, as the title line.
     */
    private static CustomMsgGiftData transToGift(CustomMsgTransC2CGiftData transData, MessageInfo info) {
        // isTransGift set to true tells this data apart from an ordinary gift. giveTitle depends
        // on isSelf, so common attributes must already be set.
        CustomMsgGiftData giftData = new CustomMsgGiftData();
        giftData.isTransGift = true;
        giftData.giveTitle = info.isSelf() ? transData.fromDesc : transData.toDesc;
        // giftId and num are converted with String.valueOf, and golds is copied as it is.
        giftData.gift_id = String.valueOf(transData.giftId);
        giftData.url = transData.giftImg;
        giftData.giftImg = transData.giftImg;
        giftData.giftName = transData.giftName;
        giftData.giftSvgaUrl = transData.giftSvga;
        giftData.nums = String.valueOf(transData.num);
        giftData.gold = transData.golds;
        giftData.from_account = info.getFromUser();
        giftData.setSource(transData.source);
        return giftData;
    }

    /**
     * Decodes one custom element in two steps. The outer CustomMessage JSON gives type and
     * custom_data, then custom_data is parsed into the bean for that type. A payload that cannot
     * be decoded leaves the row as earlier elements set it, or without a type.
     */
    private static void setCustomContent(Context context, MessageInfo info, V2TIMMessage timMessage, V2TIMCustomElem customElem) {
        byte[] data = customElem.getData();
        // Empty payloads, the raw group_create string and the typing signal return without setting
        // a type, so a message made only of them yields no row.
        if (data == null || data.length == 0 || "group_create".equals(new String(data)) || isTyping(data)) {
            return;
        }
        Gson gson = new Gson();
        CustomMessage customMessage;
        try {
            // Malformed JSON throws from Gson and is logged, and the element then adds nothing.
            customMessage = gson.fromJson(new String(data), CustomMessage.class);
        } catch (Exception e) {
            TUIKitLog.w(TAG, "not a custom message: " + new String(data));
            return;
        }
        // Gson returns null for a JSON null, which is skipped here.
        if (customMessage == null) {
            return;
        }
        String customData = customMessage.custom_data;
        // custom_data is stored before the type is known, so even removed and unknown types keep
        // the raw JSON.
        info.setCustomData(customData);
        try {
            // Each case sets the display type, a preview string for lists and the decoded bean. A
            // Gson failure inside a case is caught below and leaves whatever the case had already
            // set.
            switch (customMessage.type) {
                case CustomMessage.MSG_TYPE_GIFT:
                case CustomMessage.MSG_TYPE_GROUP_GIFT:
                case CustomMessage.MSG_TYPE_VOICE_PARTY_GIFT: {
                    info.setMsgType(4354);
                    CustomMsgGiftData giftData = gson.fromJson(customData, CustomMsgGiftData.class);
                    // The preview is the gift label followed by name, x and count: name Rose with
                    // nums 3 gives the label then Rosex3. A null payload leaves only the label.
                    info.setExtra(context.getString(R.string.msg_type_gift) + (giftData != null ? giftData.giftName + "x" + giftData.nums : ""));
                    if (giftData != null) {
                        // from_name is taken from the message: the nickname, or else the sender
                        // id.
                        giftData.from_name = TextUtils.isEmpty(timMessage.getNickName()) ? info.getFromUser() : timMessage.getNickName();
                    }
                    info.setExtraData(giftData);
                    break;
                }
                case CustomMessage.MSG_TYPE_AIRDROP:
                    info.setMsgType(4355);
                    info.setExtra(context.getString(R.string.msg_type_airdrop));
                    info.setExtraData(gson.fromJson(customData, CustomMsgAirdropData.class));
                    break;
                case CustomMessage.MSG_TYPE_TOP: {
                    CustomMsgMakerTopData topData = gson.fromJson(customData, CustomMsgMakerTopData.class);
                    info.setMsgType(4356);
                    info.setExtraData(topData);
                    // A null payload gives an empty preview.
                    info.setExtra(topData != null ? topData.text : "");
                    break;
                }
                case CustomMessage.MSG_TYPE_GROUP_AIT:
                case CustomMessage.MSG_TYPE_AIT_ONLY_USER: {
                    // An @ message is a text bubble (4352), as the senders build it.
                    CustomMsgMakerAitData aitData = gson.fromJson(customData, CustomMsgMakerAitData.class);
                    // A missing payload, or a user left out by toUsers or excludeUsers, removes
                    // the row. The return skips the type assignment, and TIMMessage2MessageInfo
                    // then drops the row. 4352 is shared with link notices, which is why
                    // MessageInfo.isNoticeMsg also checks the payload class.
                    if (aitData == null || isHiddenFor(aitData.toUsers, aitData.excludeUsers)) {
                        info.remove();
                        return;
                    }
                    info.setMsgType(4352);
                    info.setExtraData(aitData);
                    info.setExtra(aitData.text);
                    break;
                }
                case CustomMessage.MSG_TYPE_GROUP_PRIVATE: {
                    // A private message inside a group: shown to its sender and its receivers only.
                    CustomMsgMakerPrivateData privateData = gson.fromJson(customData, CustomMsgMakerPrivateData.class);
                    // The sender always sees it; other users are checked against toUsers only,
                    // since no exclude list is passed.
                    if (privateData == null || (!info.isSelf() && isHiddenFor(privateData.toUsers, null))) {
                        info.remove();
                        return;
                    }
                    info.setMsgType(4356);
                    info.setExtraData(privateData);
                    info.setExtra(privateData.text);
                    break;
                }
                case CustomMessage.MSG_TYPE_AIRDROP_GIFT: {
                    // A gift won from an airdrop: a gift bubble without id and price.
                    CustomMsgGiftData giftData = gson.fromJson(customData, CustomMsgGiftData.class);
                    // Same preview and from_name rules as ordinary gifts, under its own type 4371.
                    info.setMsgType(4371);
                    info.setExtra(context.getString(R.string.msg_type_gift) + (giftData != null ? giftData.giftName + "x" + giftData.nums : ""));
                    if (giftData != null) {
                        giftData.from_name = TextUtils.isEmpty(timMessage.getNickName()) ? info.getFromUser() : timMessage.getNickName();
                    }
                    info.setExtraData(giftData);
                    break;
                }
                case CustomMessage.MSG_TYPE_RED_PACKET:
                case CustomMessage.MSG_TYPE_RED_PACKET_ROB:
                    // Sending and grabbing a red packet share one type and bean.
                    info.setMsgType(4357);
                    info.setExtra(context.getString(R.string.msg_type_red_packet));
                    CustomMsgRedPacketData redPacketData = gson.fromJson(customData, CustomMsgRedPacketData.class);
                    if (redPacketData != null) {
                        // The payload has no group: the packet belongs to the group the message came in.
                        redPacketData.setGroupId(timMessage.getGroupID());
                    }
                    info.setExtraData(redPacketData);
                    break;
                case CustomMessage.MSG_TYPE_NEWS_TREND:
                    info.setMsgType(4358);
                    info.setExtra(context.getString(R.string.msg_type_trend));
                    info.setExtraData(gson.fromJson(customData, CustomMsgTrendData.class));
                    break;
                case CustomMessage.MSG_TYPE_GIF:
                    info.setMsgType(4359);
                    info.setExtra(context.getString(R.string.msg_type_custom_face));
                    info.setExtraData(gson.fromJson(customData, CustomMsgGifData.class));
                    break;
                case CustomMessage.MSG_TYPE_WEB: {
                    CustomMsgWebData webData = gson.fromJson(customData, CustomMsgWebData.class);
                    info.setMsgType(4360);
                    // The page title is the preview when present, otherwise the generic web label.
                    info.setExtra(webData != null && !TextUtils.isEmpty(webData.getTitle()) ? webData.getTitle() : context.getString(R.string.msg_type_web));
                    info.setExtraData(webData);
                    break;
                }
                case CustomMessage.MSG_TYPE_SVGA:
                    info.setMsgType(4361);
                    info.setExtra(context.getString(R.string.msg_type_custom_face));
                    info.setExtraData(gson.fromJson(customData, CustomMsgSVGAData.class));
                    break;
                case CustomMessage.MSG_TYPE_IMAGE_CARD:
                    info.setMsgType(4362);
                    info.setExtra(context.getString(R.string.msg_type_image));
                    info.setExtraData(gson.fromJson(customData, CustomMsgImageCardData.class));
                    break;
                case CustomMessage.MSG_TYPE_CHATVIP_INVITE:
                    info.setMsgType(4363);
                    info.setExtra(context.getString(R.string.msg_type_invite));
                    info.setExtraData(gson.fromJson(customData, CustomInviteData.class));
                    break;
                case CustomMessage.MSG_TYPE_C2C_CALL_END:
                    info.setMsgType(4364);
                    info.setExtra(context.getString(R.string.msg_type_call));
                    info.setExtraData(gson.fromJson(customData, CustomMsgCallEndData.class));
                    break;
                case CustomMessage.MSG_TYPE_C2C_VIDEO_CALL_INVITE:
                    info.setMsgType(4365);
                    info.setExtra(context.getString(R.string.msg_type_call));
                    info.setExtraData(gson.fromJson(customData, CustomMsgInviteVideoCallData.class));
                    break;
                case CustomMessage.MSG_TYPE_TIPS_WITH_BUTTON: {
                    CustomMsgTipsWithBtnData tipsData = gson.fromJson(customData, CustomMsgTipsWithBtnData.class);
                    info.setMsgType(4366);
                    info.setExtraData(tipsData);
                    info.setExtra(context.getString(R.string.msg_type_system));
                    break;
                }
                // Call start and end carry no bean: extraData stays null, and only the type and
                // call preview are set.
                case CustomMessage.MSG_TYPE_VOICE_CALL_START:
                case CustomMessage.MSG_TYPE_VOICE_CALL_END:
                    info.setMsgType(4367);
                    info.setExtra(context.getString(R.string.msg_type_call));
                    break;
                case CustomMessage.MSG_TYPE_VOICE_CHAT_REMIND:
                    info.setMsgType(4368);
                    info.setExtra(context.getString(R.string.msg_type_call));
                    info.setExtraData(gson.fromJson(customData, CustomMsgCallPromptData.class));
                    break;
                case CustomMessage.MSG_TYPE_CAR:
                    info.setMsgType(4369);
                    info.setExtra(context.getString(R.string.msg_type_car));
                    info.setExtraData(gson.fromJson(customData, CustomMsgCarData.class));
                    break;
                case CustomMessage.MSG_TYPE_ANSWER:
                    info.setMsgType(4370);
                    info.setExtra(context.getString(R.string.msg_type_system));
                    info.setExtraData(gson.fromJson(customData, CustomMsgQAData.class));
                    break;
                case CustomMessage.MSG_TYPE_SEAL: {
                    // A seal is shown as a gift bubble labelled "seal".
                    CustomMsgSealData sealData = gson.fromJson(customData, CustomMsgSealData.class);
                    info.setMsgType(4372);
                    info.setExtra(context.getString(R.string.msg_type_seal));
                    // A null seal leaves extraData null instead of building empty gift data.
                    info.setExtraData(sealData == null ? null : sealToGift(sealData, info, timMessage));
                    break;
                }
                case CustomMessage.MSG_TYPE_RECHARGE_AWARD:
                    info.setMsgType(4373);
                    info.setExtra(context.getString(R.string.msg_type_system));
                    info.setExtraData(gson.fromJson(customData, CustomMsgRecharge.class));
                    break;
                case CustomMessage.MSG_TYPE_GIFT_TRAN_C2C: {
                    // A gift passed on to this chat: a gift bubble with its own title line.
                    CustomMsgTransC2CGiftData transData = gson.fromJson(customData, CustomMsgTransC2CGiftData.class);
                    info.setMsgType(4374);
                    // The preview uses num: Rose with 2 gives the label then Rosex2. transToGift
                    // reads isSelf to choose the title.
                    info.setExtra(context.getString(R.string.msg_type_gift) + (transData != null ? transData.giftName + "x" + transData.num : ""));
                    info.setExtraData(transData == null ? null : transToGift(transData, info));
                    break;
                }
                case CustomMessage.MSG_TYPE_LIVE_ROOM_EXPRESSION:
                    // Room expressions are only animated, never listed.
                    info.setMsgType(4375);
                    info.remove();
                    break;
                case CustomMessage.MSG_TYPE_ACCOST:
                    info.setMsgType(4376);
                    info.setExtra(context.getString(R.string.msg_type_system));
                    // The whole custom_data is taken as the sender's profile JSON, and the preview
                    // is the system label.
                    info.setAttachUserInfo(customData);
                    break;
                case CustomMessage.MSG_TYPE_JOIN_CHAT_ROOM:
                    // Entries show as the group chat's entry banner, never listed.
                    info.setMsgType(4377);
                    info.remove();
                    break;
                case CustomMessage.MSG_TYPE_INFO:
                    // Only carries the sender's profile for the other elements of the message.
                    info.setAttachUserInfo(customData);
                    break;
                case CustomMessage.MSG_TYPE_TIPS_COMMON:
                case CustomMessage.MSG_TYPE_TIPS_CLICK: {
                    CustomMsgHandLinkTextData linkData = gson.fromJson(customData, CustomMsgHandLinkTextData.class);
                    // Missing or hidden notices are removed and skip the type assignment, as with
                    // @ messages.
                    if (linkData == null || isHiddenFor(linkData.toUsers, linkData.excludeUsers)) {
                        info.remove();
                        return;
                    }
                    // A notice shown as a bubble from the sender (system assistant and greetings).
                    info.setMsgType(4352);
                    info.setExtraData(linkData);
                    // listShowText, when set, is the preview; otherwise CustomMsgLinkUtil composes
                    // it from the link data.
                    info.setExtra(!TextUtils.isEmpty(linkData.listShowText) ? linkData.listShowText : CustomMsgLinkUtil.getLinkExtra(linkData));
                    break;
                }
                case CustomMessage.MSG_TYPE_TIPS_VP_SEAT:
                case CustomMessage.MSG_TYPE_TIPS_CHAT_CHARGES:
                case CustomMessage.MSG_TYPE_TIPS_INVITE_VERIFY:
                case CustomMessage.MSG_TYPE_TIPS_CHAT_REWARD:
                case CustomMessage.MSG_TYPE_CHARGE: {
                    // These notices become centred tips (8192) carrying link data, which
                    // MessageTipsHolder turns into clickable text. The same per-user filter
                    // applies.
                    CustomMsgLinkTextData linkData = gson.fromJson(customData, CustomMsgLinkTextData.class);
                    if (linkData == null || isHiddenFor(linkData.toUsers, linkData.excludeUsers)) {
                        info.remove();
                        return;
                    }
                    info.setMsgType(8192);
                    info.setExtraData(linkData);
                    info.setExtra(CustomMsgLinkUtil.getLinkExtra(linkData));
                    break;
                }
                case CustomMessage.MSG_TYPE_TIPS_REWARD: {
                    CustomMsgTipsRewardData rewardData = gson.fromJson(customData, CustomMsgTipsRewardData.class);
                    info.setMsgType(8208);
                    info.setExtraData(rewardData);
                    // A null payload gives an empty preview.
                    info.setExtra(rewardData != null ? rewardData.text : "");
                    break;
                }
                default:
                    // Signals and types the chat does not list.
                    info.setMsgType(0);
                    break;
            }
        } catch (Exception e) {
            // The error is logged with the custom type. The row keeps whatever this case set
            // before the failure and is still shown if that type is non-zero.
            TUIKitLog.w(TAG, "custom message type " + customMessage.type + " not decoded: " + e.getMessage());
        }
    }
}

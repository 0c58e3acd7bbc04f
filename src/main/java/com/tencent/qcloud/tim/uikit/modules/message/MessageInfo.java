/*
 * Holds one chat row as MessageInfoUtil fills it. Common attributes come from the IM message
 * first. The display type, preview text and decoded payload come next from its elements, and for
 * own messages the send status is mapped from the IM status. Holders read it on every bind. The
 * UI-state fields (selected, removed, customInt, convertStatus) are changed in place rather than
 * derived.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgHandLinkTextData;

import java.util.UUID;

/**
 * One chat message as the kit shows it: the IM message it came from, its display type
 * (msgType: 4096 text, 4097 merged, 4098 image, 4099 audio, 4100 video, 4101 file,
 * 4102 location, 4103 face, 4352 and up custom bubbles, 8192 and up centred tips), the
 * preview/body text (extra), the decoded custom payload (extraData), send status and UI state.
 */
public class MessageInfo {

    /**
     * Status values. MessageInfoUtil maps IM sending, success and failure to SENDING, SEND_SUCCESS
     * and SEND_FAIL for own messages only, and received messages stay NORMAL.
     */
    public static final int MSG_STATUS_NORMAL = 0;
    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;
    public static final int MSG_STATUS_DOWNLOADING = 4;
    public static final int MSG_STATUS_UN_DOWNLOAD = 5;
    public static final int MSG_STATUS_DOWNLOADED = 6;
    /**
     * Status of a revoked message.
     */
    public static final int MSG_STATUS_REVOKE = 65539;

    /**
     * Starts empty rather than null, so getId is non-null until setId is given null.
     */
    private String id = "";
    /**
     * Drawn once per instance from a random UUID's hash, so its values lie in the int range even
     * though it is a long.
     */
    private long uniqueId = UUID.randomUUID().hashCode();
    private String fromUser;
    private int msgType;
    /**
     * Every new instance is NORMAL until a status is set.
     */
    private int status = MSG_STATUS_NORMAL;
    private boolean self;
    private boolean read;
    private boolean group;
    private boolean peerRead;
    /**
     * Set only by remove() and never cleared; TIMMessage2MessageInfo drops a row that has it.
     */
    private boolean removed;
    private boolean selected;
    private Uri dataUri;
    private String dataPath;
    private String url;
    /**
     * Typed Object; the shown code stores Strings here and readers go through toString.
     */
    private Object extra;
    private Object extraData;
    private String customData;
    private String attachUserInfo;
    private long msgTime;
    /**
     * Pixel size of the picture or video snapshot. It is 0 when unknown, which MessageImageHolder
     * draws as a square.
     */
    private int imgWidth;
    private int imgHeight;
    private int customInt;
    private int convertStatus;
    private String convertText;
    /**
     * May be null; the holders check it before reading elements from it.
     */
    private V2TIMMessage timMessage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * A local number told apart from the IM id, so two copies of one IM message can be told apart.
     */
    public long getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(long uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public boolean isPeerRead() {
        return peerRead;
    }

    public void setPeerRead(boolean peerRead) {
        this.peerRead = peerRead;
    }

    /**
     * Marks the message as not to be shown (for example a notice meant for other users).
     */
    public void remove() {
        removed = true;
    }

    public boolean isRemove() {
        return removed;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Uri getDataUri() {
        return dataUri;
    }

    public void setDataUri(Uri dataUri) {
        this.dataUri = dataUri;
    }

    /**
     * Local file of an image, audio, video or file message (empty until it is downloaded).
     */
    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    /**
     * Remote address of an image message's picture.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Body text of a text message, otherwise the summary shown in lists (e.g. "[Image]").
     */
    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    /**
     * The decoded payload bean of a custom message (CustomMsgGiftData, ...).
     */
    public Object getExtraData() {
        return extraData;
    }

    public void setExtraData(Object extraData) {
        this.extraData = extraData;
    }

    /**
     * The raw custom_data JSON of a custom message.
     */
    public String getCustomData() {
        return customData;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    /**
     * JSON of the sender's profile (CustomMsgUserInfo) carried with the message.
     */
    public String getAttachUserInfo() {
        return attachUserInfo;
    }

    public void setAttachUserInfo(String attachUserInfo) {
        this.attachUserInfo = attachUserInfo;
    }

    /**
     * Seconds since the epoch.
     */
    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    /**
     * Local UI state stored with the message: 1 for a played audio, the state of a red packet or
     * airdrop card.
     */
    public int getCustomInt() {
        return customInt;
    }

    public void setCustomInt(int customInt) {
        this.customInt = customInt;
    }

    /**
     * Voice-to-text state: 0 none, 1 showing, 2 converting, 3 failed.
     */
    public int getConvertStatus() {
        return convertStatus;
    }

    public void setConvertStatus(int convertStatus) {
        this.convertStatus = convertStatus;
    }

    public String getConvertText() {
        return convertText;
    }

    public void setConvertText(String convertText) {
        this.convertText = convertText;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    /**
     * A system notice (link text with clickable parts) rather than a user's chat message.
     */
    public boolean isNoticeMsg() {
        // Both checks are needed: 4352 is also the type of @ messages, whose payload is
        // CustomMsgMakerAitData, so only the payload class marks a notice.
        return msgType == 4352 && extraData instanceof CustomMsgHandLinkTextData;
    }

    /**
     * A "clap" greeting message.
     */
    public boolean isHand() {
        // Only the value 1 counts; any other value, or any other payload class, gives false.
        return extraData instanceof CustomMsgHandLinkTextData && ((CustomMsgHandLinkTextData) extraData).isHand == 1;
    }

    /**
     * A chat-up greeting message.
     */
    public boolean isChatUp() {
        // Same test as isHand but on the isChatUp field; the two fields are independent, so both
        // can be true.
        return extraData instanceof CustomMsgHandLinkTextData && ((CustomMsgHandLinkTextData) extraData).isChatUp == 1;
    }
}

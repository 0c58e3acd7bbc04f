/*
 * Models one conversation-list row. transformConversationInfo turns an IM SDK V2TIMConversation
 * into a row: it copies ids, title, avatar, pin and unread state, then derives a preview string,
 * message type, status and read flags from the last message. Setters return this, so a row is
 * built in one chained expression. compareTo orders rows by type descending, then pinned first,
 * then groups first, then newest message. equals and hashCode rely on the conversation id alone.
 */
package com.tencent.qcloud.tim.uikit.modules.v2conversation;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationUtils;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgHandLinkTextData;

import java.io.Serializable;
import java.util.Objects;

public class V2Conversation implements Serializable, Comparable<V2Conversation> {

    /**
     * Base row type; the subclass adds higher values, and compareTo sorts larger types ahead of
     * this one.
     */
    public static final int TYPE_COMMON = 0;                     // 普通会话
    private int type = TYPE_COMMON;                              // 类型

    /**
     * Sole key of equals and hashCode, so a set or map keeps one row per conversation id even when
     * other fields differ.
     */
    private String conversationId;                               // 会话ID
    /**
     * Holds the group id for group rows and the user id for one-to-one rows, as chosen in
     * transformConversationInfo.
     */
    private String id;                                           // 用户 or 群 id
    private long unRead;                                         // 未读数
    private boolean isGroup;                                     // 群标识
    private boolean pinned;                                      // 置顶
    private String title;                                        // 标题
    private String faceUrl;                                      // 头像
    /**
     * Stays 0 when the SDK conversation has no last message, so such rows sort after any
     * timestamped row in the same type, pin and group bucket.
     */
    private long lastMessageTime;                                // 最后一条消息时间
    /**
     * Preview text, which group rows prefix with the sender and a colon; it may hold null, but
     * getLastMessageExtra hides that.
     */
    private String lastMessageExtra;                             // 最后一条消息
    /**
     * Set only for one's own one-to-one messages of type 4352 that carry CustomMsgHandLinkTextData
     * with a non-empty note; otherwise it stays null.
     */
    private String messagePageNote;                              // 钉图消息跳转Note
    private boolean isPeerRead;                                  // 是否已读
    /**
     * transformConversationInfo does not fill this; only an explicit setter call or the subclass
     * copy constructor sets it.
     */
    private int iconResId;                                       // icon
    private boolean isSelf;                                      // 发送者是否自己
    private int msgType;                                         // 消息类型
    private int status;                                          // 消息状态
    /**
     * Holds an int copied from the hand-link data, in the same case as messagePageNote; it is 0
     * otherwise.
     */
    private int isChatUp;                                        // 聊天暗恋状态
    /**
     * transformConversationInfo never sets this, so rows built there report false until
     * setGroupMember is called.
     */
    private boolean isGroupMember;                               // 是否为群成员
    /**
     * True only for one-to-one rows whose peer id ConversationUtils.isOfficial accepts; rows built
     * here for groups are false.
     */
    private boolean isOfficial;                                  // tuikit - 官方账号

    /**
     * Arguments are reversed so larger values come first. Example: this type 0 against other type
     * 99 gives compare(99, 0) = 1, so this row follows the banner row. With equal type and pin, a
     * one-to-one this against a group other gives 1, so the group comes first.
     */
    @Override
    public int compareTo(V2Conversation o) {
        int typeCompare = Integer.compare(o.type, this.type);
        if (typeCompare == 0) {
            if (o.pinned == this.pinned) {
                if (o.isGroup == this.isGroup) {
                    // Newest first: other time 200 against this time 100 gives Long.compare(200,
                    // 100) = 1, so the older row sorts later.
                    return Long.compare(o.lastMessageTime, this.lastMessageTime);
                }
                return o.isGroup ? 1 : -1;
            }
            return o.pinned ? 1 : -1;
        }
        return typeCompare;
    }

    /**
     * Uses instanceof, so a V2ConversationInfo equals a plain V2Conversation with the same
     * conversation id; two null ids also count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof V2Conversation)) return false;
        V2Conversation other = (V2Conversation) o;
        return Objects.equals(conversationId, other.conversationId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(conversationId);
    }

    public String getTitle() {
        return title;
    }

    public V2Conversation setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public V2Conversation setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
        return this;
    }

    public int getMsgType() {
        return msgType;
    }

    public V2Conversation setMsgType(int msgType) {
        this.msgType = msgType;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public V2Conversation setStatus(int status) {
        this.status = status;
        return this;
    }

    public int getChatUp() {
        return isChatUp;
    }

    public V2Conversation setChatUp(int chatUp) {
        isChatUp = chatUp;
        return this;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public V2Conversation setSelf(boolean self) {
        isSelf = self;
        return this;
    }

    public boolean isPeerRead() {
        return isPeerRead;
    }

    public V2Conversation setPeerRead(boolean peerRead) {
        isPeerRead = peerRead;
        return this;
    }

    public String getConversationId() {
        return conversationId;
    }

    public V2Conversation setConversationId(String conversationId) {
        this.conversationId = conversationId;
        return this;
    }

    public String getId() {
        return id;
    }

    public V2Conversation setId(String id) {
        this.id = id;
        return this;
    }

    public int getType() {
        return type;
    }

    public V2Conversation setType(int type) {
        this.type = type;
        return this;
    }

    public long getUnRead() {
        return unRead;
    }

    public V2Conversation setUnRead(long unRead) {
        this.unRead = unRead;
        return this;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public V2Conversation setGroup(boolean group) {
        isGroup = group;
        return this;
    }

    public boolean isPinned() {
        return pinned;
    }

    public V2Conversation setPinned(boolean pinned) {
        this.pinned = pinned;
        return this;
    }

    public int getIconResId() {
        return iconResId;
    }

    public V2Conversation setIconResId(int iconResId) {
        this.iconResId = iconResId;
        return this;
    }

    public V2Conversation setLastMessageExtra(String lastMessageExtra) {
        this.lastMessageExtra = lastMessageExtra;
        return this;
    }

    /**
     * Returns an empty string for null, so callers, including the subclass copy constructor, never
     * see null here, and a copy stores "" instead.
     */
    public String getLastMessageExtra() {
        return lastMessageExtra == null ? "" : lastMessageExtra;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public V2Conversation setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
        return this;
    }

    public V2Conversation setMessagePageNote(String messagePageNote) {
        this.messagePageNote = messagePageNote;
        return this;
    }

    public String getMessagePageNote() {
        return messagePageNote;
    }

    public boolean isOfficial() {
        return isOfficial;
    }

    public V2Conversation setOfficial(boolean official) {
        isOfficial = official;
        return this;
    }

    public boolean isGroupMember() {
        return isGroupMember;
    }

    public V2Conversation setGroupMember(boolean groupMember) {
        isGroupMember = groupMember;
        return this;
    }

    /**
     * Returns null for a null input or for any type other than one-to-one or group, so callers
     * must filter nulls. Otherwise it builds a TYPE_COMMON row from the SDK fields, then fills
     * last-message data if a last message exists.
     */
    public static V2Conversation transformConversationInfo(V2TIMConversation timConversation) {
        if (timConversation == null) {
            return null;
        }

        // 群聊&C2C
        int conversationType = timConversation.getType();
        if (conversationType != V2TIMConversation.V2TIM_C2C && conversationType != V2TIMConversation.V2TIM_GROUP) {
            return null;
        }

        boolean isGroup = conversationType == V2TIMConversation.V2TIM_GROUP;

        // The id comes from getGroupID for group rows and getUserID otherwise; official status is
        // checked only for non-group rows, using the user id.
        V2Conversation info = new V2Conversation()
                .setType(V2Conversation.TYPE_COMMON)
                .setConversationId(timConversation.getConversationID())
                .setFaceUrl(timConversation.getFaceUrl())
                .setTitle(timConversation.getShowName())
                .setId(isGroup ? timConversation.getGroupID() : timConversation.getUserID())
                .setGroup(isGroup)
                .setPinned(timConversation.isPinned())
                .setUnRead(timConversation.getUnreadCount())
                .setOfficial(!isGroup && ConversationUtils.isOfficial(timConversation.getUserID()));

        // Without a last message, time, read flags, preview, message type and status all keep
        // their defaults (0, false, null).
        V2TIMMessage lastMessage = timConversation.getLastMessage();
        if (lastMessage != null) {
            info.setLastMessageTime(lastMessage.getTimestamp());
            info.setPeerRead(lastMessage.isPeerRead());
            info.setSelf(lastMessage.isSelf());

            // 对最后一条消息做判断
            MessageInfo lastMessageInfo = MessageInfoUtil.createMessageInfo(lastMessage);

            // If the message cannot be converted or has no extra, the preview falls back to the
            // app's system-message string, and type and status stay 0.
            if (lastMessageInfo != null && lastMessageInfo.getExtra() != null) {
                StringBuilder extra = new StringBuilder();

                // Group previews get a "sender:" prefix unless the message type is 8192; a
                // non-empty nickname is used, else the sender id. Example: with an empty nickname,
                // sender "u1" and extra "hi", the preview is "u1:hi".
                if (isGroup && lastMessageInfo.getMsgType() != 8192) {
                    String sender = TextUtils.isEmpty(lastMessageInfo.getTimMessage().getNickName()) ? lastMessageInfo.getTimMessage().getSender() : lastMessageInfo.getTimMessage().getNickName();
                    extra.append(sender).append(":");
                }

                // Only one's own one-to-one messages of type 4352 whose extra data is
                // CustomMsgHandLinkTextData copy the chat-up value, and they copy the page note
                // only when it is non-empty, so an empty note leaves the field null.
                if (!isGroup && lastMessageInfo.getMsgType() == 4352 && lastMessageInfo.isSelf()) {
                    if (lastMessageInfo.getExtraData() instanceof CustomMsgHandLinkTextData) {
                        CustomMsgHandLinkTextData data = (CustomMsgHandLinkTextData) lastMessageInfo.getExtraData();
                        if (!TextUtils.isEmpty(data.messagePageNote)) {
                            info.setMessagePageNote(data.messagePageNote);
                        }
                        info.setChatUp(data.isChatUp);
                    }
                }

                // The extra is appended after any prefix, so a one-to-one preview is the extra
                // text alone.
                extra.append(lastMessageInfo.getExtra().toString());
                info.setLastMessageExtra(extra.toString());
                info.setMsgType(lastMessageInfo.getMsgType());
                info.setStatus(lastMessageInfo.getStatus());
            } else {
                info.setLastMessageExtra(TUIKit.getAppContext().getString(R.string.msg_type_system));
            }
        }
        return info;
    }
}

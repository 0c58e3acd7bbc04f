/*
 * Extends the base conversation row with a selection flag, one-to-one and group supplementary
 * objects and a list of roll entries, and defines fixed types and ids for special rows. The copy
 * constructor lifts a plain V2Conversation, such as one from transformConversationInfo, into this
 * richer form and leaves the extras null until they are set. Identity and ordering are inherited,
 * so rows are still equal by conversation id, and the special types sort above ordinary ones.
 */
package com.tencent.qcloud.tim.uikit.modules.v2conversation;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationUtils;

import java.io.Serializable;
import java.util.List;

public class V2ConversationInfo extends V2Conversation implements Serializable {

    /**
     * These types exceed TYPE_COMMON (0), and compareTo sorts larger types first, so TYPE_BANNER
     * (99) precedes TYPE_SQUARE_CHAT_ROOM (98) and so on down to TYPE_LOOK_ME (95), all ahead of
     * ordinary chats.
     */
    public static final int TYPE_LOOK_ME = 95;                  // 谁看过我
    public static final int TYPE_RISING_STAR = 96;              // 推荐
    public static final int TYPE_SQUARE_GROUP = 97;             // 一起聊
    public static final int TYPE_SQUARE_CHAT_ROOM = 98;         // 聊天广场
    public static final int TYPE_BANNER = 99;                   // banner

    /**
     * Fixed ids for special rows; since equality keys on conversationId, each id identifies one
     * row in a set or map.
     */
    public static final String CONVERSATION_ID_LOOK = "custom_look_me";
    public static final String CONVERSATION_ID_STAR = "custom_rising_star";
    public static final String CONVERSATION_ID_SQUARE_GROUP = "custom_square_group";
    public static final String CONVERSATION_ID_SQUARE_CHAT_ROOM = "custom_square_chat_room";
    public static final String CONVERSATION_ID_BANNER = "custom_banner";
    public static final String CONVERSATION_ID_NO_ANSWER = "custom_no_answer_message";
    public static final String CONVERSATION_ID_MATCHING = "custom_matching";

    public V2ConversationInfo() {
        super();
    }

    /**
     * Copies each base field through its setter, and a null argument throws NullPointerException
     * at the first getter. The preview goes through getLastMessageExtra, so null becomes "".
     * Official status is recomputed from the id for non-group rows instead of copied.
     */
    public V2ConversationInfo(V2Conversation conversation) {
        setType(conversation.getType())
                .setConversationId(conversation.getConversationId())
                .setGroup(conversation.isGroup())
                .setGroupMember(conversation.isGroupMember())
                .setPinned(conversation.isPinned())
                .setId(conversation.getId())
                .setTitle(conversation.getTitle())
                .setFaceUrl(conversation.getFaceUrl())
                .setIconResId(conversation.getIconResId())
                .setLastMessageExtra(conversation.getLastMessageExtra())
                .setLastMessageTime(conversation.getLastMessageTime())
                .setPeerRead(conversation.isPeerRead())
                .setSelf(conversation.isSelf())
                .setMsgType(conversation.getMsgType())
                .setStatus(conversation.getStatus())
                .setMessagePageNote(conversation.getMessagePageNote())
                .setChatUp(conversation.getChatUp())
                .setOfficial(!conversation.isGroup() && ConversationUtils.isOfficial(conversation.getId()))
                .setUnRead(conversation.getUnRead());
    }

    /**
     * Transient, so serialization skips it and a deserialized row comes back unselected.
     */
    private transient boolean isSelected;                        // 选中状态

    private V2ConversationC2CInfo conversationC2CInfo;           // 会话 C2C 补充信息
    private V2ConversationGroupInfo conversationGroupInfo;       // 会话 Group 补充信息
    private List<V2ConversationRollInfo> conversationRollInfos;  // 会话 滚动信息

    public boolean isSelected() {
        return isSelected;
    }

    public V2ConversationInfo setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }

    public V2ConversationC2CInfo getConversationC2CInfo() {
        return conversationC2CInfo;
    }

    /**
     * Unlike the other setters, this one and setConversationGroupInfo return void, so they cannot
     * be chained.
     */
    public void setConversationC2CInfo(V2ConversationC2CInfo conversationC2CInfo) {
        this.conversationC2CInfo = conversationC2CInfo;
    }

    public V2ConversationGroupInfo getConversationGroupInfo() {
        return conversationGroupInfo;
    }

    public void setConversationGroupInfo(V2ConversationGroupInfo conversationGroupInfo) {
        this.conversationGroupInfo = conversationGroupInfo;
    }

    public V2ConversationInfo setConversationRollInfos(List<V2ConversationRollInfo> conversationRollInfos) {
        this.conversationRollInfos = conversationRollInfos;
        return this;
    }

    public List<V2ConversationRollInfo> getConversationRollInfos() {
        return conversationRollInfos;
    }

    /**
     * Prints only the subclass fields, not id or title; the C2C info has no toString of its own,
     * so it prints as class name and hash.
     */
    @Override
    public String toString() {
        return "V2ConversationInfo{" +
                "isSelected=" + isSelected +
                ", conversationC2CInfo=" + conversationC2CInfo +
                ", conversationGroupInfo=" + conversationGroupInfo +
                ", conversationRollInfos=" + conversationRollInfos +
                '}';
    }
}

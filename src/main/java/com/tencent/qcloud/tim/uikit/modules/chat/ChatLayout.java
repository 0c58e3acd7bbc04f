/*
 * Builds the chat screen body from chat_layout: a notice banner, the message list, a layer for
 * floating views and the input bar. setChatInfo picks the shared one-to-one or group manager,
 * gives it the chat, binds its ChatProvider to the list adapter and loads the newest page of
 * history. From then on, list and input events go to the manager through initDefault's handlers:
 * sending, loading older pages, resending, deleting and revoking. Results come back as scrolling
 * or toasts. exitChat must be called on leaving so the shared manager stops feeding this list.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.NoticeLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationUtils;
import com.tencent.qcloud.tim.uikit.modules.group.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import org.simple.eventbus.EventBus;

import java.text.MessageFormat;

/**
 * The chat screen's body: notice banner, message list (history loaded page by page from IM,
 * new messages added as they come), a layer for floating views, and the input bar. setChatInfo
 * opens the chat on the one-to-one or the group manager.
 */
public class ChatLayout extends LinearLayout {

    private NoticeLayout mNoticeLayout;
    private MessageLayout mMessageLayout;
    private FrameLayout mChatMoreFloatLayout;
    private InputLayout mInputLayout;
    /**
     * Created by initDefault; setChatInfo uses a null adapter as its sign that initDefault has not
     * run yet.
     */
    private MessageListAdapter mAdapter;
    private ChatInfo mChatInfo;
    /**
     * Null until setChatInfo is called with a non-null chat; every action that needs it returns
     * early while it is null.
     */
    private ChatManagerKit mChatManager;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // The layout is inflated into this view, so the four IDs below must exist in chat_layout.
        inflate(context, R.layout.chat_layout, this);
        mNoticeLayout = findViewById(R.id.chat_notice_layout);
        mMessageLayout = findViewById(R.id.chat_message_layout);
        mChatMoreFloatLayout = findViewById(R.id.chat_more_float_layout);
        mInputLayout = findViewById(R.id.chat_input_layout);
    }

    /**
     * Wires the list and the input: sending typed messages, loading older pages when the list
     * is scrolled to the top, and closing the input panels when the list is tapped.
     */
    public void initDefault() {
        // The adapter is made only once, but the handlers below are replaced on every call.
        if (mAdapter == null) {
            mAdapter = new MessageListAdapter();
            mMessageLayout.setAdapter(mAdapter);
        }
        // Typed messages always go out with retry false, so each one is added to the list as a new
        // row.
        mInputLayout.setMessageHandler(msg -> sendMessage(msg, false));
        // Scrolling to the top of the list loads the page older than the first message shown.
        mMessageLayout.setLoadMoreMessageHandler(() -> loadMessages());
        mMessageLayout.setEmptySpaceClickListener(() -> {
            mInputLayout.hideSoftInput();
            mInputLayout.hidePanels();
        });
        // Resend, delete and revoke from a message's pop menu go through the same public methods
        // other callers use.
        mMessageLayout.setPopActionClickListener(new MessageLayout.OnPopActionClickListener() {
            @Override
            public void onReport(int position, MessageInfo messageInfo) {
            }

            @Override
            public void onCopyClick(int position, MessageInfo messageInfo) {
            }

            @Override
            public void onSendMessageClick(MessageInfo messageInfo, boolean retry) {
                sendMessage(messageInfo, retry);
            }

            @Override
            public void onDeleteMessageClick(int position, MessageInfo messageInfo) {
                deleteMessage(position, messageInfo);
            }

            @Override
            public void onRevokeMessageClick(int position, MessageInfo messageInfo) {
                revokeMessage(position, messageInfo);
            }

            @Override
            public void onConvertTextClick(int position, MessageInfo messageInfo) {
            }
        });
    }

    /**
     * Opens the chat: picks the one-to-one or group manager, binds its message list and loads
     * the newest history.
     */
    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        // A null chat clears mChatInfo but leaves the previous manager and list bound.
        if (chatInfo == null) {
            return;
        }
        if (chatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {
            // GroupChatManagerKit casts the chat to GroupInfo, so a plain ChatInfo of group type
            // is first copied into one (ID, name and avatar only).
            GroupInfo groupInfo = chatInfo instanceof GroupInfo ? (GroupInfo) chatInfo : toGroupInfo(chatInfo);
            mChatInfo = groupInfo;
            mChatManager = GroupChatManagerKit.getInstance();
            mChatManager.setCurrentChatInfo(groupInfo);
            // The input learns the group ID here; a one-to-one chat clears it with null.
            mInputLayout.setGroupId(groupInfo.getId());
        } else {
            mChatManager = C2CChatManagerKit.getInstance();
            mChatManager.setCurrentChatInfo(chatInfo);
            mInputLayout.setGroupId(null);
        }
        // Makes sure the adapter exists before a data source is given to it.
        if (mAdapter == null) {
            initDefault();
        }
        // Must come after setCurrentChatInfo, which creates a fresh, empty provider; binding
        // earlier would show the previous chat's list.
        mAdapter.setDataSource(mChatManager.getChatProvider());
        // The new provider is empty, so this first load asks for the newest page.
        loadMessages();
    }

    private GroupInfo toGroupInfo(ChatInfo chatInfo) {
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.setId(chatInfo.getId());
        groupInfo.setChatName(chatInfo.getChatName());
        groupInfo.setFaceUrl(chatInfo.getFaceUrl());
        return groupInfo;
    }

    public ChatInfo getChatInfo() {
        return mChatInfo;
    }

    /**
     * Loads the page of history older than the first message shown (the newest page first).
     */
    public void loadMessages() {
        if (mChatManager == null) {
            return;
        }
        ChatProvider provider = mChatManager.getChatProvider();
        // The list is kept oldest first, so index 0 is the oldest message shown and becomes the
        // anchor. An empty or missing list gives null, which asks for the newest page.
        MessageInfo first = provider != null && !provider.getDataSource().isEmpty() ? provider.getDataSource().get(0) : null;
        mChatManager.loadChatMessage(first, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Only the first page, loaded with no anchor, scrolls to the end; older pages are
                // added at the top without moving the view.
                if (first == null) {
                    scrollToEnd();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // The manager may also return without calling back at all, for example while a
                // load is already running, so there is no toast in that case.
                ToastUtil.toastLongMessage(errMsg);
            }
        });
    }

    public void setGroupHandler(GroupChatManagerKit.GroupNotifyHandler handler) {
        GroupChatManagerKit.getInstance().setGroupHandler(handler);
    }

    public void setC2CHandler(C2CChatManagerKit.C2CNotifyHandler handler) {
        C2CChatManagerKit.getInstance().setC2CHandler(handler);
    }

    /**
     * The group was dismissed or the user removed: says so and closes the input.
     */
    public void onGroupForceExit() {
        ToastUtil.toastLongMessage(getContext().getString(R.string.group_force_exit));
        mInputLayout.hideSoftInput();
        mInputLayout.setEnabled(false);
        mInputLayout.setAlpha(0.5f);
    }

    /**
     * size users asked to join the group: shows it in the notice banner (hidden for 0).
     */
    public void onApplied(int size) {
        // A count of zero or less hides the banner.
        if (size <= 0) {
            mNoticeLayout.hide();
        } else {
            // MessageFormat formats the count as a number with grouping for the locale, so 1200
            // appears as "1,200" in an English locale.
            mNoticeLayout.setNotice(MessageFormat.format(getContext().getString(R.string.group_apply_tips), size),
                    getContext().getString(R.string.group_apply_click_handle));
        }
    }

    public void sendMessage(MessageInfo msg, boolean retry) {
        // With no chat open the message is dropped and no callback runs.
        if (mChatManager == null) {
            return;
        }
        mChatManager.sendMessage(msg, retry, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Also reached when the manager counts a failed send as saved, because it then
                // calls onSuccess.
                scrollToEnd();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage(errMsg);
                // Too few golds: the chat screen offers quick recharge on the "msg" tag.
                if (errCode == ConversationUtils.MSG_ERROR_CODE_GOLD_SHORTAGE) {
                    EventBus.getDefault().post(errCode, "msg");
                }
            }
        });
    }

    /**
     * Sends a custom message (a clap, a notice) to the open group chat.
     */
    public void sendGroupCustomMessage(MessageInfo msg, boolean retry) {
        // Goes through the same path as sendMessage; nothing here checks that the open chat is a
        // group.
        sendMessage(msg, retry);
    }

    /**
     * Plays the animations of a custom message built locally (a gift).
     */
    public void playSVGA(MessageInfo msg) {
        if (mChatManager != null) {
            // The manager runs the custom-message handling only while a chat is open and the
            // message has an SDK message.
            mChatManager.handleCustomMsg(msg);
        }
    }

    public void deleteMessage(int position, MessageInfo msg) {
        if (mChatManager != null) {
            mChatManager.deleteMessage(position, msg);
        }
    }

    public void revokeMessage(int position, MessageInfo msg) {
        if (mChatManager != null) {
            mChatManager.revokeMessage(position, msg);
        }
    }

    public void scrollToEnd() {
        mMessageLayout.scrollToEnd();
    }

    /**
     * Leaves the chat: later IM events no longer reach this list.
     */
    public void exitChat() {
        if (mChatManager != null) {
            // destroyChat drops the manager's provider, so later IM events find no open chat; the
            // group manager also clears its notify handler.
            mChatManager.destroyChat();
        }
    }

    public ChatManagerKit getChatManager() {
        // Null until setChatInfo has been called with a chat.
        return mChatManager;
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    public MessageListAdapter getMessageListAdapter() {
        return mAdapter;
    }

    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    public NoticeLayout getNoticeLayout() {
        return mNoticeLayout;
    }

    /**
     * Layer over the message list for floating views (airdrops, combo gifts).
     */
    public FrameLayout getChatMoreFloatLayout() {
        return mChatMoreFloatLayout;
    }
}

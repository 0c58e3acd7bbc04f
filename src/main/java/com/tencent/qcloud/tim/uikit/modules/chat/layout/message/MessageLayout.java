/*
 * Wires the message list to its callers: it stores the listeners and handlers passed in and
 * forwards the list's hooks to them, doing nothing wherever one is unset. onTopReached goes to the
 * load-more handler and onEmptySpaceClick to the empty-space listener. Item clicks reach the
 * adapter whichever of adapter or listener is set first. showItemPopMenu builds the long-press
 * menu from the message's type, sender, group flag and age, and sends the chosen entry to the
 * OnPopActionClickListener.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.Nullable;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomCursorData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgWebData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomUserCardClickEvent;

/**
 * The chat's message list: a vertical RecyclerView over a MessageListAdapter that asks for older
 * messages when scrolled to the top, shows the long-press menu of a message (copy, delete,
 * revoke, report, to text) and passes item clicks to the OnItemClickListener.
 */
public class MessageLayout extends MessageLayoutUI {

    /**
     * A message can be revoked this many seconds after it was sent.
     */
    private static final long REVOKE_LIMIT_SECONDS = 120;

    /**
     * Kept here as well as on the adapter, so a listener set before setAdapter is still handed on
     * once the adapter arrives.
     */
    protected OnItemClickListener mOnItemClickListener;
    protected OnLoadMoreHandler mHandler;
    protected OnPopActionClickListener mOnPopActionClickListener;
    protected OnItemCheckListener mOnItemCheckListener;

    public MessageLayout(Context context) {
        super(context);
    }

    public MessageLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Hook from the list view; a tap on empty space is dropped while no listener is set.
     */
    @Override
    protected void onEmptySpaceClick() {
        if (mEmptySpaceClickListener != null) {
            mEmptySpaceClickListener.onClick();
        }
    }

    /**
     * Hook fired when the list reaches its top; with no handler set, nothing is loaded.
     */
    @Override
    protected void onTopReached() {
        if (mHandler != null) {
            mHandler.loadMore();
        }
    }

    /**
     * Takes only a MessageListAdapter; if the item-click listener came first it is handed over
     * here, so either order of the two setters ends with the adapter holding it.
     */
    public void setAdapter(MessageListAdapter adapter) {
        super.setAdapter(adapter);
        if (mOnItemClickListener != null) {
            adapter.setOnItemClickListener(mOnItemClickListener);
        }
    }

    /**
     * The cast holds as long as adapters are set through setAdapter(MessageListAdapter); the
     * result can be null before any adapter is set, which the callers in this class check.
     */
    @Override
    public MessageListAdapter getAdapter() {
        return (MessageListAdapter) super.getAdapter();
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    /**
     * Stores the listener and, if an adapter already exists, passes it on at once.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
        if (getAdapter() != null) {
            getAdapter().setOnItemClickListener(listener);
        }
    }

    public void setLoadMoreMessageHandler(OnLoadMoreHandler handler) {
        mHandler = handler;
    }

    public void setPopActionClickListener(OnPopActionClickListener listener) {
        mOnPopActionClickListener = listener;
    }

    public void setOnItemCheckListener(OnItemCheckListener listener) {
        mOnItemCheckListener = listener;
    }

    public OnItemCheckListener getOnItemCheckListener() {
        return mOnItemCheckListener;
    }

    /**
     * Like the other listeners it may stay null, which onEmptySpaceClick checks before calling it.
     */
    private OnEmptySpaceClickListener mEmptySpaceClickListener;

    public void setEmptySpaceClickListener(OnEmptySpaceClickListener listener) {
        mEmptySpaceClickListener = listener;
    }

    /**
     * Sends a failed message again.
     */
    public void reSend(MessageInfo messageInfo) {
        // A retry goes through the same send callback as a first send, told apart only by retry
        // being true; nothing happens when no pop-action listener is set.
        if (mOnPopActionClickListener != null) {
            mOnPopActionClickListener.onSendMessageClick(messageInfo, true);
        }
    }

    /**
     * Shows the long-press menu of the message at position, anchored on view: copy for text,
     * "to text" for audio, revoke for the user's own recent message, report for others' group
     * messages, and delete.
     */
    public void showItemPopMenu(final int position, final MessageInfo messageInfo, View view) {
        // Nothing to show without a message or an anchor view.
        if (messageInfo == null || view == null) {
            return;
        }
        PopupMenu popupMenu = new PopupMenu(getContext(), view, Gravity.CENTER);
        // Item ids are final locals set to constants, which makes them constant expressions usable
        // as case labels below; every item uses order 0, so the menu lists them in the order they
        // are added.
        final int copy = 1;
        final int delete = 2;
        final int revoke = 3;
        final int report = 4;
        final int convert = 5;
        // Copy is offered only for these two type values and convert only for 4099, while delete
        // is added for every message.
        if (messageInfo.getMsgType() == 4096 || messageInfo.getMsgType() == 4352) {
            popupMenu.getMenu().add(0, copy, 0, R.string.copy_action);
        }
        if (messageInfo.getMsgType() == 4099) {
            popupMenu.getMenu().add(0, convert, 0, R.string.convert_text_action);
        }
        popupMenu.getMenu().add(0, delete, 0, R.string.delete_action);
        // Server time is used so that a wrong device clock does not move the window, and the
        // difference is compared with REVOKE_LIMIT_SECONDS, so both times must be in seconds. For
        // example, a message at 1000 shows revoke at 1119 (119 < 120) but not at 1120, and a
        // failed send never shows it.
        long now = V2TIMManager.getInstance().getServerTime();
        if (messageInfo.isSelf() && messageInfo.getStatus() != MessageInfo.MSG_STATUS_SEND_FAIL
                && now - messageInfo.getMsgTime() < REVOKE_LIMIT_SECONDS) {
            popupMenu.getMenu().add(0, revoke, 0, R.string.revoke_action);
        }
        // Report appears only on group messages from other users, never in one-to-one chats or on
        // the user's own messages.
        if (messageInfo.isGroup() && !messageInfo.isSelf()) {
            popupMenu.getMenu().add(0, report, 0, R.string.report_action);
        }
        // The listener field is read when an item is tapped, not when the menu opens, while
        // position and messageInfo are the values captured at opening; returning true marks the
        // tap as handled even when no listener is set.
        popupMenu.setOnMenuItemClickListener(item -> {
            if (mOnPopActionClickListener == null) {
                return true;
            }
            switch (item.getItemId()) {
                case copy:
                    mOnPopActionClickListener.onCopyClick(position, messageInfo);
                    break;
                case delete:
                    mOnPopActionClickListener.onDeleteMessageClick(position, messageInfo);
                    break;
                case revoke:
                    mOnPopActionClickListener.onRevokeMessageClick(position, messageInfo);
                    break;
                case report:
                    mOnPopActionClickListener.onReport(position, messageInfo);
                    break;
                case convert:
                    mOnPopActionClickListener.onConvertTextClick(position, messageInfo);
                    break;
                default:
                    break;
            }
            return true;
        });
        popupMenu.show();
    }

    /**
     * Called from onTopReached; the implementation decides what and how much to load.
     */
    public interface OnLoadMoreHandler {
        void loadMore();
    }

    /**
     * Receives taps on empty list space, through onEmptySpaceClick.
     */
    public interface OnEmptySpaceClickListener {
        void onClick();
    }

    /**
     * Told when the check box of a row is ticked (true) or cleared (false).
     */
    public interface OnItemCheckListener {
        void onCheck(boolean isSelected);
    }

    /**
     * Actions of the long-press menu.
     */
    public interface OnPopActionClickListener {

        void onReport(int position, MessageInfo messageInfo);

        void onCopyClick(int position, MessageInfo messageInfo);

        /**
         * retry is true when the call comes from reSend.
         */
        void onSendMessageClick(MessageInfo messageInfo, boolean retry);

        void onDeleteMessageClick(int position, MessageInfo messageInfo);

        void onRevokeMessageClick(int position, MessageInfo messageInfo);

        void onConvertTextClick(int position, MessageInfo messageInfo);
    }

    /**
     * Clicks on the parts of a message row.
     */
    public interface OnItemClickListener {

        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onMessageClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);

        void onUserIconDoubleClick(View view, int position, MessageInfo messageInfo);

        void onMessageIconClick(View view, int position, MessageInfo messageInfo);

        void onFailImgClick(View view, int position, MessageInfo messageInfo);

        void onMessageImageClick(View view, int position, MessageInfo messageInfo);

        void onMessageAudioClick(View view, int position, MessageInfo messageInfo);

        /**
         * Unlike the other callbacks, this one carries no view or position, only the message and
         * the CustomCursorData.
         */
        void onMessageTextClick(MessageInfo messageInfo, CustomCursorData data);

        void onMessageWebClick(View view, int position, CustomMsgWebData msgWebData);

        void onMessageAirdropClick(View view, int position, MessageInfo messageInfo);

        void onMessageTrendClick(View view, int position, MessageInfo messageInfo);

        void onMessageGiftClick(View view, int position, MessageInfo messageInfo);

        void onMessageRedPacketClick(View view, int position, MessageInfo messageInfo);

        void onMessageCallClick(String callType, MessageInfo messageInfo);

        void onMessageSelectClick(View view, int position, MessageInfo messageInfo);

        void onMessageCardClick(View view, CustomUserCardClickEvent data, int position, MessageInfo messageInfo);

        /**
         * Takes no arguments, so the callee gets no message or position.
         */
        void onMessageIncomeClick();
    }
}

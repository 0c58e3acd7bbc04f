/*
 * Routes the list's events to listeners set from outside. The overridden empty-space and
 * top-reached hooks go to OnEmptySpaceClickListener and OnLoadMoreHandler. The item-click listener
 * is stored here and handed to the adapter whether setAdapter or setOnItemClickListener is called
 * first. showItemPopMenu builds a menu whose choices are forwarded to OnPopActionClickListener,
 * and every listener is optional, so with none set the event is dropped.
 */
package com.mirovia.uikit.chat.layout.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.Nullable;

import com.mirovia.live.R;
import com.mirovia.uikit.chat.interfaces.ILiveMessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListView;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;

/**
 * The message list of a live room: a vertical RecyclerView over a LiveMessageListAdapter. It asks
 * for older messages when scrolled to the top, reports taps on empty space (to hide the keyboard),
 * shows the long-press menu of a message (copy, revoke, delete) and hands row clicks to the
 * OnItemClickListener.
 */
public class LiveMessageLayout extends MessageListView implements ILiveMessageLayout {

    /**
     * Kept so that an adapter set later still gets it in setAdapter.
     */
    protected OnItemClickListener mOnItemClickListener;
    protected OnLoadMoreHandler mHandler;
    protected OnPopActionClickListener mOnPopActionClickListener;
    private OnEmptySpaceClickListener mEmptySpaceClickListener;

    public LiveMessageLayout(Context context) {
        super(context);
    }

    public LiveMessageLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveMessageLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onEmptySpaceClick() {
        if (mEmptySpaceClickListener != null) {
            mEmptySpaceClickListener.onClick();
        }
    }

    @Override
    protected void onTopReached() {
        if (mHandler != null) {
            // Without a handler, reaching the top of the list does nothing.
            mHandler.loadMore();
        }
    }

    @Override
    public void setAdapter(LiveMessageListAdapter adapter) {
        super.setAdapter(adapter);
        // Gives the new adapter the listener stored before it existed, so the order of setAdapter
        // and setOnItemClickListener does not matter.
        if (mOnItemClickListener != null && adapter != null) {
            adapter.setOnItemClickListener(mOnItemClickListener);
        }
    }

    @Override
    public LiveMessageListAdapter getAdapter() {
        // Casts back to the type that setAdapter accepts; it is null while no adapter is set.
        return (LiveMessageListAdapter) super.getAdapter();
    }

    @Override
    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
        // With no adapter yet, the listener is only stored, and setAdapter passes it on later.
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

    public void setEmptySpaceClickListener(OnEmptySpaceClickListener listener) {
        mEmptySpaceClickListener = listener;
    }

    /**
     * Shows the long-press menu of the message at position, anchored on view: copy for text,
     * revoke for the user's own sent message, and delete.
     */
    public void showItemPopMenu(final int position, final MessageInfo messageInfo, View view) {
        if (messageInfo == null || view == null) {
            return;
        }
        PopupMenu popupMenu = new PopupMenu(getContext(), view, Gravity.CENTER);
        // Menu item ids, local to this menu and matched in the click handler below.
        final int copy = 1;
        final int delete = 2;
        final int revoke = 3;
        // Only messages of type 4096 get Copy.
        if (messageInfo.getMsgType() == 4096) {
            popupMenu.getMenu().add(0, copy, 0, R.string.copy_action);
        }
        // Revoke is offered for the user's own messages unless sending failed.
        if (messageInfo.isSelf() && messageInfo.getStatus() != MessageInfo.MSG_STATUS_SEND_FAIL) {
            popupMenu.getMenu().add(0, revoke, 0, R.string.revoke_action);
        }
        // Delete is always offered, and it is added last.
        popupMenu.getMenu().add(0, delete, 0, R.string.delete_action);
        popupMenu.setOnMenuItemClickListener(item -> {
            // The listener is read when an item is tapped, not when the menu is built, so one set
            // after the menu appears still gets the tap; true marks the tap as handled either way.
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
                default:
                    break;
            }
            return true;
        });
        popupMenu.show();
    }

    public interface OnLoadMoreHandler {
        void loadMore();
    }

    public interface OnEmptySpaceClickListener {
        void onClick();
    }

    /**
     * Actions of the long-press menu.
     */
    public interface OnPopActionClickListener {

        void onCopyClick(int position, MessageInfo messageInfo);

        void onSendMessageClick(MessageInfo messageInfo, boolean retry);

        void onDeleteMessageClick(int position, MessageInfo messageInfo);

        void onRevokeMessageClick(int position, MessageInfo messageInfo);
    }

    /**
     * Clicks on the rows of the room's message list.
     */
    public interface OnItemClickListener {

        void onUserIconClick(View view, int position, MessageInfo messageInfo);

        void onMessageGiftClick(View view, int position, MessageInfo messageInfo, CustomMsgGiftData data);

        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        /**
         * A tap on a guide row (share the room, or start chatting); payloadType tells which.
         */
        void onShareClick(View view, int payloadType);
    }
}

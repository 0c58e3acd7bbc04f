/*
 * Holds one chat's messages in an in-memory list, oldest first. After every change it calls the
 * attached adapter's updateAdapter with a change code and a number: a count for loads, appends and
 * refreshes, and a row index for deletes and updates. Adds skip messages whose ID is already
 * listed. Updates, resends and removals find their row by ID, and some also match by object
 * identity. A selected-message counter sits beside the list: clear resets it, select-all
 * overwrites it, and callers otherwise move it one step at a time.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.text.TextUtils;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the ordered message list of one chat (oldest first) and tells its MessageListAdapter
 * about each change through MessageListAdapter.updateAdapter codes.
 */
public class ChatProvider {

    /**
     * The live list. getDataSource hands out this same object, so changes made through it send no
     * adapter notification.
     */
    private final ArrayList<MessageInfo> mDataSource = new ArrayList<>();
    /**
     * Null until setAdapter is called. While it is null, notifyAdapter drops every change report.
     */
    private MessageListAdapter mAdapter;
    /**
     * Number of messages currently selected (chat-history picking).
     */
    private int mSelectedSize;

    public void setAdapter(MessageListAdapter adapter) {
        this.mAdapter = adapter;
    }

    public List<MessageInfo> getDataSource() {
        return mDataSource;
    }

    /**
     * value is a count for LOAD, ADD_BACK and REFRESH, and a row position for DELETE and UPDATE.
     */
    private void notifyAdapter(int type, int value) {
        if (mAdapter != null) {
            mAdapter.updateAdapter(type, value);
        }
    }

    /**
     * Adds messages not yet in the list; isHead puts them on top (older history), otherwise they
     * are appended (new messages).
     */
    public boolean addMessageList(List<MessageInfo> messages, boolean isHead) {
        // A null list returns false and sends no notification.
        if (messages == null) {
            return false;
        }
        List<MessageInfo> visibles = new ArrayList<>();
        for (MessageInfo msg : messages) {
            // Only the existing list is checked, so two messages with the same ID in one batch are
            // both kept.
            if (msg == null || msg.isRemove() || checkExist(msg)) {
                continue;
            }
            visibles.add(msg);
        }
        boolean changed;
        if (isHead) {
            // Prepending keeps the list oldest-first. For example, 5 incoming with 2 skipped puts
            // 3 rows at positions 0 to 2 and reports LOAD 3. An empty result still notifies with 0
            // and returns false.
            changed = mDataSource.addAll(0, visibles);
            notifyAdapter(MessageListAdapter.DATA_CHANGE_TYPE_LOAD, visibles.size());
        } else {
            changed = mDataSource.addAll(visibles);
            notifyAdapter(MessageListAdapter.DATA_CHANGE_TYPE_ADD_BACK, visibles.size());
        }
        return changed;
    }

    private boolean checkExist(MessageInfo msg) {
        // A message with no ID never counts as existing, so it is always added.
        if (TextUtils.isEmpty(msg.getId())) {
            return false;
        }
        for (int i = mDataSource.size() - 1; i >= 0; i--) {
            if (msg.getId().equals(mDataSource.get(i).getId())) {
                return true;
            }
        }
        return false;
    }

    public boolean addMessageInfo(MessageInfo msg) {
        if (msg == null) {
            // A null message adds nothing: it forces a full refresh and reports success.
            notifyAdapter(MessageListAdapter.DATA_CHANGE_TYPE_REFRESH, 0);
            return true;
        }
        if (checkExist(msg)) {
            // Already listed: nothing is replaced or notified, and success is still reported.
            return true;
        }
        boolean result = mDataSource.add(msg);
        notifyAdapter(MessageListAdapter.DATA_CHANGE_TYPE_ADD_BACK, 1);
        return result;
    }

    public boolean deleteMessageList(List<MessageInfo> messages) {
        boolean changed = false;
        // Walking backwards keeps the indexes not yet visited valid after remove(i), and each
        // DELETE carries the index the row had. Matches at rows 2 and 5 report DELETE 5, then
        // DELETE 2. TextUtils.equals treats two null IDs as equal.
        for (int i = mDataSource.size() - 1; i >= 0; i--) {
            for (MessageInfo message : messages) {
                if (TextUtils.equals(mDataSource.get(i).getId(), message.getId())) {
                    mDataSource.remove(i);
                    notifyAdapter(MessageListAdapter.DATA_CHANGE_TYPE_DELETE, i);
                    changed = true;
                    break;
                }
            }
        }
        return changed;
    }

    public boolean updateMessageList(List<MessageInfo> messages) {
        // The whole list is replaced and REFRESH reports the new size. messages must be non-null.
        mDataSource.clear();
        boolean result = mDataSource.addAll(messages);
        notifyAdapter(MessageListAdapter.DATA_CHANGE_TYPE_REFRESH, messages.size());
        return result;
    }

    /**
     * Moves a re-sent message to the end of the list.
     */
    public boolean resendMessageInfo(MessageInfo msg) {
        for (int i = 0; i < mDataSource.size(); i++) {
            if (TextUtils.equals(mDataSource.get(i).getId(), msg.getId())) {
                // The DELETE is sent first, then addMessageInfo appends the message and reports
                // ADD_BACK 1. A message not found returns false and is not appended.
                mDataSource.remove(i);
                notifyAdapter(MessageListAdapter.DATA_CHANGE_TYPE_DELETE, i);
                return addMessageInfo(msg);
            }
        }
        return false;
    }

    /**
     * Replaces the message with the same ID in place.
     */
    public boolean updateMessageInfo(MessageInfo msg) {
        if (msg == null) {
            return false;
        }
        for (int i = 0; i < mDataSource.size(); i++) {
            // Only the first match is replaced, either the same object or a non-empty equal ID.
            if (mDataSource.get(i) == msg || (!TextUtils.isEmpty(msg.getId()) && msg.getId().equals(mDataSource.get(i).getId()))) {
                mDataSource.set(i, msg);
                notifyAdapter(MessageListAdapter.DATA_CHANGE_TYPE_UPDATE, i);
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the local state (customInt) of the message msgID, e.g. a red packet or airdrop taken.
     */
    public boolean updateMessageCustomInfo(String msgID, int customInt) {
        for (int i = 0; i < mDataSource.size(); i++) {
            if (TextUtils.equals(mDataSource.get(i).getId(), msgID)) {
                // Changes the listed object in place and sends one UPDATE for its row.
                mDataSource.get(i).setCustomInt(customInt);
                notifyAdapter(MessageListAdapter.DATA_CHANGE_TYPE_UPDATE, i);
                return true;
            }
        }
        return false;
    }

    /**
     * Shows every message listed with msgID as revoked.
     */
    public boolean updateMessageRevoked(String msgID) {
        boolean changed = false;
        // Does not stop at the first match: every row with this ID is changed and notified
        // separately.
        for (int i = 0; i < mDataSource.size(); i++) {
            MessageInfo msg = mDataSource.get(i);
            if (TextUtils.equals(msg.getId(), msgID)) {
                msg.setMsgType(8192);
                msg.setStatus(MessageInfo.MSG_STATUS_REVOKE);
                notifyAdapter(MessageListAdapter.DATA_CHANGE_TYPE_UPDATE, i);
                changed = true;
            }
        }
        return changed;
    }

    public boolean remove(MessageInfo msg) {
        for (int i = 0; i < mDataSource.size(); i++) {
            if (mDataSource.get(i) == msg || TextUtils.equals(mDataSource.get(i).getId(), msg.getId())) {
                mDataSource.remove(i);
                notifyAdapter(MessageListAdapter.DATA_CHANGE_TYPE_DELETE, i);
                return true;
            }
        }
        return false;
    }

    public void clear() {
        mDataSource.clear();
        // The counter is reset because the selected rows no longer exist.
        mSelectedSize = 0;
        notifyAdapter(MessageListAdapter.DATA_CHANGE_TYPE_REFRESH, 0);
    }

    /**
     * Redraws every row.
     */
    public void notifyAllChanged() {
        notifyAdapter(MessageListAdapter.DATA_CHANGE_TYPE_REFRESH, mDataSource.size());
    }

    /**
     * Selects or clears every message and returns the new selected count.
     */
    public int updateAllMessageSelectState(boolean selected) {
        for (MessageInfo info : mDataSource) {
            info.setSelected(selected);
        }
        // The count is set from the list size, so 12 messages selected gives 12.
        mSelectedSize = selected ? mDataSource.size() : 0;
        notifyAdapter(MessageListAdapter.DATA_CHANGE_TYPE_REFRESH, mDataSource.size());
        return mSelectedSize;
    }

    /**
     * Counts one message more (selected) or less and returns the new selected count.
     */
    public int updateSelectedSize(boolean selected) {
        // Clamped at zero: deselecting at 0 stays 0. No adapter notification is sent, and the
        // count is not checked against the list.
        mSelectedSize = Math.max(0, mSelectedSize + (selected ? 1 : -1));
        return mSelectedSize;
    }
}

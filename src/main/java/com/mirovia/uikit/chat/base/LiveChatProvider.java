/*
 * Keeps the in-memory list of chat messages shown by a LiveMessageListAdapter and reports each
 * change to that adapter through updateAdapter(code, value). Insertions go through checkExist,
 * which skips a message already stored with the same id, unique id and extra content. Edits,
 * deletions and revocations find entries by string id and skip stored entries whose id is empty.
 * The adapter is optional: while it is null the list still changes but nothing is notified.
 * getDataSource returns the backing list itself, so a caller that changes it bypasses both the
 * duplicate check and notification.
 */
package com.mirovia.uikit.chat.base;

import android.text.TextUtils;

import com.mirovia.uikit.chat.interfaces.ILiveChatProvider;
import com.mirovia.uikit.chat.layout.message.LiveMessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class LiveChatProvider implements ILiveChatProvider {

    private LiveMessageListAdapter mAdapter;
    /**
     * Single backing list, ordered head first. It is created once in the constructor and after
     * that only cleared or refilled, never replaced.
     */
    private ArrayList<MessageInfo> mDataSource;

    public LiveChatProvider() {
        mDataSource = new ArrayList<>();
    }

    @Override
    public void setAdapter(LiveMessageListAdapter adapter) {
        this.mAdapter = adapter;
    }

    @Override
    public List<MessageInfo> getDataSource() {
        return mDataSource;
    }

    /**
     * 添加消息，已存在的消息会被跳过
     *
     * @param dataSource 要添加的消息
     * @param isHead     true 插入到头部（历史消息），false 追加到尾部
     * @return 数据源是否发生变化
     */
    @Override
    public boolean addMessageList(List<MessageInfo> dataSource, boolean isHead) {
        // Duplicates are checked only against messages already stored, not against each other, so
        // two equal new messages in one call are both added.
        List<MessageInfo> visibles = new ArrayList<>();
        for (MessageInfo msg : dataSource) {
            if (checkExist(msg)) {
                continue;
            }
            visibles.add(msg);
        }


        boolean added;
        // The adapter is told the number added even when it is zero. The result is false when
        // nothing was added, because ArrayList.addAll returns false for an empty collection.
        if (isHead) {
            added = mDataSource.addAll(0,visibles);
            if (mAdapter != null) {
                mAdapter.updateAdapter(2, visibles.size());
            }
        } else {
            added = mDataSource.addAll(visibles);
            if (mAdapter != null) {
                mAdapter.updateAdapter(3, visibles.size());
            }
        }
        return added;
    }

    /**
     * A null message, or one with an empty id, never counts as a duplicate. The scan runs from the
     * newest entry back, and a stored entry matches only if id and getUniqueId are equal and the
     * extras are both null or have equal toString. For example, the same id with one extra null
     * and the other set counts as new.
     */
    private boolean checkExist(MessageInfo msg) {
        if (null == msg) {
            return false;
        }
        String id = msg.getId();
        if (TextUtils.isEmpty(id)) {
            return false;
        }

        for (int i = mDataSource.size() - 1; i >= 0; i--) {
            if (TextUtils.isEmpty( mDataSource.get(i).getId()) ) {
                continue;
            }

            if (mDataSource.get(i).getId().equals(id)) {
                if (mDataSource.get(i).getUniqueId() == msg.getUniqueId()) {

                    if (mDataSource.get(i).getExtra() == null && msg.getExtra() == null) {
                        return true;
                    }
                    if (mDataSource.get(i).getExtra() != null && msg.getExtra() != null
                            && TextUtils.equals(mDataSource.get(i).getExtra().toString(), msg.getExtra().toString())) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    public boolean deleteMessageList(List<MessageInfo> messages) {
        // Each stored entry that matches any id in messages is removed, and the adapter gets code
        // 5 with the index that entry had. The result is false in every case, so it does not show
        // whether anything was removed.
        for (int i = 0; i < mDataSource.size(); i++) {
            if (TextUtils.isEmpty(mDataSource.get(i).getId()) ) {
                continue;
            }
            for (int j = 0; j < messages.size(); j++) {
                if (TextUtils.isEmpty(messages.get(j).getId()) ) {
                    continue;
                }
                if (mDataSource.get(i).getId().equals(messages.get(j).getId())) {
                    mDataSource.remove(i);
                    if (mAdapter != null) {
                        mAdapter.updateAdapter(5, i);
                    }
                    // the next element has shifted into position i
                    i--;
                    break;
                }
            }
        }
        return false;
    }

    @Override
    public boolean updateMessageList(List<MessageInfo> messages) {
        // Replaces the whole list with messages and does no duplicate check; the adapter gets code
        // 0 and the new size.
        mDataSource.clear();
        boolean addAll = mDataSource.addAll(messages);
        if (mAdapter != null) {
            mAdapter.updateAdapter(0, messages.size());
        }
        return addAll;
    }

    /**
     * Moves a message to the tail. The first stored entry with the same id is removed without
     * notifying the adapter, then addMessageInfo appends msg and sends code 3 with count 1. If
     * nothing matches, it returns false and adds nothing. msg must be non-null, since getId is
     * called first.
     */
    public boolean resendMessageInfo(MessageInfo msg) {
        if (TextUtils.isEmpty(msg.getId())) {
            return false;
        }
        boolean isDelete = false;
        for (int i = 0; i < mDataSource.size(); i++) {
            if (TextUtils.isEmpty(mDataSource.get(i).getId()) ) {
                continue;
            }

            if (mDataSource.get(i).getId().equals(msg.getId())) {
                mDataSource.remove(i);
                isDelete = true;
                break;
            }
        }
        if (!isDelete) {
            return false;
        }
        return addMessageInfo(msg);
    }

    public boolean addMessageInfo(MessageInfo msg) {
        // A null message adds nothing but still notifies with code 1 and 0, and the method returns
        // true.
        if (msg == null) {
            if (mAdapter != null) {
                mAdapter.updateAdapter(1, 0);
            }
            return true;
        }
        // A duplicate also returns true, so true does not mean the list grew.
        if (checkExist(msg)) {
            return true;
        }
        boolean result = mDataSource.add(msg);
        if (mAdapter != null) {
            mAdapter.updateAdapter(3, 1);
        }
        return result;
    }

    /**
     * Every entry with this id, not only the first, is set in place to message type 8192 and
     * status 65539 and notified with code 4 at its index. The method returns false whether or not
     * any entry matched.
     */
    public boolean updateMessageRevoked(String msgID) {
        if (TextUtils.isEmpty(msgID)) {
            return false;
        }
        for (int i = 0; i < mDataSource.size(); i++) {
            if (TextUtils.isEmpty(mDataSource.get(i).getId()) ) {
                continue;
            }
            MessageInfo msg = mDataSource.get(i);
            if (msg.getId().equals(msgID)) {
                msg.setMsgType(8192);
                msg.setStatus(65539);
                if (mAdapter != null) {
                    mAdapter.updateAdapter(4, i);
                }
            }
        }
        return false;
    }

    /**
     * Removes only the first entry with a matching id; it notifies with code 5 at the old index,
     * the same removal code used by deleteMessageList.
     */
    public boolean remove(MessageInfo info) {
        // info must be non-null; an empty id returns false before any scan.
        if (TextUtils.isEmpty(info.getId()) ) {
            return false;
        }
        for (int i = 0; i < mDataSource.size(); i++) {
            if (TextUtils.isEmpty(mDataSource.get(i).getId()) ) {
                continue;
            }
            if (mDataSource.get(i).getId().equals(info.getId())) {
                mDataSource.remove(i);
                if (mAdapter != null) {
                    mAdapter.updateAdapter(5, i);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Empties the list and notifies the adapter with code 6 and 0.
     */
    public void clear() {
        mDataSource.clear();
        if (mAdapter != null) {
            mAdapter.updateAdapter(6, 0);
        }
    }

    /**
     * Swaps the first entry with the same id for msg at the same position and notifies code 4 with
     * that index. It returns false if msg's id is empty or no entry matches.
     */
    public boolean updateMessageInfo(MessageInfo msg) {
        if (TextUtils.isEmpty(msg.getId())) {
            return false;
        }
        for (int i = 0; i < mDataSource.size(); i++) {
            if (TextUtils.isEmpty(mDataSource.get(i).getId()) ) {
                continue;
            }
            if (mDataSource.get(i).getId().equals(msg.getId())) {
                mDataSource.set(i, msg);
                if (mAdapter != null) {
                    mAdapter.updateAdapter(4, i);
                }
                return true;
            }
        }
        return false;
    }
}

/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written from the project's calls. The served
 * build needs an Android native library, so this in-memory replacement is used instead. See V2TIMManager.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user's conversation list (V2TIMManager.getConversationManager()): pinned first, then
 * the most recent first, each with its last message and unread count.
 */
public class V2TIMConversationManager {
    private final IMStore store = IMStore.get();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !store.conversationListeners.contains(listener)) {
            store.conversationListeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        store.conversationListeners.remove(listener);
    }

    /** A page of count conversations from position nextSeq (0 for the first page). */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String me = store.loginUser;
        store.post(() -> {
            if (me == null) {
                callback.onError(IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<V2TIMConversation> all = store.sortedConversations(me);
            int from = (int) Math.max(0, Math.min(nextSeq, all.size()));
            int to = Math.min(all.size(), from + Math.max(count, 0));
            List<V2TIMConversation> page = new ArrayList<>(all.subList(from, to));
            callback.onSuccess(new V2TIMConversationResult(to, to >= all.size(), page));
        });
    }

    /** The existing conversations among the given IDs ("c2c_" + userID / "group_" + groupID). */
    public void getConversationList(List<String> conversationIDList, V2TIMValueCallback<List<V2TIMConversation>> callback) {
        String me = store.loginUser;
        store.post(() -> {
            if (me == null) {
                callback.onError(IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<V2TIMConversation> out = new ArrayList<>();
            if (conversationIDList != null) {
                for (String id : conversationIDList) {
                    IMStore.Conv c = store.findConv(me, id);
                    if (c != null) {
                        out.add(store.snapshot(me, c));
                    }
                }
            }
            callback.onSuccess(out);
        });
    }

    /** One conversation; an empty one when there is none yet. */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        String me = store.loginUser;
        store.post(() -> {
            if (me == null) {
                callback.onError(IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (conversationID == null || conversationID.isEmpty()) {
                callback.onError(IMStore.ERR_INVALID_PARAMETERS, "no conversation ID");
                return;
            }
            IMStore.Conv c = store.findConv(me, conversationID);
            if (c == null) {
                c = conversationID.startsWith("group_")
                        ? new IMStore.Conv(conversationID, V2TIMConversation.V2TIM_GROUP, null, conversationID.substring(6))
                        : new IMStore.Conv(conversationID, V2TIMConversation.V2TIM_C2C,
                        conversationID.startsWith("c2c_") ? conversationID.substring(4) : conversationID, null);
            }
            callback.onSuccess(store.snapshot(me, c));
        });
    }

    /** Removes the conversation and its messages from the logged-in user's list. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String me = store.loginUser;
        store.post(() -> {
            if (me == null) {
                V2TIMMessageManager.fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            long before = store.totalUnread(me);
            synchronized (store) {
                store.convsOf(me).remove(conversationID);
            }
            long after = store.totalUnread(me);
            if (after != before) {
                for (V2TIMConversationListener l : store.conversationListeners) {
                    l.onTotalUnreadMessageCountChanged(after);
                }
            }
            V2TIMMessageManager.ok(callback);
        });
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        String me = store.loginUser;
        store.post(() -> {
            if (me == null) {
                V2TIMMessageManager.fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            boolean[] created = {false};
            synchronized (store) {
                store.conv(me, conversationID, created).pinned = isPinned;
            }
            store.notifyConversation(conversationID, created[0], store.totalUnread(me));
            V2TIMMessageManager.ok(callback);
        });
    }

    /** Keeps (or, with null, removes) the unsent text of a conversation. */
    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        String me = store.loginUser;
        store.post(() -> {
            if (me == null) {
                V2TIMMessageManager.fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            boolean[] created = {false};
            synchronized (store) {
                IMStore.Conv c = store.conv(me, conversationID, created);
                c.draft = draftText;
                c.draftTime = draftText == null ? 0 : IMStore.now();
            }
            store.notifyConversation(conversationID, created[0], store.totalUnread(me));
            V2TIMMessageManager.ok(callback);
        });
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        String me = store.loginUser;
        store.post(() -> {
            if (me == null) {
                callback.onError(IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            callback.onSuccess(store.totalUnread(me));
        });
    }
}

/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written from the project's calls. The served
 * build needs an Android native library, so this in-memory replacement is used instead. See V2TIMManager.
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The process-wide state of the IM stand-in: the logged-in user, profiles, groups, and per user the
 * conversations with their messages and unread messages. Every user that a message reaches gets it in
 * its own conversation, so after a logout another user logging in sees what was sent to it.
 * Listener calls and results are posted to the main looper, as the real SDK answers asynchronously.
 */
final class IMStore {
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_FILE_DOWNLOAD = 6024;
    static final int ERR_REVOKE_TIME_LIMIT = 6223;
    static final int ERR_GROUP_NOT_MEMBER = 10007;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_GROUP_ID_IN_USE = 10025;
    static final int ERR_NO_PERMISSION = 10004;

    /** Seconds after sending within which a message may be revoked. */
    static final long REVOKE_LIMIT_SECONDS = 120;

    private static final IMStore INSTANCE = new IMStore();

    boolean initialized;
    int sdkAppID;
    String loginUser;
    int loginStatus = V2TIMManager.V2TIM_STATUS_LOGOUT;

    final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();

    final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    /** userID -> conversationID -> conversation. */
    final Map<String, Map<String, Conv>> conversations = new HashMap<>();

    private long seq;
    private long msgCounter;
    private long groupCounter;
    private Handler handler;

    static IMStore get() {
        return INSTANCE;
    }

    private IMStore() {
    }

    /** Clears everything (used by V2TIMManager.resetStandIn). */
    synchronized void reset() {
        initialized = false;
        sdkAppID = 0;
        loginUser = null;
        loginStatus = V2TIMManager.V2TIM_STATUS_LOGOUT;
        sdkListeners.clear();
        msgListeners.clear();
        conversationListeners.clear();
        groupListeners.clear();
        profiles.clear();
        groups.clear();
        conversations.clear();
    }

    /** Runs r on the main looper (directly when there is none). */
    void post(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            r.run();
            return;
        }
        if (handler == null) {
            handler = new Handler(main);
        }
        handler.post(r);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    synchronized long nextSeq() {
        return ++seq;
    }

    synchronized String nextMsgID(String sender) {
        return (sender == null ? "" : sender) + "-" + System.currentTimeMillis() + "-" + (++msgCounter);
    }

    synchronized String nextGroupID() {
        return "@TGS#" + (++groupCounter);
    }

    // ---- profiles -------------------------------------------------------------------------------

    V2TIMUserFullInfo profile(String userID) {
        return userID == null ? null : profiles.get(userID);
    }

    V2TIMUserFullInfo profileOrEmpty(String userID) {
        V2TIMUserFullInfo info = profiles.get(userID);
        if (info == null) {
            info = new V2TIMUserFullInfo();
            info.userID = userID;
        } else {
            info = info.copy();
        }
        return info;
    }

    // ---- groups ---------------------------------------------------------------------------------

    /**
     * A group of the stand-in. Groups are made on the server side of the real service (by the app's
     * backend); here any group ID the app uses exists from its first use, until dismissed.
     */
    static final class Group {
        final String id;
        String type = V2TIMManager.GROUP_TYPE_PUBLIC;
        String name;
        String owner;
        String faceUrl;
        String notification;
        String introduction;
        boolean allMuted;
        long createTime = now();
        boolean dismissed;
        final Map<String, byte[]> customInfo = new HashMap<>();
        /** userID -> role, in joining order. */
        final LinkedHashMap<String, Integer> members = new LinkedHashMap<>();
        final Map<String, Long> joinTimes = new HashMap<>();
        final Map<String, Integer> recvOpts = new HashMap<>();

        Group(String id) {
            this.id = id;
        }
    }

    synchronized Group group(String groupID) {
        Group g = groups.get(groupID);
        if (g == null) {
            g = new Group(groupID);
            groups.put(groupID, g);
        }
        return g;
    }

    synchronized void addMember(Group g, String userID, int role) {
        if (!g.members.containsKey(userID)) {
            g.members.put(userID, role);
            g.joinTimes.put(userID, now());
        }
    }

    V2TIMGroupMemberFullInfo memberInfo(Group g, String userID) {
        V2TIMUserFullInfo p = profile(userID);
        V2TIMGroupMemberFullInfo m = new V2TIMGroupMemberFullInfo();
        m.userID = userID;
        m.nickName = p == null ? null : p.getNickName();
        m.faceUrl = p == null ? null : p.getFaceUrl();
        Integer role = g.members.get(userID);
        m.role = role == null ? V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_UNDEFINED : role;
        Long join = g.joinTimes.get(userID);
        m.joinTime = join == null ? 0 : join;
        return m;
    }

    synchronized V2TIMGroupInfo groupInfo(Group g) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.groupID = g.id;
        info.groupType = g.type;
        info.groupName = g.name;
        info.notification = g.notification;
        info.introduction = g.introduction;
        info.faceUrl = g.faceUrl;
        info.owner = g.owner;
        info.createTime = g.createTime;
        info.memberCount = g.members.size();
        info.allMuted = g.allMuted;
        info.customInfo = new HashMap<>(g.customInfo);
        Integer role = loginUser == null ? null : g.members.get(loginUser);
        info.role = role == null ? 0 : role;
        Integer opt = loginUser == null ? null : g.recvOpts.get(loginUser);
        info.recvOpt = opt == null ? V2TIMMessage.V2TIM_RECEIVE_MESSAGE : opt;
        return info;
    }

    // ---- conversations --------------------------------------------------------------------------

    /**
     * One user's conversation: its messages in sending order and the ones not read yet.
     */
    static final class Conv {
        final String id;
        final int type;
        final String peer;
        final String groupID;
        final List<V2TIMMessage> messages = new ArrayList<>();
        final Set<V2TIMMessage> unread = new LinkedHashSet<>();
        boolean pinned;
        String draft;
        long draftTime;
        long orderTime;

        Conv(String id, int type, String peer, String groupID) {
            this.id = id;
            this.type = type;
            this.peer = peer;
            this.groupID = groupID;
        }
    }

    static String c2cID(String userID) {
        return "c2c_" + userID;
    }

    static String groupConvID(String groupID) {
        return "group_" + groupID;
    }

    synchronized Map<String, Conv> convsOf(String userID) {
        Map<String, Conv> map = conversations.get(userID);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(userID, map);
        }
        return map;
    }

    /** The conversation of user, made when missing; the boolean tells whether it was made. */
    synchronized Conv conv(String userID, String conversationID, boolean[] created) {
        Map<String, Conv> map = convsOf(userID);
        Conv c = map.get(conversationID);
        if (c == null) {
            if (conversationID.startsWith("group_")) {
                String gid = conversationID.substring("group_".length());
                c = new Conv(conversationID, V2TIMConversation.V2TIM_GROUP, null, gid);
            } else {
                String peer = conversationID.startsWith("c2c_") ? conversationID.substring(4) : conversationID;
                c = new Conv(conversationID, V2TIMConversation.V2TIM_C2C, peer, null);
            }
            c.orderTime = now();
            map.put(conversationID, c);
            if (created != null) {
                created[0] = true;
            }
        }
        return c;
    }

    synchronized Conv findConv(String userID, String conversationID) {
        Map<String, Conv> map = conversations.get(userID);
        return map == null ? null : map.get(conversationID);
    }

    synchronized V2TIMConversation snapshot(String userID, Conv c) {
        V2TIMConversation s = new V2TIMConversation();
        s.conversationID = c.id;
        s.type = c.type;
        s.userID = c.peer;
        s.groupID = c.groupID;
        if (c.type == V2TIMConversation.V2TIM_C2C) {
            V2TIMUserFullInfo p = profile(c.peer);
            s.showName = p != null && p.getNickName() != null && !p.getNickName().isEmpty() ? p.getNickName() : c.peer;
            s.faceUrl = p == null ? null : p.getFaceUrl();
        } else {
            Group g = groups.get(c.groupID);
            s.showName = g != null && g.name != null && !g.name.isEmpty() ? g.name : c.groupID;
            s.faceUrl = g == null ? null : g.faceUrl;
            s.groupType = g == null ? null : g.type;
            Integer opt = g == null ? null : g.recvOpts.get(userID);
            s.recvOpt = opt == null ? V2TIMMessage.V2TIM_RECEIVE_MESSAGE : opt;
        }
        s.unreadCount = unreadCount(c);
        s.lastMessage = lastMessage(c);
        s.draftText = c.draft;
        s.draftTimestamp = c.draftTime;
        s.pinned = c.pinned;
        s.orderKey = orderOf(c);
        return s;
    }

    private static V2TIMMessage lastMessage(Conv c) {
        for (int i = c.messages.size() - 1; i >= 0; i--) {
            V2TIMMessage m = c.messages.get(i);
            if (m.status != V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED) {
                return m;
            }
        }
        return null;
    }

    private static int unreadCount(Conv c) {
        int n = 0;
        for (V2TIMMessage m : c.unread) {
            if (m.status != V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED
                    && m.status != V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
                n++;
            }
        }
        return n;
    }

    private static long orderOf(Conv c) {
        V2TIMMessage last = lastMessage(c);
        long t = last == null ? c.orderTime : last.timestamp;
        return Math.max(t, c.draftTime);
    }

    /** The conversations of user, pinned first, then the most recent first. */
    synchronized List<V2TIMConversation> sortedConversations(String userID) {
        List<Conv> list = new ArrayList<>(convsOf(userID).values());
        Collections.sort(list, (a, b) -> {
            if (a.pinned != b.pinned) {
                return a.pinned ? -1 : 1;
            }
            long oa = orderOf(a);
            long ob = orderOf(b);
            if (oa != ob) {
                return ob > oa ? 1 : -1;
            }
            V2TIMMessage la = lastMessage(a);
            V2TIMMessage lb = lastMessage(b);
            return Long.compare(lb == null ? 0 : lb.seq, la == null ? 0 : la.seq);
        });
        List<V2TIMConversation> out = new ArrayList<>();
        for (Conv c : list) {
            out.add(snapshot(userID, c));
        }
        return out;
    }

    synchronized long totalUnread(String userID) {
        long n = 0;
        Map<String, Conv> map = conversations.get(userID);
        if (map != null) {
            for (Conv c : map.values()) {
                n += unreadCount(c);
            }
        }
        return n;
    }

    synchronized boolean isRead(V2TIMMessage m) {
        if (loginUser == null) {
            return true;
        }
        Map<String, Conv> map = conversations.get(loginUser);
        if (map == null) {
            return true;
        }
        for (Conv c : map.values()) {
            if (c.unread.contains(m)) {
                return false;
            }
        }
        return true;
    }

    // ---- delivery -------------------------------------------------------------------------------

    /**
     * Stores a sent (or injected) message in the conversations of everyone it reaches and tells the
     * logged-in user's listeners: onRecvNewMessage when it is addressed to them (or, sent through IM's server
     * API in their name, reaches their own devices too), and the changed conversation and total unread count.
     * Sent through the server API without syncSender, it does not reach the sender at all.
     */
    void deliver(V2TIMMessage msg) {
        deliver(msg, false, true);
    }

    void deliver(V2TIMMessage msg, boolean byServer, boolean syncSender) {
        List<String> receivers = new ArrayList<>();
        String selfConv = null;
        boolean newForSelf = false;
        boolean toSelf = false;
        long unreadBefore;
        synchronized (this) {
            unreadBefore = loginUser == null ? 0 : totalUnread(loginUser);
            msg.seq = nextSeq();
            if (msg.groupID != null && !msg.groupID.isEmpty()) {
                Group g = group(msg.groupID);
                Set<String> reach = new LinkedHashSet<>(g.members.keySet());
                if (msg.sender != null && syncSender) {
                    reach.add(msg.sender);
                } else {
                    reach.remove(msg.sender);
                }
                String cid = groupConvID(msg.groupID);
                for (String user : reach) {
                    boolean[] created = {false};
                    Conv c = conv(user, cid, created);
                    // The same message object is added to every reached user's conversation (and,
                    // in the C2C branch below, to both the sender's and the receiver's), so a
                    // later change to its status or peerRead shows for all of them; in the SDK
                    // each user's client holds its own copy.
                    c.messages.add(msg);
                    boolean fromOther = !user.equals(msg.sender);
                    Integer opt = g.recvOpts.get(user);
                    boolean counted = opt == null || opt == V2TIMMessage.V2TIM_RECEIVE_MESSAGE;
                    if (fromOther && counted && !msg.excludedFromUnreadCount) {
                        c.unread.add(msg);
                    }
                    if (user.equals(loginUser)) {
                        selfConv = cid;
                        newForSelf = created[0];
                        toSelf = fromOther || byServer;
                    }
                    receivers.add(user);
                }
            } else {
                if (msg.sender != null && syncSender) {
                    boolean[] created = {false};
                    Conv c = conv(msg.sender, c2cID(msg.receiver), created);
                    c.messages.add(msg);
                    if (msg.sender.equals(loginUser)) {
                        selfConv = c.id;
                        newForSelf = created[0];
                        toSelf = byServer;
                    }
                }
                if (msg.receiver != null && !msg.receiver.equals(msg.sender)) {
                    boolean[] created = {false};
                    Conv c = conv(msg.receiver, c2cID(msg.sender), created);
                    c.messages.add(msg);
                    if (!msg.excludedFromUnreadCount) {
                        c.unread.add(msg);
                    }
                    if (msg.receiver.equals(loginUser)) {
                        selfConv = c.id;
                        newForSelf = created[0];
                        toSelf = true;
                    }
                }
            }
        }
        if (selfConv != null && loginUser != null) {
            if (toSelf) {
                for (V2TIMAdvancedMsgListener l : msgListeners) {
                    post(() -> l.onRecvNewMessage(msg));
                }
            }
            notifyConversation(selfConv, newForSelf, unreadBefore);
        }
    }

    /** Tells the conversation listeners that the logged-in user's conversation changed. */
    void notifyConversation(String conversationID, boolean isNew, long unreadBefore) {
        String user = loginUser;
        if (user == null) {
            return;
        }
        Conv c = findConv(user, conversationID);
        if (c == null) {
            return;
        }
        List<V2TIMConversation> changed = new ArrayList<>();
        changed.add(snapshot(user, c));
        long unreadAfter = totalUnread(user);
        for (V2TIMConversationListener l : conversationListeners) {
            post(() -> {
                if (isNew) {
                    l.onNewConversation(changed);
                } else {
                    l.onConversationChanged(changed);
                }
            });
            if (unreadAfter != unreadBefore) {
                post(() -> l.onTotalUnreadMessageCountChanged(unreadAfter));
            }
        }
    }

    /** Marks a conversation of the logged-in user read and, for C2C, the peer's messages peer-read. */
    void markRead(String conversationID) {
        String user = loginUser;
        Conv c = findConv(user, conversationID);
        if (c == null) {
            return;
        }
        long before = totalUnread(user);
        synchronized (this) {
            for (V2TIMMessage m : c.unread) {
                if (c.type == V2TIMConversation.V2TIM_C2C) {
                    // Only the shared message objects are flagged peerRead; no
                    // onRecvC2CReadReceipt is posted to the sender's listeners here, while the SDK
                    // tells the sender through that callback.
                    m.peerRead = true;
                }
            }
            c.unread.clear();
        }
        if (before != totalUnread(user)) {
            notifyConversation(conversationID, false, before);
        }
    }
}

/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written from the project's calls. The served
 * build (imsdk 5.1.62) needs its Android native library, which cannot load here, so this in-memory
 * replacement is used instead.
 *
 * What it does: everything lives in this process. initSDK marks the SDK ready; login(userID, userSig)
 * makes that user the sender of new messages (the userSig is not checked: there is no IM server);
 * a sent message is stored in the conversation of the sender and of every receiver (C2C by peer ID,
 * group by group ID), the conversations' last message and unread counts follow, and the registered
 * V2TIMAdvancedMsgListeners get onRecvNewMessage for messages addressed to the logged-in user.
 * History paging reads the stored lists back; custom message data round-trips unchanged. As IM's "callback
 * before send", a message is first POSTed (sender, receiver/group, custom data) to the app server at the
 * setting chat.im_callback_url when it is set; a refusal there (non-zero code) fails the send with that code
 * through the sender's callback, and the message is not delivered. Results and
 * listener calls are posted to the main looper (android.os.Handler), as the real SDK answers
 * asynchronously; a Robolectric test runs them by idling the main looper.
 *
 * Test hooks (public static, "simulate..."): simulateReceiveMessage / simulateReceiveCustomMessage /
 * simulateReceiveTextMessage / simulateReceiveGroupCustomMessage inject a message from another user;
 * simulateServerGroup / simulateServerMessage stand for IM's server API (groups made with their members, messages
 * sent in a user's name or into a group, reaching the receiver or the group's members and, as the server asks, the
 * sender's own devices), as the app's server calls it;
 * simulateUserProfile sets a user's nickname and avatar; simulateGroupCustomInfo sets a group's custom
 * field; simulateDismissGroup dismisses a group; simulateRevokeMessage revokes a received message;
 * simulateKickedOffline logs the user out as another device would; resetStandIn clears all state.
 */
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Entry point of the IM stand-in: SDK start, login, simple messages, groups, profiles, and the
 * message, conversation, group and offline-push managers.
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    public static final String GROUP_TYPE_WORK = "Work";
    public static final String GROUP_TYPE_PUBLIC = "Public";
    public static final String GROUP_TYPE_MEETING = "Meeting";
    public static final String GROUP_TYPE_AVCHATROOM = "AVChatRoom";

    private static final String VERSION = "5.1.62-stand-in";

    private static V2TIMManagerImpl instance;
    private static V2TIMMessageManager messageManager;
    private static V2TIMConversationManager conversationManager;
    private static V2TIMGroupManager groupManager;
    private static V2TIMOfflinePushManager offlinePushManager;

    final IMStore store = IMStore.get();

    V2TIMManager() {
    }

    public static synchronized V2TIMManager getInstance() {
        if (instance == null) {
            instance = new V2TIMManagerImpl();
        }
        return instance;
    }

    public static synchronized V2TIMMessageManager getMessageManager() {
        if (messageManager == null) {
            messageManager = new V2TIMMessageManager();
        }
        return messageManager;
    }

    public static synchronized V2TIMConversationManager getConversationManager() {
        if (conversationManager == null) {
            conversationManager = new V2TIMConversationManager();
        }
        return conversationManager;
    }

    public static synchronized V2TIMGroupManager getGroupManager() {
        if (groupManager == null) {
            groupManager = new V2TIMGroupManager();
        }
        return groupManager;
    }

    public static synchronized V2TIMOfflinePushManager getOfflinePushManager() {
        if (offlinePushManager == null) {
            offlinePushManager = new V2TIMOfflinePushManager();
        }
        return offlinePushManager;
    }

    // ---- SDK and login --------------------------------------------------------------------------

    /**
     * Starts the SDK; the listener (may be null) hears onConnecting and onConnectSuccess. The app ID
     * is kept, not checked (there is no IM server to check it with).
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        store.initialized = true;
        store.sdkAppID = sdkAppID;
        if (listener != null) {
            addIMSDKListener(listener);
        }
        for (V2TIMSDKListener l : store.sdkListeners) {
            store.post(l::onConnecting);
            store.post(l::onConnectSuccess);
        }
        // Always true in this stub, even after a repeated call, whereas the real SDK's initSDK
        // returns false when initialisation fails.
        return true;
    }

    public void unInitSDK() {
        store.initialized = false;
        store.loginUser = null;
        store.loginStatus = V2TIM_STATUS_LOGOUT;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !store.sdkListeners.contains(listener)) {
            store.sdkListeners.add(listener);
        }
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        store.sdkListeners.remove(listener);
    }

    public String getVersion() {
        // A fixed string in this stub, unlike the real SDK, which reports the version of the
        // library actually loaded.
        return VERSION;
    }

    /** Server time in seconds (the local clock here). */
    public long getServerTime() {
        return IMStore.now();
    }

    /**
     * Logs userID in (any non-empty userSig is taken; there is no IM server to check it). A user
     * logged in before is replaced.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!store.initialized) {
            store.post(() -> V2TIMMessageManager.fail(callback, IMStore.ERR_SDK_NOT_INITIALIZED, "sdk not initialized"));
            return;
        }
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            store.post(() -> V2TIMMessageManager.fail(callback, IMStore.ERR_INVALID_PARAMETERS, "userID or userSig is empty"));
            return;
        }
        store.loginStatus = V2TIM_STATUS_LOGINING;
        store.post(() -> {
            store.loginUser = userID;
            store.loginStatus = V2TIM_STATUS_LOGINED;
            V2TIMMessageManager.ok(callback);
        });
    }

    public void logout(V2TIMCallback callback) {
        store.post(() -> {
            store.loginUser = null;
            store.loginStatus = V2TIM_STATUS_LOGOUT;
            V2TIMMessageManager.ok(callback);
        });
    }

    /** The logged-in user's ID, or null. */
    public String getLoginUser() {
        return store.loginUser;
    }

    /** V2TIM_STATUS_LOGINED, V2TIM_STATUS_LOGINING or V2TIM_STATUS_LOGOUT. */
    public int getLoginStatus() {
        return store.loginStatus;
    }

    // ---- simple messages ------------------------------------------------------------------------

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return getMessageManager().sendMessage(getMessageManager().createTextMessage(text), userID, null,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, wrap(callback));
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return getMessageManager().sendMessage(getMessageManager().createCustomMessage(customData), userID, null,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, wrap(callback));
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return getMessageManager().sendMessage(getMessageManager().createTextMessage(text), null, groupID,
                priority, false, null, wrap(callback));
    }

    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return getMessageManager().sendMessage(getMessageManager().createCustomMessage(customData), null, groupID,
                priority, false, null, wrap(callback));
    }

    private static V2TIMSendCallback<V2TIMMessage> wrap(V2TIMValueCallback<V2TIMMessage> callback) {
        if (callback == null) {
            return null;
        }
        return new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(V2TIMMessage message) {
                callback.onSuccess(message);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        };
    }

    // ---- groups ---------------------------------------------------------------------------------

    public void addGroupListener(V2TIMGroupListener listener) {
        if (listener != null && !store.groupListeners.contains(listener)) {
            store.groupListeners.add(listener);
        }
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        store.groupListeners.remove(listener);
    }

    /** Replaces the group listeners with this one (null removes them). */
    public void setGroupListener(V2TIMGroupListener listener) {
        store.groupListeners.clear();
        addGroupListener(listener);
    }

    /**
     * Makes a group owned by the logged-in user; a null groupID gets a new ID. The callback gets the ID.
     */
    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        String me = store.loginUser;
        store.post(() -> {
            if (me == null) {
                callback.onError(IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            String id = groupID == null || groupID.isEmpty() ? store.nextGroupID() : groupID;
            IMStore.Group g;
            synchronized (store) {
                g = store.groups.get(id);
                if (g != null && !g.dismissed && !g.members.isEmpty()) {
                    callback.onError(IMStore.ERR_GROUP_ID_IN_USE, "group ID in use");
                    return;
                }
                g = new IMStore.Group(id);
                store.groups.put(id, g);
                g.type = groupType == null ? GROUP_TYPE_PUBLIC : groupType;
                g.name = groupName;
                g.owner = me;
                store.addMember(g, me, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER);
            }
            for (V2TIMGroupListener l : store.groupListeners) {
                l.onGroupCreated(id);
            }
            callback.onSuccess(id);
        });
    }

    /** Adds the logged-in user to the group (no approval; joining twice succeeds). */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        String me = store.loginUser;
        store.post(() -> {
            if (me == null) {
                V2TIMMessageManager.fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (groupID == null || groupID.isEmpty()) {
                V2TIMMessageManager.fail(callback, IMStore.ERR_INVALID_PARAMETERS, "no group ID");
                return;
            }
            IMStore.Group g = store.group(groupID);
            if (g.dismissed) {
                V2TIMMessageManager.fail(callback, IMStore.ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            boolean isNew = !g.members.containsKey(me);
            store.addMember(g, me, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
            if (isNew) {
                List<V2TIMGroupMemberInfo> joined = new ArrayList<>();
                joined.add(store.memberInfo(g, me));
                for (V2TIMGroupListener l : store.groupListeners) {
                    l.onMemberEnter(groupID, joined);
                }
            }
            V2TIMMessageManager.ok(callback);
        });
    }

    /** Removes the logged-in user from the group. */
    public void quitGroup(String groupID, V2TIMCallback callback) {
        String me = store.loginUser;
        store.post(() -> {
            if (me == null) {
                V2TIMMessageManager.fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            IMStore.Group g = store.group(groupID);
            if (g.dismissed) {
                V2TIMMessageManager.fail(callback, IMStore.ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            V2TIMGroupMemberInfo left;
            synchronized (store) {
                if (!g.members.containsKey(me)) {
                    V2TIMMessageManager.fail(callback, IMStore.ERR_GROUP_NOT_MEMBER, "not a group member");
                    return;
                }
                left = store.memberInfo(g, me);
                g.members.remove(me);
            }
            for (V2TIMGroupListener l : store.groupListeners) {
                l.onMemberLeave(groupID, left);
            }
            V2TIMMessageManager.ok(callback);
        });
    }

    /** Dismisses a group owned by the logged-in user. */
    public void dismissGroup(String groupID, V2TIMCallback callback) {
        String me = store.loginUser;
        store.post(() -> {
            if (me == null) {
                V2TIMMessageManager.fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            IMStore.Group g = store.group(groupID);
            if (g.dismissed) {
                V2TIMMessageManager.fail(callback, IMStore.ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            if (!me.equals(g.owner)) {
                V2TIMMessageManager.fail(callback, IMStore.ERR_NO_PERMISSION, "only the owner can dismiss the group");
                return;
            }
            dismiss(g, store.memberInfo(g, me));
            V2TIMMessageManager.ok(callback);
        });
    }

    private static void dismiss(IMStore.Group g, V2TIMGroupMemberInfo opUser) {
        IMStore store = IMStore.get();
        g.dismissed = true;
        for (V2TIMGroupListener l : store.groupListeners) {
            l.onGroupDismissed(g.id, opUser);
        }
    }

    // ---- profiles -------------------------------------------------------------------------------

    /** Profiles of the users; users never seen get a profile with only their ID. */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        String me = store.loginUser;
        store.post(() -> {
            if (me == null) {
                callback.onError(IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (userIDList == null || userIDList.isEmpty()) {
                callback.onError(IMStore.ERR_INVALID_PARAMETERS, "no user ID");
                return;
            }
            List<V2TIMUserFullInfo> out = new ArrayList<>();
            for (String id : userIDList) {
                out.add(store.profileOrEmpty(id));
            }
            callback.onSuccess(out);
        });
    }

    /** Stores the logged-in user's profile; new messages carry its nickname and avatar. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String me = store.loginUser;
        store.post(() -> {
            if (me == null) {
                V2TIMMessageManager.fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (info == null) {
                V2TIMMessageManager.fail(callback, IMStore.ERR_INVALID_PARAMETERS, "no profile");
                return;
            }
            V2TIMUserFullInfo saved = info.copy();
            saved.userID = me;
            synchronized (store) {
                store.profiles.put(me, saved);
            }
            for (V2TIMSDKListener l : store.sdkListeners) {
                l.onSelfInfoUpdated(saved.copy());
            }
            V2TIMMessageManager.ok(callback);
        });
    }

    // ---- test hooks -----------------------------------------------------------------------------

    /**
     * Test hook: delivers message as sent by senderID, to receiverID (C2C) or to groupID. The message
     * is made with getMessageManager().create*Message. A group message makes the logged-in user a
     * member of the group first, so it reaches them. Returns the message ID.
     */
    public static String simulateReceiveMessage(V2TIMMessage message, String senderID, String receiverID, String groupID) {
        IMStore store = IMStore.get();
        if (groupID != null && !groupID.isEmpty() && store.loginUser != null) {
            store.addMember(store.group(groupID), store.loginUser, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
        }
        return deliverFrom(message, senderID, receiverID, groupID, false, true);
    }

    /**
     * Delivers message as sent by senderID, to receiverID (C2C) or to the members of groupID; sent by the server in
     * senderID's name, it reaches senderID's own devices too, unless syncSender is false. Returns the message ID.
     */
    private static String deliverFrom(V2TIMMessage message, String senderID, String receiverID, String groupID, boolean byServer,
                                      boolean syncSender) {
        IMStore store = IMStore.get();
        boolean toGroup = groupID != null && !groupID.isEmpty();
        message.sender = senderID;
        V2TIMUserFullInfo p = store.profile(senderID);
        message.nickName = p == null ? null : p.getNickName();
        message.faceUrl = p == null ? null : p.getFaceUrl();
        message.receiver = toGroup ? null : receiverID;
        message.groupID = toGroup ? groupID : null;
        message.timestamp = IMStore.now();
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        if (message.msgID == null) {
            message.msgID = store.nextMsgID(senderID);
        }
        store.deliver(message, byServer, syncSender);
        return message.msgID;
    }

    /**
     * Test hook standing for IM's server API as the app's server calls it: makes the group if it is new (owned by
     * owner, with this name) and imports the members; when the logged-in user is in the group, its listeners hear
     * the new members enter.
     */
    public static void simulateServerGroup(String groupID, String name, String owner, Collection<String> members) {
        IMStore store = IMStore.get();
        List<V2TIMGroupMemberInfo> joined = new ArrayList<>();
        IMStore.Group g;
        synchronized (store) {
            g = store.group(groupID);
            if (g.owner == null && owner != null) {
                g.owner = owner;
                g.name = name;
                store.addMember(g, owner, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER);
            }
            for (String member : members) {
                if (!g.members.containsKey(member)) {
                    store.addMember(g, member, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
                    joined.add(store.memberInfo(g, member));
                }
            }
        }
        if (!joined.isEmpty() && store.loginUser != null && g.members.containsKey(store.loginUser)) {
            store.post(() -> {
                for (V2TIMGroupListener l : store.groupListeners) {
                    l.onMemberEnter(groupID, joined);
                }
            });
        }
    }

    /**
     * Test hook standing for IM's server API: the app's server sends message in senderID's name to receiverID, or
     * into groupID, whose members (as the server keeps them) are imported first; it reaches the group's members (or
     * the receiver) and, with syncSender (IM's SyncOtherMachine), the sender's own devices.
     */
    public static String simulateServerMessage(V2TIMMessage message, String senderID, String receiverID, String groupID,
                                               Collection<String> members, boolean syncSender) {
        if (groupID != null && !groupID.isEmpty()) {
            simulateServerGroup(groupID, null, null, members);
        }
        return deliverFrom(message, senderID, receiverID, groupID, true, syncSender);
    }

    /** Test hook: a custom message (data as sent by the app, e.g. JSON bytes) from senderID to the logged-in user. */
    public static V2TIMMessage simulateReceiveCustomMessage(String senderID, byte[] data) {
        V2TIMMessage m = getMessageManager().createCustomMessage(data);
        simulateReceiveMessage(m, senderID, IMStore.get().loginUser, null);
        return m;
    }

    /** Test hook: a text message from senderID to the logged-in user. */
    public static V2TIMMessage simulateReceiveTextMessage(String senderID, String text) {
        V2TIMMessage m = getMessageManager().createTextMessage(text);
        simulateReceiveMessage(m, senderID, IMStore.get().loginUser, null);
        return m;
    }

    /** Test hook: a custom message from senderID in groupID. */
    public static V2TIMMessage simulateReceiveGroupCustomMessage(String groupID, String senderID, byte[] data) {
        V2TIMMessage m = getMessageManager().createCustomMessage(data);
        simulateReceiveMessage(m, senderID, null, groupID);
        return m;
    }

    /** Test hook: sets a user's nickname and avatar (shown in conversations and on their messages). */
    public static void simulateUserProfile(String userID, String nickName, String faceUrl) {
        IMStore store = IMStore.get();
        synchronized (store) {
            V2TIMUserFullInfo info = store.profiles.get(userID);
            if (info == null) {
                info = new V2TIMUserFullInfo();
                info.userID = userID;
                store.profiles.put(userID, info);
            }
            info.setNickname(nickName);
            info.setFaceUrl(faceUrl);
        }
    }

    /** Test hook: sets one custom field of a group (as the app's backend would). */
    public static void simulateGroupCustomInfo(String groupID, String key, byte[] value) {
        IMStore store = IMStore.get();
        synchronized (store) {
            store.group(groupID).customInfo.put(key, value);
        }
    }

    /** Test hook: the group is dismissed by its owner or the backend. */
    public static void simulateDismissGroup(String groupID) {
        IMStore store = IMStore.get();
        IMStore.Group g = store.group(groupID);
        store.post(() -> dismiss(g, null));
    }

    /** Test hook: the sender of a message revoked it; the logged-in user's listeners hear it. */
    public static void simulateRevokeMessage(V2TIMMessage message) {
        IMStore store = IMStore.get();
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
        for (V2TIMAdvancedMsgListener l : store.msgListeners) {
            store.post(() -> l.onRecvMessageRevoked(message.msgID));
        }
    }

    /** Test hook: the account logged in on another device; the user is logged out and told so. */
    public static void simulateKickedOffline() {
        IMStore store = IMStore.get();
        store.post(() -> {
            store.loginUser = null;
            store.loginStatus = V2TIM_STATUS_LOGOUT;
            for (V2TIMSDKListener l : store.sdkListeners) {
                l.onKickedOffline();
            }
        });
    }

    /** Test hook: forgets every user, message, group and listener. */
    public static void resetStandIn() {
        IMStore.get().reset();
    }
}

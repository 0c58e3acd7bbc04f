/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written from the project's calls. The served
 * build needs an Android native library, so this in-memory replacement is used instead. See V2TIMManager.
 */
package com.tencent.imsdk.v2;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Makes, sends, reads back and changes messages of the logged-in user (V2TIMManager.getMessageManager()).
 */
public class V2TIMMessageManager {
    private final IMStore store = IMStore.get();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !store.msgListeners.contains(listener)) {
            store.msgListeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        store.msgListeners.remove(listener);
    }

    // ---- making messages ------------------------------------------------------------------------

    public V2TIMMessage createTextMessage(String text) {
        V2TIMTextElem elem = new V2TIMTextElem();
        elem.setText(text);
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, elem);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMCustomElem elem = new V2TIMCustomElem();
        elem.setData(data);
        elem.setDescription(description);
        elem.setExtension(extension);
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, elem);
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, new V2TIMImageElem(imagePath));
    }

    /** duration in seconds. */
    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, new V2TIMSoundElem(soundPath, duration));
    }

    /** duration in seconds. */
    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO,
                new V2TIMVideoElem(videoFilePath, type, duration, snapshotPath));
    }

    public V2TIMMessage createFileMessage(String filePath, String fileName) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_FILE, new V2TIMFileElem(filePath, fileName));
    }

    public V2TIMMessage createLocationMessage(String desc, double longitude, double latitude) {
        V2TIMLocationElem elem = new V2TIMLocationElem();
        elem.setDesc(desc);
        elem.setLongitude(longitude);
        elem.setLatitude(latitude);
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION, elem);
    }

    public V2TIMMessage createFaceMessage(int index, byte[] data) {
        V2TIMFaceElem elem = new V2TIMFaceElem();
        elem.setIndex(index);
        elem.setData(data);
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_FACE, elem);
    }

    public V2TIMMessage createMergerMessage(List<V2TIMMessage> messageList, String title,
                                           List<String> abstractList, String compatibleText) {
        if (messageList == null || messageList.isEmpty()) {
            return null;
        }
        // compatibleText is dropped here; the real SDK keeps it as the fallback text for clients
        // that cannot show merged messages.
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_MERGER,
                new V2TIMMergerElem(messageList, title, abstractList));
    }

    /** A new message with the same content, to be sent elsewhere. */
    public V2TIMMessage createForwardMessage(V2TIMMessage message) {
        if (message == null) {
            return null;
        }
        V2TIMMessage copy = new V2TIMMessage(message.elemType, message.elem);
        copy.cloudCustomData = message.cloudCustomData;
        return copy;
    }

    // ---- sending --------------------------------------------------------------------------------

    /**
     * Sends to receiver (C2C) or groupID. Returns the message ID at once; the message is stored and
     * the callback answered later on the main looper.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        if (message == null) {
            if (callback != null) {
                store.post(() -> callback.onError(IMStore.ERR_INVALID_PARAMETERS, "message is null"));
            }
            return null;
        }
        if (message.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC
                || message.status == V2TIMMessage.V2TIM_MSG_STATUS_SENDING) {
            if (callback != null) {
                store.post(() -> callback.onError(IMStore.ERR_INVALID_PARAMETERS, "message already sent"));
            }
            return message.msgID;
        }
        boolean toGroup = groupID != null && !groupID.isEmpty();
        boolean toUser = receiver != null && !receiver.isEmpty();
        String me = store.loginUser;
        if (message.msgID == null) {
            message.msgID = store.nextMsgID(me);
        }
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SENDING;
        final String msgID = message.msgID;
        store.post(() -> {
            if (me == null || store.loginStatus != V2TIMManager.V2TIM_STATUS_LOGINED) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                if (callback != null) {
                    callback.onError(IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                }
                return;
            }
            if (toGroup == toUser) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                if (callback != null) {
                    callback.onError(IMStore.ERR_INVALID_PARAMETERS, "give either a receiver or a group");
                }
                return;
            }
            if (toGroup && store.group(groupID).dismissed) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                if (callback != null) {
                    callback.onError(IMStore.ERR_GROUP_NOT_FOUND, "group not found");
                }
                return;
            }
            // The real SDK runs the before-send callback on the IM server, which calls the app's
            // backend; this stub makes that HTTP call itself, from the sending process, to the
            // address in a system property.
            JsonObject refusal = callbackBeforeSend(me, receiver, groupID, message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM
                    ? ((V2TIMCustomElem) message.elem).getData() : null);
            if (refusal != null) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                if (callback != null) {
                    callback.onError(refusal.get("code").getAsInt(), refusal.get("message").getAsString());
                }
                return;
            }
            message.sender = me;
            V2TIMUserFullInfo self = store.profile(me);
            message.nickName = self == null ? null : self.getNickName();
            message.faceUrl = self == null ? null : self.getFaceUrl();
            message.receiver = toUser ? receiver : null;
            message.groupID = toGroup ? groupID : null;
            message.priority = priority;
            message.offlinePushInfo = offlinePushInfo;
            message.timestamp = IMStore.now();
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            if (callback != null) {
                // This is a single report of 100 for every message type, whereas the real SDK
                // reports upload progress step by step for media messages.
                callback.onProgress(100);
            }
            // onlineUserOnly is never read, so an online-only message goes to store.deliver like
            // any other; the real SDK keeps no history for online-only messages.
            store.deliver(message);
            if (callback != null) {
                callback.onSuccess(message);
            }
        });
        return msgID;
    }

    /**
     * IM's callback before sending: when the setting chat.im_callback_url names the app server's callback address,
     * POSTs the sender, receiver or group and the custom data (empty for other messages) there as JSON. Returns the
     * server's answer when it refuses (a non-zero "code", with "message"), or null when the message may go (also when the server cannot be
     * reached).
     */
    private static JsonObject callbackBeforeSend(String sender, String receiver, String groupID, byte[] data) {
        String url = System.getProperty("chat.im_callback_url");
        if (url == null || url.isEmpty()) {
            return null;
        }
        JsonObject body = new JsonObject();
        body.addProperty("sender", sender);
        body.addProperty("receiver", receiver);
        body.addProperty("groupID", groupID);
        body.addProperty("data", data == null ? "" : new String(data, StandardCharsets.UTF_8));
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (Reader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
                JsonObject answer = JsonParser.parseReader(in).getAsJsonObject();
                return answer.get("code").getAsInt() != 0 ? answer : null;
            }
        } catch (IOException e) {
            return null;
        }
    }

    // ---- reading back ---------------------------------------------------------------------------

    /**
     * Up to count messages older than lastMsg (or the newest when lastMsg is null), newest first.
     */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(IMStore.c2cID(userID), count, lastMsg, callback);
    }

    /** As getC2CHistoryMessageList, for a group. */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(IMStore.groupConvID(groupID), count, lastMsg, callback);
    }

    private void history(String conversationID, int count, V2TIMMessage lastMsg,
                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String me = store.loginUser;
        store.post(() -> {
            if (me == null) {
                callback.onError(IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<V2TIMMessage> page = new ArrayList<>();
            synchronized (store) {
                IMStore.Conv c = store.findConv(me, conversationID);
                if (c != null) {
                    for (int i = c.messages.size() - 1; i >= 0 && page.size() < count; i--) {
                        V2TIMMessage m = c.messages.get(i);
                        if (m.status == V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED) {
                            continue;
                        }
                        if (lastMsg != null && m.seq >= lastMsg.seq) {
                            continue;
                        }
                        page.add(m);
                    }
                }
            }
            callback.onSuccess(page);
        });
    }

    // ---- read state -----------------------------------------------------------------------------

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markRead(IMStore.c2cID(userID), callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markRead(IMStore.groupConvID(groupID), callback);
    }

    public void markAllMessageAsRead(V2TIMCallback callback) {
        String me = store.loginUser;
        store.post(() -> {
            if (me == null) {
                fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<String> ids = new ArrayList<>(store.convsOf(me).keySet());
            for (String id : ids) {
                store.markRead(id);
            }
            ok(callback);
        });
    }

    private void markRead(String conversationID, V2TIMCallback callback) {
        String me = store.loginUser;
        store.post(() -> {
            if (me == null) {
                fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            store.markRead(conversationID);
            ok(callback);
        });
    }

    /** Stores the group receive option (V2TIMMessage.V2TIM_RECEIVE_*) of the logged-in user. */
    public void setGroupReceiveMessageOpt(String groupID, int opt, V2TIMCallback callback) {
        String me = store.loginUser;
        store.post(() -> {
            if (me == null) {
                fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            synchronized (store) {
                store.group(groupID).recvOpts.put(me, opt);
            }
            ok(callback);
        });
    }

    // ---- changing stored messages ---------------------------------------------------------------

    /** Deletes the message from the logged-in user's conversation. */
    public void deleteMessageFromLocalStorage(V2TIMMessage message, V2TIMCallback callback) {
        List<V2TIMMessage> one = new ArrayList<>();
        if (message != null) {
            one.add(message);
        }
        deleteMessages(one, callback);
    }

    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        String me = store.loginUser;
        store.post(() -> {
            if (me == null) {
                fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (messages == null || messages.isEmpty()) {
                fail(callback, IMStore.ERR_INVALID_PARAMETERS, "no message");
                return;
            }
            synchronized (store) {
                for (IMStore.Conv c : store.convsOf(me).values()) {
                    c.messages.removeAll(messages);
                    c.unread.removeAll(messages);
                }
            }
            ok(callback);
        });
    }

    /**
     * Revokes a message of the logged-in user sent within the last two minutes; everyone holding
     * it sees it as revoked.
     */
    public void revokeMessage(V2TIMMessage message, V2TIMCallback callback) {
        String me = store.loginUser;
        store.post(() -> {
            if (me == null) {
                fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (message == null || message.status != V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
                fail(callback, IMStore.ERR_INVALID_PARAMETERS, "message not sent");
                return;
            }
            if (!me.equals(message.sender)) {
                fail(callback, IMStore.ERR_NO_PERMISSION, "only the sender can revoke");
                return;
            }
            if (IMStore.now() - message.timestamp > IMStore.REVOKE_LIMIT_SECONDS) {
                fail(callback, IMStore.ERR_REVOKE_TIME_LIMIT, "revoke time limit exceeded");
                return;
            }
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
            ok(callback);
        });
    }

    /** Puts a message into a group's history without sending it (a local notice). */
    public String insertGroupMessageToLocalStorage(V2TIMMessage message, String groupID, String sender,
                                                   V2TIMValueCallback<V2TIMMessage> callback) {
        return insert(message, null, groupID, sender, callback);
    }

    /** Puts a message into a C2C history without sending it (a local notice). */
    public String insertC2CMessageToLocalStorage(V2TIMMessage message, String userID, String sender,
                                                 V2TIMValueCallback<V2TIMMessage> callback) {
        return insert(message, userID, null, sender, callback);
    }

    private String insert(V2TIMMessage message, String userID, String groupID, String sender,
                          V2TIMValueCallback<V2TIMMessage> callback) {
        String me = store.loginUser;
        if (message.msgID == null) {
            message.msgID = store.nextMsgID(sender);
        }
        store.post(() -> {
            if (me == null) {
                if (callback != null) {
                    callback.onError(IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                }
                return;
            }
            message.sender = sender;
            message.timestamp = IMStore.now();
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_IMPORTED;
            boolean[] created = {false};
            String cid = groupID != null ? IMStore.groupConvID(groupID) : IMStore.c2cID(userID);
            long before = store.totalUnread(me);
            synchronized (store) {
                message.seq = store.nextSeq();
                if (groupID != null) {
                    message.groupID = groupID;
                } else {
                    message.receiver = me.equals(sender) ? userID : me;
                }
                store.conv(me, cid, created).messages.add(message);
            }
            store.notifyConversation(cid, created[0], before);
            if (callback != null) {
                callback.onSuccess(message);
            }
        });
        return message.msgID;
    }

    /** Empties the logged-in user's history with a user. */
    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        clear(IMStore.c2cID(userID), callback);
    }

    /** Empties the logged-in user's history of a group. */
    public void clearGroupHistoryMessage(String groupID, V2TIMCallback callback) {
        clear(IMStore.groupConvID(groupID), callback);
    }

    private void clear(String conversationID, V2TIMCallback callback) {
        String me = store.loginUser;
        store.post(() -> {
            if (me == null) {
                fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            long before = store.totalUnread(me);
            synchronized (store) {
                IMStore.Conv c = store.findConv(me, conversationID);
                if (c != null) {
                    c.messages.clear();
                    c.unread.clear();
                }
            }
            store.notifyConversation(conversationID, false, before);
            ok(callback);
        });
    }

    /** Finds messages of the logged-in user by ID. */
    public void findMessages(List<String> messageIDList, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String me = store.loginUser;
        store.post(() -> {
            List<V2TIMMessage> found = new ArrayList<>();
            if (me != null && messageIDList != null) {
                synchronized (store) {
                    for (IMStore.Conv c : store.convsOf(me).values()) {
                        for (V2TIMMessage m : c.messages) {
                            if (messageIDList.contains(m.msgID)) {
                                found.add(m);
                            }
                        }
                    }
                }
            }
            callback.onSuccess(Collections.unmodifiableList(found));
        });
    }

    static void ok(V2TIMCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    static void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            callback.onError(code, desc);
        }
    }
}

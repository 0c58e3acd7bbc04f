/*
 * Fans out one SDK revoke callback to many handlers. The single instance registers itself with the
 * message manager when it is first built, so getInstance must run before revokes can reach any
 * handler. After that, each revoked ID goes to every handler registered at that moment.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for revoked messages once and tells every registered handler (the open chat
 * managers) which message ID was revoked.
 */
public class MessageRevokedManager extends V2TIMAdvancedMsgListener {

    /**
     * Created lazily under the class lock; the shown code never removes it from the SDK listeners.
     */
    private static MessageRevokedManager instance;

    private final List<MessageRevokeHandler> mHandlers = new ArrayList<>();

    private MessageRevokedManager() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(this);
    }

    public static synchronized MessageRevokedManager getInstance() {
        if (instance == null) {
            instance = new MessageRevokedManager();
        }
        return instance;
    }

    @Override
    public void onRecvMessageRevoked(String msgID) {
        // Iterates over a copy, so a handler that adds or removes handlers inside the callback
        // does not break the loop.
        for (MessageRevokeHandler handler : new ArrayList<>(mHandlers)) {
            handler.handleInvoke(msgID);
        }
    }

    public void addHandler(MessageRevokeHandler handler) {
        // contains uses equals, so a handler added twice still gets each ID once.
        if (!mHandlers.contains(handler)) {
            mHandlers.add(handler);
        }
    }

    public void removeHandler(MessageRevokeHandler handler) {
        mHandlers.remove(handler);
    }

    public interface MessageRevokeHandler {
        void handleInvoke(String msgID);
    }
}

/*
 * A static facade over V2TIMManager. init saves the application context and configs, starts the IM
 * SDK and registers one SDK, conversation, message and group listener, each of which fans its
 * events out to the IMEventListeners in sIMEventListeners. init must run before login, logout or
 * getOfflineMessage. unInit stops the SDK and clears the listeners, so a later init starts with
 * none. Access to the listener list synchronizes on the list itself, and every dispatch iterates a
 * copy, so listeners can be added or removed from any thread or from inside a callback.
 */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.V2ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of the chat UI kit: starts the IM SDK with the app's configs, logs in and out, and
 * forwards the SDK's connection, message, conversation and group events to the IMEventListeners
 * the app adds.
 */
public class TUIKit {

    private static final String TAG = "TUIKit";

    /**
     * Set by init; null before it.
     */
    private static Context sAppContext;
    /**
     * Null until init or getConfigs fills it; getConfigs falls back to TUIKitConfigs.getConfigs().
     */
    private static TUIKitConfigs sConfigs;
    /**
     * Kept across login and logout; only removeIMEventListener and unInit empty it.
     */
    private static final List<IMEventListener> sIMEventListeners = new ArrayList<>();
    /**
     * Callbacks of login calls still in flight; removeLoginCallBack drops one so it is not kept.
     */
    private static final List<IUIKitCallBack> sLoginCallbacks = new ArrayList<>();

    /**
     * Starts the IM SDK and registers the kit's SDK listeners.
     *
     * @param context  any context; its application context is kept
     * @param sdkAppID the IM app ID
     * @param configs  the kit configs (null for the defaults)
     */
    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        TUIKitLog.i(TAG, "init, sdkAppID: " + sdkAppID);
        // Only the application context is kept, so an activity passed here is not held after it
        // finishes.
        sAppContext = context.getApplicationContext();
        // Null configs fall back to the shared defaults.
        sConfigs = configs != null ? configs : TUIKitConfigs.getConfigs();
        TUIKitLog.setEnabled(getConfigs().getGeneralConfig().isLogPrint());

        V2TIMSDKConfig sdkConfig = getConfigs().getSdkConfig();
        // A config without SDK settings gets a default V2TIMSDKConfig, stored back so that
        // getConfigs returns the one the SDK was started with.
        if (sdkConfig == null) {
            sdkConfig = new V2TIMSDKConfig();
            getConfigs().setSdkConfig(sdkConfig);
        }
        // Each SDK event maps to a kit event: connect success to onConnected, connect failure to
        // onDisconnected with its code and text, and being kicked to onForceOffline.
        V2TIMManager.getInstance().initSDK(sAppContext, sdkAppID, sdkConfig, new V2TIMSDKListener() {
            @Override
            public void onConnecting() {
                for (IMEventListener l : listeners()) {
                    l.onConnecting();
                }
            }

            @Override
            public void onConnectSuccess() {
                for (IMEventListener l : listeners()) {
                    l.onConnected();
                }
            }

            @Override
            public void onConnectFailed(int code, String error) {
                for (IMEventListener l : listeners()) {
                    l.onDisconnected(code, error);
                }
            }

            @Override
            public void onKickedOffline() {
                for (IMEventListener l : listeners()) {
                    l.onForceOffline();
                }
            }

            @Override
            public void onUserSigExpired() {
                for (IMEventListener l : listeners()) {
                    l.onUserSigExpired();
                }
            }
        });

        // New and changed conversations take the same path: the conversation kit updates first,
        // then the listeners refresh.
        V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                onConversationsChanged(conversationList);
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                onConversationsChanged(conversationList);
            }

            @Override
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                // The unread total goes only to the conversation kit and never to
                // IMEventListeners.
                V2ConversationManagerKit.getInstance().updateTotalUnreadCount(totalUnreadCount);
            }
        });

        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                for (IMEventListener l : listeners()) {
                    l.onNewMessage(msg);
                }
            }
        });

        V2TIMManager.getInstance().addGroupListener(new V2TIMGroupListener() {
            @Override
            public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
                // Only the logged-in user's own entry counts as joining a group.
                String self = V2TIMManager.getInstance().getLoginUser();
                // With a null list or no logged-in user no entry can match, so nothing is
                // dispatched.
                if (memberList == null || TextUtils.isEmpty(self)) {
                    return;
                }
                for (V2TIMGroupMemberInfo member : memberList) {
                    // Fires onGroupJoin once as soon as the user's own entry is found, then stops.
                    // Members A, self and B entering group G give a single onGroupJoin(G), and
                    // other users' entries never trigger it.
                    if (self.equals(member.getUserID())) {
                        for (IMEventListener l : listeners()) {
                            l.onGroupJoin(groupID);
                        }
                        return;
                    }
                }
            }
        });

        // Face files load last, after every listener is registered.
        FaceManager.loadFaceFiles();
    }

    /**
     * Shared by the new-conversation and changed-conversation events.
     */
    private static void onConversationsChanged(List<V2TIMConversation> conversationList) {
        V2ConversationManagerKit.getInstance().updateIMConversations(conversationList);
        for (IMEventListener l : listeners()) {
            l.onRefreshConversation(conversationList);
        }
    }

    /**
     * A copy, so listeners may remove themselves while being called.
     */
    private static List<IMEventListener> listeners() {
        synchronized (sIMEventListeners) {
            return new ArrayList<>(sIMEventListeners);
        }
    }

    /**
     * Logs userId in to IM with its signature; the callback gets onSuccess(null) or
     * onError(module, code, desc).
     */
    public static void login(final String userId, final String userSig, final IUIKitCallBack callback) {
        synchronized (sLoginCallbacks) {
            // Recorded before the SDK call so the entry already exists when removeLoginCallBack
            // runs from either result.
            sLoginCallbacks.add(callback);
        }
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TUIKitLog.i(TAG, "login success: " + userId);
                // A null callback is allowed; the result is then only logged.
                if (callback != null) {
                    callback.onSuccess(null);
                }
                // Removed after the callback has run, on success and on error alike, so a finished
                // login leaves no entry.
                removeLoginCallBack(callback);
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "login failed, code = " + code + ", desc = " + desc);
                if (callback != null) {
                    // TAG is passed as the module name of the error.
                    callback.onError(TAG, code, desc);
                }
                removeLoginCallBack(callback);
            }
        });
    }

    /**
     * Removes one entry; a callback given to two logins stays listed until both have finished.
     */
    public static void removeLoginCallBack(IUIKitCallBack callback) {
        synchronized (sLoginCallbacks) {
            sLoginCallbacks.remove(callback);
        }
    }

    /**
     * Passes the SDK's logout result to the callback, which may be null; listeners and configs are
     * kept.
     */
    public static void logout(final IUIKitCallBack callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(TAG, code, desc);
                }
            }
        });
    }

    /**
     * Refreshes the conversation list from IM, so messages that arrived while the app was away
     * (offline) show up; tag only names the caller in the log.
     */
    public static void getOfflineMessage(String tag) {
        TUIKitLog.i(TAG, "getOfflineMessage " + tag);
        // Without a logged-in user there are no conversations to load, so the call returns at
        // once.
        if (TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser())) {
            return;
        }
        // No callback is passed, so this method cannot report success or failure to its caller.
        V2ConversationManagerKit.getInstance().loadConversation(true, null);
    }

    public static void unInit() {
        // The listeners are cleared after the SDK is uninitialised, so a later init does not call
        // listeners left from before.
        V2TIMManager.getInstance().unInitSDK();
        synchronized (sIMEventListeners) {
            sIMEventListeners.clear();
        }
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    public static TUIKitConfigs getConfigs() {
        // Creates the default configs lazily, so callers get configs even before init.
        if (sConfigs == null) {
            sConfigs = TUIKitConfigs.getConfigs();
        }
        return sConfigs;
    }

    public static void addIMEventListener(IMEventListener listener) {
        TUIKitLog.i(TAG, "addIMEventListener: " + listener);
        synchronized (sIMEventListeners) {
            // Null and duplicate listeners are ignored, so each listener gets every event once.
            if (listener != null && !sIMEventListeners.contains(listener)) {
                sIMEventListeners.add(listener);
            }
        }
    }

    /**
     * A null listener removes them all.
     */
    public static void removeIMEventListener(IMEventListener listener) {
        TUIKitLog.i(TAG, "removeIMEventListener: " + listener);
        synchronized (sIMEventListeners) {
            if (listener == null) {
                sIMEventListeners.clear();
            } else {
                // Removal goes by equals; a listener never added is ignored.
                sIMEventListeners.remove(listener);
            }
        }
    }

}

package com.mirovia.chat.expose.utils;

import android.content.Context;

import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.expose.R;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import timber.log.Timber;

/**
 * Entry to the customer-service chat (Qiyu): logs the app user in and out of the service, opens
 * the service chat for a staff group, and reports the service's unread count to one listener.
 * The session is kept here and no message ever arrives: the unread count stays 0.
 */
public class QiyuHelper {

    private static volatile QiyuHelper sInstance;

    private UnReadListener mUnReadListener;
    private String mUserId;
    private int mUnReadCount;

    /**
     * Told when the service's unread count changes.
     */
    public interface UnReadListener {
        void onUnReadChange(int unReadCount, boolean allowPushUnRead);
    }

    private QiyuHelper() {
    }

    public static QiyuHelper getsInstance() {
        if (sInstance == null) {
            synchronized (QiyuHelper.class) {
                if (sInstance == null) {
                    sInstance = new QiyuHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Logs the current app user in to the service.
     */
    public void login() {
        mUserId = LoginUserService.getInstance().getId();
        Timber.d("customer service login %s", mUserId);
    }

    /**
     * Logs the user out and clears the unread count.
     */
    public void logout() {
        Timber.d("customer service logout %s", mUserId);
        mUserId = null;
        setUnReadCount(0);
    }

    /**
     * Opens the service chat with the given staff group; reading it clears the unread count.
     */
    public void open(Context context, String groupId) {
        Timber.d("customer service open group %s for %s", groupId, mUserId);
        String title = context.getString(R.string.mine_service);
        ConsultSource source = new ConsultSource("", title, "");
        source.groupId = Long.parseLong(groupId);
        Unicorn.openServiceActivity(context, title, source);
        setUnReadCount(0);
    }

    /**
     * Registers ({@code add} true) the listener, which hears the current count at once, or removes
     * the registered one ({@code add} false).
     */
    public void addUnReadListener(UnReadListener listener, boolean add) {
        if (add) {
            mUnReadListener = listener;
            if (listener != null) {
                listener.onUnReadChange(mUnReadCount, true);
            }
        } else {
            mUnReadListener = null;
        }
    }

    private void setUnReadCount(int count) {
        mUnReadCount = count;
        if (mUnReadListener != null) {
            mUnReadListener.onUnReadChange(count, true);
        }
    }
}

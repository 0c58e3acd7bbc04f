/*
 * notify stores the newest message and restarts a delay on a main-thread Handler. When the delay
 * ends, mShowRunnable builds a notification from that message and posts it under one fixed ID,
 * replacing any earlier one. cancelTimeout clears both the pending message and the scheduled run.
 * The singleton keeps the application context, so it does not hold on to an activity. On Android 8
 * and later the channel is created once, in the constructor.
 */
package com.mirovia.chat.tuikit.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

/**
 * Shows a system notification for a new IM message while the app is in the background: the
 * sender's name and the message's preview text; a tap opens the app. Messages arriving within
 * a short time of each other are folded into one notification.
 */
public class MessageNotification {

    /**
     * The channel created in the constructor and the builder in mShowRunnable must use this same
     * ID.
     */
    private static final String CHANNEL_ID = "new_message";
    /**
     * Posting every notification under one ID means at most one is shown at a time, always for the
     * latest message.
     */
    private static final int NOTIFICATION_ID = 520;
    /**
     * Messages within this time (ms) update the pending notification instead of showing new ones.
     */
    private static final long NOTIFY_DELAY = 500;

    /**
     * Built by the first caller; the context passed in later calls is ignored.
     */
    private static MessageNotification sInstance;

    private final Context mContext;
    private final NotificationManager mManager;
    /**
     * Bound to the main looper, so mShowRunnable runs on the main thread whichever thread calls
     * notify.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private V2TIMMessage mPendingMessage;

    private MessageNotification(Context context) {
        mContext = context.getApplicationContext();
        mManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public static synchronized MessageNotification getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MessageNotification(context);
        }
        return sInstance;
    }

    /**
     * Schedules the notification of msg (the user's own messages are not notified).
     */
    public void notify(V2TIMMessage msg) {
        if (msg == null || msg.isSelf() || mManager == null) {
            return;
        }
        // Each call replaces the pending message and restarts the timer. Messages at 0, 200 and
        // 400 ms give one notification at 900 ms, showing the third message.
        mPendingMessage = msg;
        mHandler.removeCallbacks(mShowRunnable);
        mHandler.postDelayed(mShowRunnable, NOTIFY_DELAY);
    }

    /**
     * Drops a notification that is scheduled but not shown yet (the app came to the foreground).
     */
    public void cancelTimeout() {
        mHandler.removeCallbacks(mShowRunnable);
        mPendingMessage = null;
    }

    private final Runnable mShowRunnable = new Runnable() {
        @Override
        public void run() {
            // The pending message is cleared before use, so a later notify starts fresh; a message
            // without preview text is dropped.
            V2TIMMessage msg = mPendingMessage;
            mPendingMessage = null;
            if (msg == null) {
                return;
            }
            MessageInfo info = MessageInfoUtil.createMessageInfo(msg);
            if (info == null || info.getExtra() == null) {
                return;
            }
            // Falls back to the sender ID when the message has no nickname.
            String title = TextUtils.isEmpty(msg.getNickName()) ? msg.getSender() : msg.getNickName();
            Intent launch = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
            // Android 12 and later require a mutability flag on a PendingIntent.
            // FLAG_UPDATE_CURRENT reuses the existing one with the new intent's extras. Without a
            // launch intent, the notification has no tap action.
            PendingIntent pendingIntent = launch == null ? null : PendingIntent.getActivity(mContext, 0, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // When the app declares no icon, the system chat icon is used instead.
            Notification notification = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                    .setSmallIcon(mContext.getApplicationInfo().icon != 0 ? mContext.getApplicationInfo().icon : android.R.drawable.sym_action_chat)
                    .setContentTitle(title)
                    .setContentText(info.getExtra().toString())
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build();
            mManager.notify(NOTIFICATION_ID, notification);
        }
    };
}

/*
 * Posts an incoming-call notification for one-to-one rooms. sendNotificationFullScreen drops
 * unknown call types, group rooms and unknown room types. For the rest it registers the
 * high-importance call channel on Android O and later, builds the notification through
 * getChannelNotificationQ, and posts it under a fixed id, reporting the post to
 * PushAutoTrackHelper. getChannelNotificationQ wraps an explicit Intent to the call room activity,
 * carrying action and room info. It picks the timeout and text from roomType and callType, and
 * takes the title from the caller's nickname. getManager fetches and caches the
 * NotificationManager, while clearAllNotification looks it up on its own and cancels the app's
 * notifications.
 */
package com.mirovia.chat.message.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.mirovia.chat.message.R;
import com.mirovia.chat.zegoliveroomlibs.base.entity.CallRoomInfo;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 来电通知
 */
public class CallNotificationUtils extends ContextWrapper {

    public static final String TAG = "CallNotificationUtils";
    /**
     * Channel id used both when the channel is created and when the O+ builder is made, so call
     * notifications land in this channel.
     */
    public static final String NOTIFICATION_CHANNEL_CALL = "com.benfu.yiyi_call";
    public static final String name = "通话邀请通知";

    private NotificationManager manager;
    private Context mContext;

    public CallNotificationUtils(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Uses the API 26 NotificationChannel class, so callers must only invoke it on O or later, as
     * sendNotificationFullScreen does. Re-creating an existing id does not change the sound or
     * vibration the channel already has.
     */
    public void createNotificationChannel() {//只有在Android O以上的设备创建NotificationChannel
        NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_CALL,name, NotificationManager.IMPORTANCE_HIGH);
        // Channel sound is the raw call resource, addressed by an android.resource URI; audio
        // attributes are left null.
        mChannel.setSound(Uri.parse("android.resource://"+mContext.getPackageName() + "/" + R.raw.call),null);
        mChannel.setDescription("当程序处于后台时新的来电消息会通过通知栏提醒用户");
        // Starts at once, then alternates 1 s on and 1 s off, giving three 1 s buzzes.
        mChannel.setVibrationPattern(new long[]{0, 1000, 1000, 1000, 1000, 1000});
        mChannel.enableLights(true);
        mChannel.enableVibration(true);
        getManager().createNotificationChannel(mChannel);
    }

    /**
     * Created lazily on first use and reused afterwards.
     */
    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    public void sendNotificationFullScreen(String callType, String roomType, String action, CallRoomInfo roomInfo) {
        // callType and roomType must be non-null; for "unknown" types or "group_room" nothing is
        // posted and no channel is created.
        if (!callType.equals("unknown")&&!roomType.equals("group_room")&&!roomType.equals("unknown")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel();
            }

            Notification notification;
            // A fixed id means a new call notification replaces the previous one instead of
            // stacking.
            int notification_id = 100000;
            notification = getChannelNotificationQ(callType, roomType, action, roomInfo);

            NotificationManager manager = getManager();
            manager.notify(notification_id, notification);
            // Reported to the tracker only after the notification has actually been posted.
            PushAutoTrackHelper.onNotify(manager,notification_id, notification);
        }
    }

    /**
     * 清空所有消息
     */
    public void clearAllNotification() {
        // Looked up directly rather than through the cached manager; any failure in cancelAll is
        // only printed.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            notificationManager.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 构建来电通知
     */
    public Notification getChannelNotificationQ(String callType, String roomType, String action, CallRoomInfo roomInfo) {
        Intent intent = new Intent();
        // The activity is started from outside an Activity context via the notification, so it is
        // launched in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String authority = "com.benfu.live.mvp.ui.activity.c2c.C2CCallRoomActivity";
        intent.setClassName(mContext, authority);

        intent.putExtra("action", action);
        intent.putExtra("object", roomInfo);

        // CANCEL_CURRENT drops an earlier PendingIntent with request code 0 and a matching Intent,
        // so the new call's extras are the ones delivered; IMMUTABLE forbids later changes to the
        // Intent.
        int pendingFlags = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // The hook calls around getActivity only report to the tracker; the real PendingIntent
        // still comes from getActivity.
        PushAutoTrackHelper.hookIntentGetActivity(mContext, 0, intent,pendingFlags);
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, pendingFlags);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, mContext, 0, intent, pendingFlags);
        Notification.Builder builder;
        //判断手机设备版本号
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            builder = new Notification.Builder(mContext,NOTIFICATION_CHANNEL_CALL);
            // Auto-dismisses after 30 s for c2c_call and 60 s for c2c_match; other room types, and
            // all pre-O devices, get no timeout.
            if (roomType.equals("c2c_call")) {
                builder.setTimeoutAfter(30000);
            } else if (roomType.equals("c2c_match")) {
                builder.setTimeoutAfter(60000);
            }
        } else {
            builder = new Notification.Builder(mContext);

        }

        // Falls back to this default when the pair does not match, e.g. callType "voice" with
        // roomType "c2c_match" gives the voice match text, while "voice" with any other room type
        // keeps the default.
        String contentText = "你有新的来电";
        if (callType.equals("voice")) {
            if (roomType.equals("c2c_call")) {
                contentText = "邀请你进入语音通话";
            } else if (roomType.equals("c2c_match")){
                contentText = "为你匹配到新的语音速配";
            }
        } else {
            if (callType.equals("video")) {
                if (roomType.equals("c2c_call")) {
                    contentText = "邀请你进入视频通话";
                } else if (roomType.equals("c2c_match")){
                    contentText = "为你匹配到新的视频速配";
                }
            }
        }
        String nickName = "来电通知";
        // roomInfo must be non-null; the title stays the default when there is no caller or the
        // nickname is empty.
        CallRoomInfo.CallUser callUser = roomInfo.getCallUser();
        if (callUser != null) {
            if (!TextUtils.isEmpty(callUser.getNickname())) {
                nickName = callUser.getNickname();
            }
        }
        builder.setSmallIcon(R.mipmap.ic_launcher_round)
                .setTicker("有一条新的来电通知")
                .setContentTitle(nickName)
                .setContentText(contentText)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setPriority(Notification.PRIORITY_MAX)
                .setCategory(Notification.CATEGORY_CALL)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent);

        return builder.build();
    }

}

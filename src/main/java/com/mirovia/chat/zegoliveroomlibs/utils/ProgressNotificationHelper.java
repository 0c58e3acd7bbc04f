/*
 * Shows one download-progress notification under a fixed id and channel and updates it in place.
 * The constructor builds a reusable builder with title, text and icon. On Android O and later it
 * also registers the channel that the builder names. show posts the notification with the bar at 0
 * of 100, updateProgress reposts it with a new percentage, and dismissNotification cancels it.
 * Each post is also reported to PushAutoTrackHelper. isShow records only whether show or
 * dismissNotification was called last.
 */
package com.mirovia.chat.zegoliveroomlibs.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.mirovia.chat.zegoliveroomlibs.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * @describe 显示下载Progress的通知管理器
 */
public class ProgressNotificationHelper {
    /**
     * Every post uses this one id, so each notify replaces the same notification, and cancel
     * removes it.
     */
    private static final int NOTIFICATION_ID = 48;
    private final NotificationCompat.Builder builder;
    private final NotificationManager manager;
    private boolean isShow;

    public ProgressNotificationHelper(Context context, String notificationTitle, String notificationContent) {
        builder = new NotificationCompat.Builder(context, "yiqi-download");
        builder.setSmallIcon(R.drawable.ic_launcher_round);
        builder.setContentTitle(notificationTitle);
        builder.setContentText(notificationContent);
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; this one uses the same channel id the builder was
        // given, so posts land in it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // 创建 notification channel
            NotificationChannel channel = new NotificationChannel("yiqi-download", "Download", importance);
            channel.setDescription("当APP下载文件时提醒用户下载进度");
            manager.createNotificationChannel(channel);
        }
    }

    public boolean isShow() {
        return isShow;
    }

    public void show() {
        isShow = true;
        // Each show resets the bar to a determinate 0 out of 100.
        builder.setProgress(100, 0, false);

        NotificationManager manager = this.manager;
        Notification notification = builder.build();
        manager.notify(NOTIFICATION_ID, notification);
        PushAutoTrackHelper.onNotify(manager, NOTIFICATION_ID, notification);
    }

    //更新进度，直接用百分比表示
    public void updateProgress(int nowProgress) {
        // The maximum is fixed at 100, so nowProgress is read as a percentage.
        builder.setProgress(100, nowProgress, false);

        NotificationManager manager = this.manager;
        Notification notification = builder.build();
        manager.notify(NOTIFICATION_ID, notification);
        PushAutoTrackHelper.onNotify(manager, NOTIFICATION_ID, notification);

        // The text is set after the post, so it appears from the next build onward; update(40)
        // then update(50) shows the bar at 50 with the text 下载40%.
        String contentText = "下载" + nowProgress + "%";
        builder.setContentText(contentText);
    }

    public void dismissNotification() {
        isShow = false;
        manager.cancel(NOTIFICATION_ID);
    }
}

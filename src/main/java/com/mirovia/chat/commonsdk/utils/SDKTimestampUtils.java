/*
 * Formats timestamps as relative "ago" text or as fixed date strings.
 */
package com.mirovia.chat.commonsdk.utils;

import android.content.Context;

import com.mirovia.chat.commonsdk.R;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public class SDKTimestampUtils {

    /**
     * Ages under a day give hours (if at least 1), else minutes (if at least 10), else the "just"
     * string. Older times are formatted as "MM-dd HH:mm". For 9000 s, day1 is 0 and hour1 is 2,
     * giving "2" plus hour_front. Future times make every field zero or negative, so they always
     * give "just".
     */
    public static String getTimeState(Context context, long time) {

        //时间戳转化为Sting或Date
        Timestamp t1 = new Timestamp(time);
        Timestamp t2 = new Timestamp(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        SimpleDateFormat time1 = new SimpleDateFormat("MM-dd HH:mm");

        long between = (t2.getTime() - t1.getTime()) / 1000;//除以1000是为了转换成秒
        long day1 = between / (24 * 3600);
        long hour1 = between % (24 * 3600) / 3600;
        long minute1 = between % 3600 / 60;
        if (day1 < 1) {
            if (hour1 >= 1) {
                builder.append(hour1).append(context.getString(R.string.hour_front));
            } else {
                if (minute1 >= 10) {
                    builder.append(minute1).append(context.getString(R.string.min_front));
                }else {
                    builder.append(context.getString(R.string.just));
                }
            }
        } else {
            return time1.format(t1);
        }
        return builder.toString();
    }

    /**
     * Uses the locale from the resources configuration and the JVM's default time zone.
     */
    public static String toDateStr(Context context, long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", context.getResources().getConfiguration().locale);
        return sdf.format(timestamp);
    }
}

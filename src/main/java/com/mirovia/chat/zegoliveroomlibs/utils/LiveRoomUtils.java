/*
 * One static formatter; pairs follow the map's own iteration order, so a HashMap may print its
 * keys in any order.
 */
package com.mirovia.chat.zegoliveroomlibs.utils;

import java.util.Map;

/**
 * Small helpers of the live-room engine wrapper.
 */
public class LiveRoomUtils {

    /**
     * Writes a map as "key=value" pairs joined by "&amp;" for the logs, e.g. {@code rtmp=a&hls=b};
     * a null or empty map gives an empty string.
     */
    public static String transMapToString(Map<String, ?> map) {
        if (map == null || map.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            // A separator goes before every pair except the first.
            if (sb.length() > 0) {
                sb.append('&');
            }
            // A null value prints as an empty value (key=), while a null key prints as null.
            sb.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        }
        return sb.toString();
    }
}

/*
 * Constants for rooms: typedef annotations that limit String or int values to fixed room modes,
 * room types, login states, call states and kick reasons, plus names and download addresses for a
 * native library. The annotations use SOURCE retention, so only lint uses them, and they do not
 * exist at runtime.
 */
package com.mirovia.chat.zegoliveroomlibs.base.entity;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class RoomConstants {
    /**
     * RoomMode.UNKNOWN and RoomType.UNKNOWN are the same string, so the value alone cannot show
     * which of the two kinds it came from.
     */
    @StringDef({RoomMode.GROUP_ROOM, RoomMode.C2C_MATCH, RoomMode.C2C_CALL, RoomMode.UNKNOWN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RoomMode {
        String GROUP_ROOM = "group_room";
        String C2C_MATCH = "c2c_match";
        String C2C_CALL = "c2c_call";
        String UNKNOWN = "unknown";
    }

    //房间类型：语音房，视频房，未知流
    @StringDef({RoomType.VOICE, RoomType.VIDEO, RoomType.UNKNOWN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RoomType {
        String VOICE = "voice";
        String VIDEO = "video";
        String UNKNOWN = "unknown";
    }

    //当前登录的状态
    @IntDef({RoomLoginState.LOGGED, RoomLoginState.LOGOUT, RoomLoginState.LOGGING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RoomLoginState {
        // The values are -1, 0 and 1. The IntDef lists them in another order, which does not
        // affect the check.
        int LOGGING = -1;
        int LOGOUT = 0;
        int LOGGED = 1;
    }

    @StringDef({CallState.NONE, CallState.MATCHING, CallState.WAITING, CallState.CALLING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CallState {
        //默认状态
        String NONE = "none";
        //匹配中
        String MATCHING = "matching";
        //等待接受方应用层接听
        String WAITING = "waiting";
        //被通话中
        String CALLING = "calling";
    }

    //踢出房间的原因
    @StringDef({KickReason.KICK, KickReason.FULL, KickReason.CLOSE, KickReason.TIMEOUT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface KickReason {
        //主播自己踢人
        String KICK = "KICK";
        //房间满
        String FULL = "FULL";
        //主播关闭
        String CLOSE = "CLOSE";
        //进房前，准备时间超时
        String TIMEOUT = "TIMEOUT";
    }

    /**
     * Each download address is built by adding the matching file name to the same base. This keeps
     * the remote and local file names identical for the 32-bit and 64-bit builds.
     */
    public static final class SoLibFile {
        public static final String SO_LIB_FILE_NAME_32 = "libzegoliveroom_220511-v6.10.0-32.so";
        public static final String SO_LIB_FILE_NAME_64 = "libzegoliveroom_220511-v6.10.0-64.so";
        public static final String SO_LIB_FOLDER_NAME = "zegolib";

        public static final String SO_LIB_FILE_32_DOWNLOAD = "https://cdn.app-host.example/app/zego/" + SO_LIB_FILE_NAME_32;
        public static final String SO_LIB_FILE_64_DOWNLOAD = "https://cdn.app-host.example/app/zego/" + SO_LIB_FILE_NAME_64;
    }
}

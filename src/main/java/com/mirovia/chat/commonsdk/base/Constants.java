package com.mirovia.chat.commonsdk.base;

/**
 * Constants shared by the modules.
 */
public interface Constants {

    /** SharedPreferences keys. */
    interface SP {
        /** JSON of the day's video-call count (time of the first call and number of calls). */
        String KEY_VIDEO_CALL_NUMS = "key_video_call_nums";
    }
}

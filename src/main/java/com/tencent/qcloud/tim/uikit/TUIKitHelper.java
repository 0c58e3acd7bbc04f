/*
 * Holds process-wide static flags that record whether a voice call is in progress and whether its
 * screen is on top.
 */
package com.tencent.qcloud.tim.uikit;

public class TUIKitHelper {
    /**
     * 是否正在语音通话
     */
    public static boolean IS_VOICE_CALL = false;

    /**
     * 语音通话的界面，前后台切换时使用
     */
    public static boolean VOICE_CALL_IS_TASK_TOP = false;
}

/*
 * Routes each recording call to a backend. When LiveRoomManageKit reports it is initialised the
 * call goes to ZegoRecorderKit, and otherwise to MediaRecorderKit. The check runs again on every
 * call, so the init state must stay the same between a start and its stop for both to reach the
 * same recorder.
 */
package com.mirovia.chat.zegoliveroomlibs.module.record;

import android.content.Context;

import com.hjq.toast.Toaster;
import com.mirovia.chat.zegoliveroomlibs.LiveRoomManageKit;
import com.zego.zegoavkit2.audioprocessing.ZegoAudioProcessing;
import com.zego.zegoavkit2.audioprocessing.ZegoVoiceChangerType;

public class AudioRecorderKit {
    /**
     * Both backends restore their default limits after each recording, so this must be called
     * again before each startRecord it should affect.
     */
    public static void setRecordDuration(int min, int max) {
        if (LiveRoomManageKit.getInstance().isInit()) {
            ZegoRecorderKit.getInstance().setRecordDuration(min, max);
        } else {
            MediaRecorderKit.getInstance().setRecordDuration(min, max);
        }
    }

    public static void startRecord(Context context, RecordCallback callback) {
        if (LiveRoomManageKit.getInstance().isInit()) {
            // Busy line shows a toast and recording does not start; the caller gets onError so it
            // leaves its recording state.
            if (LiveRoomManageKit.getInstance().isBusyLine()) {
                Toaster.show("你已开启其它语音房功能，无法使用该语音功能。");
                callback.onError(RecordError.ERROR);
                return;
            }
            // The voice changer is switched off first, so this overload records the voice
            // unchanged.
            ZegoAudioProcessing.setVoicePreset(ZegoVoiceChangerType.CHANGER_OFF);
            ZegoRecorderKit.getInstance().startRecord(context, callback);
        } else {
            MediaRecorderKit.getInstance().startRecord(context, callback);
        }
    }

    /**
     * A sex value of 1 picks the male magnetic preset and any other value picks the clear one.
     * Unlike the two-argument overload, no busy-line check runs here, and the fallback backend
     * ignores sex.
     */
    public static void startRecord(Context context, int sex, RecordCallback callback) {
        if (LiveRoomManageKit.getInstance().isInit()) {
            ZegoAudioProcessing.setVoicePreset(sex == 1 ? ZegoVoiceChangerType.MALE_MAGNETIC : ZegoVoiceChangerType.CLEAR);
            ZegoRecorderKit.getInstance().startRecord(context, callback,true);
        } else {
            MediaRecorderKit.getInstance().startRecord(context, callback);
        }
    }

    public static void stopRecord() {
        if (LiveRoomManageKit.getInstance().isInit()) {
            ZegoRecorderKit.getInstance().stopRecord();
        } else {
            MediaRecorderKit.getInstance().stopRecord();
        }
    }
}

/*
 * Records through the Zego live-room engine. startRecord starts a TranscodingThread that is fed
 * PCM from the room's audio-record callback, turns the mic on and, when the flag is set, also
 * starts the engine's media recorder on the same .mp3 path. A recording ends through stopRecord or
 * a timer at the maximum duration; either way the PCM callback is detached, the media recorder
 * stopped and the transcoding thread joined. Completion is reported only when the thread's
 * listener fires: onRecordCompleted then deletes the temporary .wav, checks the duration and
 * delivers one callback before reset.
 */
package com.mirovia.chat.zegoliveroomlibs.module.record;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.mirovia.chat.zegoliveroomlibs.LiveRoomManageKit;
import com.mirovia.chat.zegoliveroomlibs.module.record.wavcodec.TranscodingThread;
import com.mirovia.chat.zegoliveroomlibs.utils.FileUtils;
import com.mirovia.chat.zegoliveroomlibs.utils.MediaUtils;
import com.zego.zegoavkit2.mediarecorder.ZegoMediaRecordChannelIndex;
import com.zego.zegoavkit2.mediarecorder.ZegoMediaRecordFormat;
import com.zego.zegoavkit2.mediarecorder.ZegoMediaRecordType;
import com.zego.zegoavkit2.mediarecorder.ZegoMediaRecorder;
import com.zego.zegoliveroom.callback.IZegoAudioRecordCallback2;

import java.io.File;

class ZegoRecorderKit {
    private static final int DEFAULT_MAX_RECORD_DURATION = 60000;
    private static final int DEFAULT_MIN_RECORD_DURATION = 1000;
    private static final String CURRENT_RECORD_FILE = "/record/auto_";
    private int mMaxRecordDuration = DEFAULT_MAX_RECORD_DURATION;
    private int mMinRecordDuration = DEFAULT_MIN_RECORD_DURATION;
    private RecordCallback mRecordCallback;
    private String mAudioRecordPath;
    private static ZegoRecorderKit instance;
    private Handler mHandler = new Handler();
    private ZegoMediaRecorder mZegoMediaRecorder;
    private static final boolean MP3_COVER_AFTER_RECORD = true;
    private static final boolean SAVE_WAV = false;
    private String mWavRecordPath;
    private TranscodingThread transcodingThread;

    private ZegoRecorderKit() {
        mZegoMediaRecorder = new ZegoMediaRecorder();
    }

    public static ZegoRecorderKit getInstance() {
        if (instance == null) {
            synchronized (ZegoRecorderKit.class) {
                if (instance == null) {
                    instance = new ZegoRecorderKit();
                }
            }
        }
        return instance;
    }

    public void setRecordDuration(int min, int max) {
        mMinRecordDuration = min;
        mMaxRecordDuration = max;
    }

    /**
     * This overload always turns on the engine media recorder.
     */
    public void startRecord(Context context, RecordCallback recordCallback) {
        startRecord(context, recordCallback, true);
    }

    public void startRecord(Context context, RecordCallback recordCallback, boolean mp3CoverAfterRecord) {
        mRecordCallback = recordCallback;
        // The two paths read System.currentTimeMillis separately, so their timestamps can differ.
        mAudioRecordPath = context.getCacheDir().getAbsolutePath() + CURRENT_RECORD_FILE
                + System.currentTimeMillis() + ".mp3";
        mWavRecordPath = context.getCacheDir().getAbsolutePath() + CURRENT_RECORD_FILE
                + System.currentTimeMillis() + ".wav";
        FileUtils.createFile(mAudioRecordPath);

        transcodingThread = new TranscodingThread(new TranscodingThread.TranscodingListener() {
            @Override
            public void onComplete() {
                // Whatever thread calls onComplete, the result handling moves to mHandler's
                // thread, so RecordCallback is invoked there.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onRecordCompleted();
                    }
                });
            }
        });
        // The thread is fully configured before start and before the PCM callback below is
        // installed, so no data reaches an unconfigured encoder.
        transcodingThread.setMp3OutputPath(mAudioRecordPath, 7, mp3CoverAfterRecord);
        transcodingThread.setWavOutputPath(mWavRecordPath);
        transcodingThread.initEncoder(2, 16000, 2);
        transcodingThread.start();

        // Feed captured PCM data into the transcoding thread
        LiveRoomManageKit.getInstance().setZegoAudioRecordCallback(new IZegoAudioRecordCallback2() {
            @Override
            public void onAudioRecordCallback(byte[] data, int dataLen, int sampleRate, int channels, int avType) {
                if (transcodingThread != null) {
                    // Converts the raw byte buffer to shorts; the length passed on is the count of
                    // shorts, not dataLen.
                    short[] pcmArray = TranscodingThread.bigToLittle(data);
                    transcodingThread.addPcmData(pcmArray, pcmArray.length);
                }
            }
        });
        // Mic on and camera off, so the engine captures audio only.
        LiveRoomManageKit.getInstance().enableMic(true);
        LiveRoomManageKit.getInstance().enableCamera(false);
        LiveRoomManageKit.getInstance().setAudioRecordConfig();

        if (mZegoMediaRecorder == null) {
            mZegoMediaRecorder = new ZegoMediaRecorder();
        }
        // When the flag is false only the transcoding thread writes output.
        if (mp3CoverAfterRecord) {
            mZegoMediaRecorder.startRecord(ZegoMediaRecordChannelIndex.MAIN, ZegoMediaRecordType.AUDIO, mAudioRecordPath, true,
                    1000, ZegoMediaRecordFormat.AAC);
        }
        mHandler.removeCallbacksAndMessages(null);
        // The timer only stops capture; completion still arrives through the transcoding listener.
        mHandler.postDelayed(() -> {
            stopInternalRecord();
        }, mMaxRecordDuration);
    }

    public void stopRecord() {
        stopInternalRecord();
    }

    private void stopInternalRecord() {
        // Cancelling the timer first keeps a manual stop and the auto-stop from both running.
        mHandler.removeCallbacksAndMessages(null);
        // Detaching the PCM callback before the thread is stopped means no more data is added
        // after this point.
        LiveRoomManageKit.getInstance().setZegoAudioRecordCallback(null);
        // The recorder is nulled below, so a second stop returns early here.
        if (mZegoMediaRecorder == null) {
            return;
        }
        mZegoMediaRecorder.stopRecord(ZegoMediaRecordChannelIndex.MAIN);
        mZegoMediaRecorder = null;
        if (transcodingThread != null && transcodingThread.isEncodering()) {
            // join blocks the calling thread until the transcoding thread has ended.
            transcodingThread.stopWavCoder();
            try {
                transcodingThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void onRecordCompleted() {
        // The path is cleared after deletion, so a repeated call skips this step.
        if (!TextUtils.isEmpty(mWavRecordPath)) {
            File tempFile = new File(mWavRecordPath);
            if (tempFile.exists() && tempFile.isFile()) {
                tempFile.delete();
            }
            mWavRecordPath = null;
        }

        int duration = MediaUtils.getDurationFromPath(mAudioRecordPath);
        // On SHORT the caller gets no path, and the .mp3 stays in the cache directory.
        if (duration < mMinRecordDuration) {
            onRecordError(RecordError.SHORT);
            return;
        }
        if (mRecordCallback != null) {
            mRecordCallback.onCompletion(mAudioRecordPath, duration);
        }
        reset();
    }

    private void onRecordError(@RecordError int error) {
        if (mRecordCallback != null) {
            mRecordCallback.onError(error);
        }
        reset();
    }

    /**
     * Clears pending timer and posted messages, then restores the default limits, so each
     * recording starts from 1000 and 60000 unless setRecordDuration is called again.
     */
    private void reset() {
        mHandler.removeCallbacksAndMessages(null);
        mMinRecordDuration = DEFAULT_MIN_RECORD_DURATION;
        mMaxRecordDuration = DEFAULT_MAX_RECORD_DURATION;
        mRecordCallback = null;
        mAudioRecordPath = "";
    }
}

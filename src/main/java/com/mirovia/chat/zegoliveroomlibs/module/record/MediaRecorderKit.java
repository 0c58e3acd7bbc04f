/*
 * Records microphone audio with Android MediaRecorder into an AAC .m4a file under the app's files
 * directory, using a lazily created singleton. startRecord stores the callback and path,
 * configures and starts the recorder, and arms a timer for the maximum duration. stopRecord or
 * that timer then releases the recorder and checks the file's length. Each outcome ends in one
 * onCompletion or onError call followed by reset, which restores the default limits and drops the
 * callback.
 */
package com.mirovia.chat.zegoliveroomlibs.module.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;

import com.mirovia.chat.zegoliveroomlibs.utils.MediaUtils;

import java.io.File;

class MediaRecorderKit {
    /**
     * In milliseconds, as it is passed to postDelayed.
     */
    private static final int DEFAULT_MAX_RECORD_DURATION = 60000;
    private static final int DEFAULT_MIN_RECORD_DURATION = 1000;
    private static final String CURRENT_RECORD_FILE = "/record/auto_";
    private int mMaxRecordDuration = DEFAULT_MAX_RECORD_DURATION;
    private int mMinRecordDuration = DEFAULT_MIN_RECORD_DURATION;
    private RecordCallback mRecordCallback;
    private String mAudioRecordPath;
    private static MediaRecorderKit instance;
    /**
     * A no-argument Handler binds to the Looper of the thread that first calls getInstance, so
     * that thread needs a Looper, and the timer fires on it.
     */
    private Handler mHandler = new Handler();
    private MediaRecorder mMediaRecorder;

    private MediaRecorderKit() {
        mMediaRecorder = new MediaRecorder();
    }

    public static MediaRecorderKit getInstance() {
        if (instance == null) {
            synchronized (MediaRecorderKit.class) {
                if (instance == null) {
                    instance = new MediaRecorderKit();
                }
            }
        }
        return instance;
    }

    public void setRecordDuration(int min, int max) {
        mMinRecordDuration = min;
        mMaxRecordDuration = max;
    }

    public void startRecord(Context context, RecordCallback recordCallback) {
        mRecordCallback = recordCallback;
        // For example files/record/auto_<millis>.m4a; the millisecond timestamp gives each
        // recording its own name.
        mAudioRecordPath = context.getFilesDir().getAbsolutePath() + CURRENT_RECORD_FILE
                + System.currentTimeMillis() + ".m4a";
        new File(mAudioRecordPath).getParentFile().mkdirs();
        try {
            // stopInternalRecord releases and nulls the recorder, so every recording after the
            // first gets a new instance here.
            if (mMediaRecorder == null) {
                mMediaRecorder = new MediaRecorder();
            }
            // MediaRecorder requires this order: source, format, output file, encoder, then
            // prepare and start. A different order throws IllegalStateException.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setOutputFile(mAudioRecordPath);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            // Clears any earlier timer before arming the new one, so only one auto-stop is
            // pending.
            mHandler.removeCallbacksAndMessages(null);
            // Stop automatically once the maximum duration is reached
            mHandler.postDelayed(() -> {
                stopInternalRecord();
                onRecordCompleted();
            }, mMaxRecordDuration);
        } catch (Exception e) {
            e.printStackTrace();
            stopInternalRecord();
            onRecordError(RecordError.ERROR);
        }
    }

    public void stopRecord() {
        stopInternalRecord();
        onRecordCompleted();
    }

    private void stopInternalRecord() {
        if (mMediaRecorder == null) {
            return;
        }
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            mMediaRecorder.reset();
        }
        mMediaRecorder.release();
        mMediaRecorder = null;
    }

    private void onRecordCompleted() {
        int duration = MediaUtils.getDurationFromPath(mAudioRecordPath);
        // With the default minimum of 1000, a reported duration of 800 deletes the file and ends
        // in SHORT instead of onCompletion.
        if (duration < mMinRecordDuration) {
            File file = new File(mAudioRecordPath);
            if (file.exists()) {
                file.delete();
            }
            onRecordError(RecordError.SHORT);
            return;
        }
        if (mRecordCallback != null) {
            mRecordCallback.onCompletion(mAudioRecordPath, duration);
        }
        // reset runs after the callback, so a startRecord issued from inside onCompletion would
        // have its callback and limits cleared here.
        reset();
    }

    private void onRecordError(@RecordError int error) {
        if (mRecordCallback != null) {
            mRecordCallback.onError(error);
        }
        reset();
    }

    private void reset() {
        mHandler.removeCallbacksAndMessages(null);
        mMinRecordDuration = DEFAULT_MIN_RECORD_DURATION;
        mMaxRecordDuration = DEFAULT_MAX_RECORD_DURATION;
        mRecordCallback = null;
        mAudioRecordPath = "";
    }
}

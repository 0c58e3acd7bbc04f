package com.tencent.qcloud.tim.uikit.component;

import android.media.MediaPlayer;

import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

/**
 * Plays one voice message at a time from its file and says when it has finished.
 */
public class AudioPlayer {

    private static final String TAG = "AudioPlayer";
    private static final AudioPlayer sInstance = new AudioPlayer();

    private MediaPlayer mPlayer;
    private String mPath;
    private Callback mCallback;

    private AudioPlayer() {
    }

    public static AudioPlayer getInstance() {
        return sInstance;
    }

    /**
     * Plays the file at path, stopping what was playing; callback gets onCompletion(true) at the
     * end, or false when the file cannot be played.
     */
    public void startPlay(String path, Callback callback) {
        stopInternal();
        mPath = path;
        mCallback = callback;
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(path);
            mPlayer.setOnCompletionListener(mp -> onPlayEnd(true));
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                onPlayEnd(false);
                return true;
            });
            mPlayer.prepare();
            mPlayer.start();
        } catch (Exception e) {
            TUIKitLog.w(TAG, "startPlay failed: " + e.getMessage());
            onPlayEnd(false);
        }
    }

    private void onPlayEnd(boolean success) {
        Callback callback = mCallback;
        stopInternal();
        if (callback != null) {
            callback.onCompletion(success);
        }
    }

    /**
     * Stops playing; the callback is not called.
     */
    public void stopPlay() {
        stopInternal();
    }

    private void stopInternal() {
        mCallback = null;
        if (mPlayer != null) {
            try {
                mPlayer.stop();
            } catch (IllegalStateException e) {
                // Not started yet: nothing to stop.
            }
            mPlayer.release();
            mPlayer = null;
        }
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    /**
     * File of the voice playing (or last played).
     */
    public String getPath() {
        return mPath;
    }

    public interface Callback {
        void onCompletion(Boolean success);
    }
}

/*
 * The singleton owns at most one MediaPlayer, held in mMediaPlayer. startPlay first stops the
 * current player, then creates a new one, sets its source and volume and prepares it
 * asynchronously. The prepared callback starts playback, and completion or error releases the
 * player and tells the listener. release clears mMediaPlayer only while it still points at the
 * released player, so a late callback from an old player cannot drop the current one.
 */
package com.mirovia.chat.commonsdk.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import timber.log.Timber;

/**
 * Plays one voice clip (a file path or url) at a time on a shared {@link MediaPlayer}; starting a
 * clip stops the one playing.
 */
public class MediaPlayerHelper {

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile MediaPlayerHelper sInstance;

    private MediaPlayer mMediaPlayer;
    /**
     * Kept across clips, so a later startPlay plays at the last volume set.
     */
    private float mVolume = 1.0f;

    private MediaPlayerHelper() {
    }

    public static MediaPlayerHelper getInstance() {
        if (sInstance == null) {
            synchronized (MediaPlayerHelper.class) {
                if (sInstance == null) {
                    sInstance = new MediaPlayerHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Plays {@code path}; {@code listener} hears the end of the clip or an error.
     */
    public void startPlay(String path, OnPlayCompleteListener listener) {
        stopPlay();
        MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            player.setDataSource(path);
            player.setVolume(mVolume, mVolume);
            player.setOnPreparedListener(MediaPlayer::start);
            player.setOnCompletionListener(mp -> {
                release(mp);
                if (listener != null) {
                    listener.onComplete();
                }
            });
            player.setOnErrorListener((mp, what, extra) -> {
                Timber.w("play error %d/%d: %s", what, extra, path);
                release(mp);
                if (listener != null) {
                    listener.onError();
                }
                // Returning true marks the error as handled, so the completion listener is not
                // called as well.
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            Timber.w(e, "play failed: %s", path);
            // Covers a bad path or player state during setup; the listener still gets onError,
            // here on the calling thread.
            release(player);
            if (listener != null) {
                listener.onError();
            }
        }
    }

    /**
     * Stops and releases the clip playing, if any; its listener is not called.
     */
    public void stopPlay() {
        MediaPlayer player = mMediaPlayer;
        if (player != null) {
            // Cleared before stop so that neither callback can fire for this player afterwards.
            player.setOnCompletionListener(null);
            player.setOnErrorListener(null);
            try {
                // stop throws when the player was never prepared or is in an error state; that is
                // ignored because the player is released anyway.
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            release(player);
        }
    }

    public boolean isPlaying() {
        // isPlaying throws in an error state, which counts as not playing.
        try {
            return mMediaPlayer != null && mMediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * Sets the playing volume, 0 to 1, for this and later clips.
     */
    public void setMediaPlayerVolume(Context context, float volume) {
        // The volume is clamped: 1.5 becomes 1 and -0.2 becomes 0. The context is not used.
        mVolume = Math.max(0f, Math.min(1f, volume));
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(mVolume, mVolume);
        }
    }

    /**
     * Sets the playing volume back to full (the system media volume applies).
     */
    public void setMediaPlayerDefaultVolume(Context context) {
        setMediaPlayerVolume(context, 1.0f);
    }

    private void release(MediaPlayer player) {
        if (player == mMediaPlayer) {
            mMediaPlayer = null;
        }
        player.release();
    }

    /**
     * End of a clip.
     */
    public interface OnPlayCompleteListener {
        void onComplete();

        void onError();
    }
}

/*
 * Stand-in for the Zego LiveRoom SDK (com.zego.zegoavkit2), written from the project's calls. The SDK is
 * not served and its engine is an Android native library; this replacement carries no audio or video.
 * See com.zego.zegoliveroom.ZegoLiveRoom.
 */
package com.zego.zegoavkit2;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * A media file player with no decoder: every file counts as a clip of CLIP_MS. start() reports load
 * and start, then the end once the clip has played (loop count + 1) times, unless the loop count is
 * -1 (loop forever), when it stays playing until stop(). stop(), uninit() or a new start() cancel the
 * pending end. A local file that does not exist reports onPlayError(ERROR_FILE_NOT_FOUND). Events are
 * posted to the main looper with the player's index (the end with a delay, so under Robolectric it
 * comes only when the looper's clock moves on). No progress events are sent.
 */
public class ZegoMediaPlayer {
    public static final int PlayerTypePlayer = 0;
    public static final int PlayerTypeAux = 1;

    /** onPlayError code: the local file does not exist. */
    public static final int ERROR_FILE_NOT_FOUND = -1;

    /** Stand-in length of every clip, in ms. */
    public static final long CLIP_MS = 10000;

    private static Handler sHandler;

    private int index;
    private boolean initialized;
    private boolean playing;
    private int loopCount;
    private int volume = 100;
    private IZegoMediaPlayerWithIndexCallback callback;
    private Runnable pendingEnd;

    /** Makes the player; index tags its events. */
    public void init(int playerType, int index) {
        this.index = index;
        initialized = true;
    }

    public void uninit() {
        initialized = false;
        playing = false;
        cancelEnd();
    }

    public void setEventWithIndexCallback(IZegoMediaPlayerWithIndexCallback callback) {
        this.callback = callback;
    }

    public void setProcessInterval(long interval) {
    }

    /** -1 loops forever; 0 or more plays once more than that. */
    public void setLoopCount(int count) {
        loopCount = count;
    }

    public void setPlayVolume(int volume) {
        this.volume = volume;
    }

    public int getPlayVolume() {
        return volume;
    }

    /**
     * Ignored in this stub, so nothing is drawn into the view, while the SDK renders the file's
     * video there.
     */
    public void setView(Object view) {
    }

    public void setViewMode(int mode) {
    }

    /** Length of the loaded file in ms: the stand-in clip length. */
    public long getDuration() {
        return CLIP_MS;
    }

    /**
     * startPosition is ignored here, while the SDK starts playing at that offset: with a loop
     * count of 2, onPlayEnd always comes after 30000 ms.
     */
    public void start(String path, long startPosition) {
        if (!initialized) {
            return;
        }
        cancelEnd();
        IZegoMediaPlayerWithIndexCallback cb = callback;
        int i = index;
        boolean remote = path != null && (path.startsWith("http://") || path.startsWith("https://"));
        if (path == null || path.isEmpty() || (!remote && !new File(path).isFile())) {
            playing = false;
            post(() -> {
                if (cb != null) {
                    cb.onPlayError(ERROR_FILE_NOT_FOUND, i);
                }
            });
            return;
        }
        playing = true;
        boolean forever = loopCount < 0;
        post(() -> {
            if (cb != null) {
                cb.onLoadComplete(i);
                cb.onPlayStart(i);
            }
        });
        if (!forever) {
            pendingEnd = () -> {
                pendingEnd = null;
                playing = false;
                if (cb != null) {
                    cb.onPlayEnd(i);
                }
            };
            post(pendingEnd, CLIP_MS * (loopCount + 1));
        }
    }

    public void stop() {
        if (!playing) {
            return;
        }
        playing = false;
        cancelEnd();
        IZegoMediaPlayerWithIndexCallback cb = callback;
        int i = index;
        post(() -> {
            if (cb != null) {
                cb.onPlayStop(i);
            }
        });
    }

    public boolean isPlaying() {
        return playing;
    }

    private void cancelEnd() {
        if (pendingEnd != null && sHandler != null) {
            sHandler.removeCallbacks(pendingEnd);
        }
        pendingEnd = null;
    }

    private static void post(Runnable r) {
        post(r, 0);
    }

    private static void post(Runnable r, long delayMs) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            r.run();
            return;
        }
        if (sHandler == null) {
            sHandler = new Handler(main);
        }
        sHandler.postDelayed(r, delayMs);
    }
}

/*
 * Wraps two ZEGO media players, indexed 0 and 1, behind a lazily created shared instance so that
 * callers can start, stop, loop, size and route the video of each one. Players exist only when
 * LiveRoomManageKit reports that it has been initialised; otherwise every player field stays null
 * and most calls do nothing. One event callback is installed on each player, and it sends SDK
 * events to the listener fields for the index that fired. Listener setters may be called before or
 * after the players exist, since events read the fields at the moment they fire. release() nulls
 * both players so that later start or loop calls build them again.
 */
package com.mirovia.chat.zegoliveroomlibs;

import android.graphics.Bitmap;
import android.view.View;

import com.zego.zegoavkit2.IZegoMediaPlayerWithIndexCallback;
import com.zego.zegoavkit2.ZegoMediaPlayer;

/**
 * zego 播放器工具类
 *
 */
public class ZegoPlayerManagerKit {
    /**
     * Gets start, error and end events from player index 0; the second field gets the same events
     * from index 1.
     */
    private MediaPlayerCallback mMediaPlayerFirstCallback;
    private MediaPlayerCallback mMediaPlayerSecondCallback;
    /**
     * Only player index 0 has a progress listener; progress ticks from index 1 are dropped.
     */
    private MediaPlayerProgressCallback mMediaPlayerFirstProgressCallback;
    private MediaPlayerBufferCallback mMediaPlayerFirstBufferCallback, mMediaPlayerSecondBufferCallback;
    /**
     * Holds the last volume asked for player 0, even when no player existed then, so that
     * initPlayer can apply it to a newly built player.
     */
    private int mFistPlayerVolume = 200;
    /**
     * Both are null until initPlayer runs with the room kit initialised, and again after
     * release().
     */
    private ZegoMediaPlayer zegoMediaPlayerFirst, zegoMediaPlayerSecond;
    private static ZegoPlayerManagerKit instance;

    /**
     * Creates the instance on first call, which also tries to build the players through the
     * constructor.
     */
    public static ZegoPlayerManagerKit getInstance() {
        if (instance == null) {
            synchronized (ZegoPlayerManagerKit.class) {
                if (instance == null) {
                    instance = new ZegoPlayerManagerKit();
                }
            }
        }
        return instance;
    }

    public ZegoPlayerManagerKit() {
        initPlayer();
    }

    /**
     * Player creation depends on this flag, so any kit method called before room initialisation
     * finds null players.
     */
    public static boolean isInit() {
        return LiveRoomManageKit.getInstance().isInit();
    }

    /**
     * 初始化MEDIAPLAYER
     */
    protected void initPlayer() {
        // Builds both players anew each time it runs, so a call made because only one was null
        // also replaces the other.
        if(isInit()) {
            zegoMediaPlayerFirst = new ZegoMediaPlayer();
            zegoMediaPlayerSecond = new ZegoMediaPlayer();
            // The second init argument is the index that the event callback reports back, which
            // routes events to the first or second listener fields.
            zegoMediaPlayerFirst.init(0, 0);
            zegoMediaPlayerSecond.init(0, 1);
            setZegoMediaPlayerWithIndexCallback(zegoMediaPlayerFirst);
            setZegoMediaPlayerWithIndexCallback(zegoMediaPlayerSecond);
            // Player 0 gets the stored volume, so 150 set earlier survives a rebuild; player 1
            // always starts at 200.
            setPlayerFirstVolume(mFistPlayerVolume);
            setPlayerSecondVolume(200);
        }
    }
    /**
     * Frees the SDK players but keeps the references, unlike release(), so the null checks in
     * other methods still pass afterwards.
     */
    public void uninit(){
        if (zegoMediaPlayerFirst!=null){
            zegoMediaPlayerFirst.uninit();//回收播放器
        }
        if (zegoMediaPlayerSecond!=null){
            zegoMediaPlayerSecond.uninit();//回收播放器
        }
    }
    /**
     * 设置播放回调
     */
    protected void setZegoMediaPlayerWithIndexCallback(ZegoMediaPlayer mediaPlayer) {
        // Sets the interval of progress reports that drive onProcessInterval below.
        mediaPlayer.setProcessInterval(100);
        mediaPlayer.setEventWithIndexCallback(new IZegoMediaPlayerWithIndexCallback() {
            @Override
            public void onPlayStart(int index) {

                // Indexes other than 0 and 1 reach no listener.
                if (index == 0) {
                    if (mMediaPlayerFirstCallback != null) {
                        mMediaPlayerFirstCallback.onPlayStart();
                    }
                } else if (index == 1) {
                    if (mMediaPlayerSecondCallback != null) {
                        mMediaPlayerSecondCallback.onPlayStart();
                    }
                }
            }

            // SDK stop, pause, resume, seek and load events are ignored; listeners hear onPlayStop
            // only from onPlayEnd.
            @Override
            public void onPlayStop(int index) {

            }

            @Override
            public void onPlayPause(int index) {

            }

            @Override
            public void onPlayResume(int index) {

            }

            @Override
            public void onPlayError(int code, int index) {
                // The SDK error code is dropped; listeners learn only that an error happened.
                if (index == 0) {
                    if (mMediaPlayerFirstCallback != null) {
                        mMediaPlayerFirstCallback.onPlayError();
                    }
                } else if (index == 1) {
                    if (mMediaPlayerSecondCallback != null) {
                        mMediaPlayerSecondCallback.onPlayError();
                    }
                }
            }

            @Override
            public void onPlayEnd(int index) {
                //播放完成，进行处理
                if (index == 0) {
                    // A natural end of playback is reported to listeners as onPlayStop.
                    if (mMediaPlayerFirstCallback != null) {
                        mMediaPlayerFirstCallback.onPlayStop();
                    }
                } else if (index == 1) {
                    if (mMediaPlayerSecondCallback != null) {
                        mMediaPlayerSecondCallback.onPlayStop();
                    }
                }
            }

            @Override
            public void onSeekComplete(int code, long millisecond, int index) {

            }

            @Override
            public void onBufferBegin(int index) {
                // Buffering events go to the matching buffer listener when one is set, for both
                // indexes.
                if (index == 0 && mMediaPlayerFirstBufferCallback != null) {
                    mMediaPlayerFirstBufferCallback.onBufferBegin();
                } else if (index == 1 && mMediaPlayerSecondBufferCallback != null) {
                    mMediaPlayerSecondBufferCallback.onBufferBegin();
                }
            }

            @Override
            public void onBufferEnd(int index) {

                if (index == 0 && mMediaPlayerFirstBufferCallback != null) {
                    mMediaPlayerFirstBufferCallback.onBufferEnd();
                } else if (index == 1 && mMediaPlayerSecondBufferCallback != null) {
                    mMediaPlayerSecondBufferCallback.onBufferEnd();
                }
            }

            @Override
            public void onAudioBegin(int index) {

            }

            @Override
            public void onVideoBegin(int index) {

            }

            @Override
            public void onLoadComplete(int index) {

            }

            @Override
            public void onProcessInterval(long timestamp, int index) {
                // The SDK timestamp is passed through unchanged as the current position.
                if (index == 0 && mMediaPlayerFirstProgressCallback != null) {
                    mMediaPlayerFirstProgressCallback.onProgress(timestamp);
                }
            }

            @Override
            public void onReadEOF(int index) {

            }

            @Override
            public void onSnapshot(Bitmap bitmap, int index) {

            }

        });
    }

    //播放视频
    public void startPlayerFirst(String path) {
        // Tries a lazy build first; if the room kit is still not initialised, the player stays
        // null and the start is skipped.
        if (zegoMediaPlayerFirst == null) {
            initPlayer();
        }
        if (zegoMediaPlayerFirst == null) {
            return;
        }
        zegoMediaPlayerFirst.start(path, 0);
    }

    /**
     * 获取播放时长
     */
    public long getPlayerFirstDuration() {
        //获取视频时长
        if (zegoMediaPlayerFirst != null)
            return zegoMediaPlayerFirst.getDuration();
        // Without a player, the caller gets a fixed 10000 in place of a real duration.
        return 10000;
    }

    /***
     * 设置播放循环次数
     */
    public void setPlayerFirstLoopCount(int loopCount) {
        // Same lazy build and null guard as startPlayerFirst, applied before setting the loop
        // count.
        if (zegoMediaPlayerFirst == null) {
            initPlayer();
        }
        if (zegoMediaPlayerFirst == null) {
            return;
        }
        //设置循环播放
        zegoMediaPlayerFirst.setLoopCount(loopCount);
    }

    /***
     * 设置视频播放回调
     */
    public void setMediaPlayerFirstCallback(MediaPlayerCallback callback) {
        // Replaces any earlier listener; passing null stops the events for index 0.
        this.mMediaPlayerFirstCallback = callback;
    }

    public void setMediaPlayerSecondCallback(MediaPlayerCallback callback) {
        this.mMediaPlayerSecondCallback = callback;
    }

    public void setMediaPlayerFirstBufferCallback(MediaPlayerBufferCallback bufferCallback) {
        this.mMediaPlayerFirstBufferCallback = bufferCallback;
    }

    public void setMediaPlayerSecondBufferCallback(MediaPlayerBufferCallback bufferCallback) {
        this.mMediaPlayerSecondBufferCallback = bufferCallback;
    }

    public void setMediaPlayerFirstProcessCallback(MediaPlayerProgressCallback callback) {
        this.mMediaPlayerFirstProgressCallback = callback;
    }

    /***
     * 开始播放视频
     */
    public void startPlayerSecond(String path) {
        // After this lazy build, the guard checks the first player before the second one is
        // started.
        if (zegoMediaPlayerSecond == null) {
            initPlayer();
        }
        //视频
        if (zegoMediaPlayerFirst == null) {
            return;
        }
        zegoMediaPlayerSecond.start(path, 0);
    }

    /**
     * 结束播放视频
     */
    public void stopPlayerFirst() {
        //视频
        if (zegoMediaPlayerFirst == null) {
            return;
        }
        zegoMediaPlayerFirst.stop();
    }

    public void stopPlayerSecond() {
        //视频
        if (zegoMediaPlayerSecond == null) {
            return;
        }
        zegoMediaPlayerSecond.stop();
    }

    /***
     * 设置音量大小
     *
     * @param volume 音量大小
     */
    public void setPlayerFirstVolume(int volume) {
        // The value is stored before the null check, so it takes effect when initPlayer next
        // builds player 0.
        mFistPlayerVolume = volume;
        if (zegoMediaPlayerFirst == null) {
            return;
        }
        zegoMediaPlayerFirst.setPlayVolume(volume);
    }

    /**
     * 设置音量大小
     *
     * @param volume 音量大小
     */
    public void setPlayerSecondVolume(int volume) {
        // Unlike player 0, this volume is not stored, so a rebuild resets player 1 to 200.
        if (zegoMediaPlayerSecond == null) {
            return;
        }
        zegoMediaPlayerSecond.setPlayVolume(volume);
    }

    /**
     * 视频view
     */
    public void setPlayerFirstPlayView(View playView) {
        //视频
        if (zegoMediaPlayerFirst == null) {
            return;
        }
        zegoMediaPlayerFirst.setView(playView);

    }

    public void setPlayerSecondViewMode(int viewMode) {
        if (zegoMediaPlayerSecond == null) {
            return;
        }
        zegoMediaPlayerSecond.setViewMode(viewMode);
    }

    public void setPlayerSecondPlayView(View playView) {
        if (zegoMediaPlayerSecond == null) {
            return;
        }
        zegoMediaPlayerSecond.setView(playView);
    }


    public void setPlayerSecondLoopCount(int loopCount) {
        if (zegoMediaPlayerSecond == null) {
            initPlayer();
        }
        if (zegoMediaPlayerSecond == null) {
            return;
        }
        //设置循环播放
        zegoMediaPlayerSecond.setLoopCount(loopCount);
    }

    /**
     * 视频填充模式
     *
     * @param viewMode 视频填充模式
     */
    public void setPlayerFirstViewMode(int viewMode) {
        if (zegoMediaPlayerFirst == null) {
            return;
        }
        zegoMediaPlayerFirst.setViewMode(viewMode);
    }

    /**
     * 释放播放资源
     */
    public void release() {
        // Freeing each player and then nulling its field makes later start and loop calls build
        // fresh players through initPlayer.
        if (zegoMediaPlayerFirst != null) {
            zegoMediaPlayerFirst.uninit();
        }
        zegoMediaPlayerFirst = null;
        if (zegoMediaPlayerSecond != null) {
            zegoMediaPlayerSecond.uninit();
        }
        zegoMediaPlayerSecond = null;
    }

    /*******************************************
     * 以下为播放器回调
     ********************************************/
    public interface MediaPlayerCallback {
        /**
         * 播放开始回调
         */
        void onPlayStart();

        /**
         * 播放错误回调
         */
        void onPlayError();

        /**
         * 播放结束回调
         */
        void onPlayStop();
    }


    /**
     * 播放进度回调
     */
    public interface MediaPlayerProgressCallback {
        /**
         * Receives the timestamp from onProcessInterval, for player index 0 only.
         */
        void onProgress(long current);
    }

    /**
     * 播放缓冲状态回调
     */
    public interface MediaPlayerBufferCallback {
        /**
         * Fires when the matching player starts buffering; onBufferEnd below fires when buffering
         * stops.
         */
        void onBufferBegin();

        void onBufferEnd();
    }

}

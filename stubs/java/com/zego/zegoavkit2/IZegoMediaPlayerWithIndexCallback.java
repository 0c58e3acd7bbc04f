/*
 * Stand-in for the Zego LiveRoom SDK (com.zego.zegoavkit2), written from the project's calls. The SDK is not
 * served and its engine is an Android native library; this replacement carries no audio or video.
 * See com.zego.zegoliveroom.ZegoLiveRoom.
 */
package com.zego.zegoavkit2;

import android.graphics.Bitmap;

/**
 * Events of a media player, each with the player's index.
 */
public interface IZegoMediaPlayerWithIndexCallback {
    void onPlayStart(int index);

    void onPlayStop(int index);

    void onPlayPause(int index);

    void onPlayResume(int index);

    void onPlayError(int code, int index);

    void onPlayEnd(int index);

    void onSeekComplete(int code, long millisecond, int index);

    void onBufferBegin(int index);

    void onBufferEnd(int index);

    void onAudioBegin(int index);

    void onVideoBegin(int index);

    void onLoadComplete(int index);

    void onProcessInterval(long timestamp, int index);

    void onReadEOF(int index);

    void onSnapshot(Bitmap bitmap, int index);
}

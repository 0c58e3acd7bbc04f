/*
 * Stand-in for the Zego LiveRoom SDK (com.zego.zegoavkit2.videofilter), written from the project's calls. The SDK is not
 * served and its engine is an Android native library; this replacement carries no audio or video.
 * See com.zego.zegoliveroom.ZegoLiveRoom.
 */
package com.zego.zegoavkit2.videofilter;

/**
 * Makes and releases the external video filter of a channel.
 */
public abstract class ZegoVideoFilterFactory {
    protected abstract ZegoVideoFilter create();

    protected abstract void destroy(ZegoVideoFilter filter);
}

/*
 * Stand-in for the Zego LiveRoom SDK (com.zego.zegoavkit2.videofilter), written from the project's calls. The SDK is not
 * served and its engine is an Android native library; this replacement carries no audio or video.
 * See com.zego.zegoliveroom.ZegoLiveRoom.
 */
package com.zego.zegoavkit2.videofilter;

/**
 * Installs the external video filter factory of a channel (kept; no frames flow in the stand-in).
 */
public final class ZegoExternalVideoFilter {
    private static final ZegoVideoFilterFactory[] FACTORIES = new ZegoVideoFilterFactory[2];

    private ZegoExternalVideoFilter() {
    }

    /**
     * Only stored in this stub: create() is never called, while the SDK calls it to make the
     * channel's filter.
     */
    public static boolean setVideoFilterFactory(ZegoVideoFilterFactory factory, int channelIndex) {
        if (channelIndex < 0 || channelIndex >= FACTORIES.length) {
            return false;
        }
        FACTORIES[channelIndex] = factory;
        return true;
    }

    /** The factory installed for a channel, or null. */
    public static ZegoVideoFilterFactory getVideoFilterFactory(int channelIndex) {
        return channelIndex < 0 || channelIndex >= FACTORIES.length ? null : FACTORIES[channelIndex];
    }
}

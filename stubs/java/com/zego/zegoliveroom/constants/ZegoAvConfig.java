/*
 * Stand-in for the Zego LiveRoom SDK (com.zego.zegoliveroom.constants), written from the project's calls. The SDK is not
 * served and its engine is an Android native library; this replacement carries no audio or video.
 * See com.zego.zegoliveroom.ZegoLiveRoom.
 */
package com.zego.zegoliveroom.constants;

/**
 * Video encoding preset by level (kept, nothing is encoded).
 */
public class ZegoAvConfig {
    private final int level;

    public ZegoAvConfig(int level) {
        // Only stores the level; the SDK also derives encoding presets from it.
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}

/*
 * Groups the listener interfaces that the render engine exposes. Only StickerPlayListener declares
 * a method, and it receives a StickerResult when playback completes.
 */
package com.mm.beauty.render;

/**
 * 输出引擎提供的所有级别接口。
 */
public interface EngineLevels {

    interface LookupLevelListener {
    }

    interface BeautyLevelListener {
    }

    interface StickerLevelListener {
    }

    interface StickerPlayListener {
        void onStickerPlayCompleted(StickerResult result);
    }

    interface MakeupLevelListener {
    }
}

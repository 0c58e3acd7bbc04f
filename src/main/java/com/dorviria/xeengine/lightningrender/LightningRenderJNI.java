/*
 * Declares the engine's native calls as plain Java methods. nativeInit returns a new positive
 * handle on each call, the director pointer is that same handle, and every other call returns
 * without acting. The engine calls onStickerPlayCompleted back when a sticker finishes.
 */
package com.dorviria.xeengine.lightningrender;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The JNI bridge of the Lightning render engine. The engine is native GL code this build does not
 * have, so this is a plain stand-in: every call succeeds and draws nothing; init hands out a
 * non-zero handle so the Java side runs as it would with the engine.
 */
public abstract class LightningRenderJNI {

    /**
     * Shared by all instances and starting at 1, so the first init returns 1, the next 2, and no
     * handle is 0 until the long wraps around.
     */
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

    public long nativeInit(boolean enableLog) {
        // The atomic increment gives concurrent inits on different threads distinct handles.
        return NEXT_HANDLE.getAndIncrement();
    }

    public long nativeGetDirectorPointer(long handle) {
        // Returns the handle itself, so the director pointer of handle 5 is 5.
        return handle;
    }

    /**
     * Release changes nothing, and since the counter only grows, released numbers are never handed
     * out again.
     */
    public void nativeRelease(long handle) {
    }

    /**
     * Called by the engine when a sticker has finished playing.
     */
    public void onStickerPlayCompleted(String engineID, String path, String name, long time, int cmdResult, int errorCode) {
    }

    public void nativeMakeupLipsSetLipsEffect(long handle, int lipColor) {
    }

    public void nativeMakeupLevelSetEffectIntensity(long handle, String path, float intensity) {
    }

    public void nativeMakeupLevelAddEffect(long handle, String path) {
    }

    public void nativeMakeupLevelRemoveWithType(long handle, String type) {
    }

    public void nativeMakeupLevelRemoveAll(long handle) {
    }

    public void nativeAddEngineModel(long handle, String id, String path, String businessType, long timestamp, int status) {
    }

    public void nativeClearEngineModelWithId(long handle, String id) {
    }

    public void nativeClearEngineModel(long handle, String businessType) {
    }

    public void nativeClearAllEngineModel(long handle) {
    }

    public void nativeSetTextureData(long handle, String textureName, byte[] data, int offset, int count) {
    }

    public void nativeSwitchSkinV3WhiteVersion(long handle, int version) {
    }

    public void nativeSwitchSkinSmooth(long handle, int degree) {
    }

    public void nativeSwitchSkinWhite(long handle, int degree) {
    }

    public void nativeSetFaceBeautyValue(long handle, String beautyType, float intensity) {
    }

    public void nativeSetBeautyEnable(long handle, boolean enable) {
    }

    public void nativeSwitchV3DegreeSubVersion(long handle, int version) {
    }

    public void nativeSetLookupEnable(long handle, boolean enable) {
    }

    public void nativeClearLookup0(long handle) {
    }

    public void nativeClearLookup1(long handle) {
    }

    public void nativeSetLookup0Path(long handle, String path) {
    }

    public void nativeSetLookup1Path(long handle, String path) {
    }

    public void nativeSetLookup0Intensity(long handle, float intensity) {
    }

    public void nativeSetLookup1Intensity(long handle, float intensity) {
    }
}

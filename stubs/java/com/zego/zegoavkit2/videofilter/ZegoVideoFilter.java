/*
 * Stand-in for the Zego LiveRoom SDK (com.zego.zegoavkit2.videofilter), written from the project's calls. The SDK is not
 * served and its engine is an Android native library; this replacement carries no audio or video.
 * See com.zego.zegoliveroom.ZegoLiveRoom.
 */
package com.zego.zegoavkit2.videofilter;

import android.graphics.SurfaceTexture;

import java.nio.ByteBuffer;

/**
 * An external filter the engine would hand camera frames to. The stand-in has no camera, so no frame
 * arrives; every method has a pass-through default.
 */
public abstract class ZegoVideoFilter {
    public static final int BUFFER_TYPE_MEM = 1;
    public static final int BUFFER_TYPE_ASYNC_PIXEL_BUFFER = 2;
    public static final int BUFFER_TYPE_SURFACE_TEXTURE = 4;
    public static final int BUFFER_TYPE_SYNC_GL_TEXTURE_2D = 8;

    /**
     * Where a filter sends its processed frames.
     */
    public interface Client {
        int dequeueInputBuffer(int width, int height, int stride);

        ByteBuffer getInputBuffer(int index);

        void queueInputBuffer(int bufferIndex, int width, int height, int stride, long timestamp100n);

        SurfaceTexture getSurfaceTexture();

        void onProcessCallback(int textureId, int width, int height, long timestamp100n);

        void destroy();
    }

    protected void allocateAndStart(Client client) {
    }

    protected void stopAndDeAllocate() {
    }

    protected int supportBufferType() {
        return BUFFER_TYPE_SYNC_GL_TEXTURE_2D;
    }

    protected int dequeueInputBuffer(int width, int height, int stride) {
        return -1;
    }

    protected ByteBuffer getInputBuffer(int index) {
        return null;
    }

    protected void queueInputBuffer(int bufferIndex, int width, int height, int stride, long timestamp100n) {
    }

    protected SurfaceTexture getSurfaceTexture() {
        return null;
    }

    /** Processes one texture frame; the default passes it through unchanged. */
    protected void onProcessCallback(int textureId, int width, int height, long timestamp100n) {
    }
}

/*
 * Runs every GL call on one private HandlerThread that owns an offscreen EGL context.
 * allocateAndStart creates the thread, then blocks until the thread has built the context, the OES
 * input texture with its SurfaceTexture, and the renderer. queueInputBuffer posts the work for
 * each frame to that thread. stopAndDeAllocate tears everything down on the thread in reverse
 * order and then quits it. dequeueInputBuffer and getSurfaceTexture read the SurfaceTexture from
 * the caller's thread. mSkipFrame is the only field written from outside, hence volatile.
 */
package com.mirovia.chat.zegoliveroomlibs.module.beauty;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;

import com.mirovia.xiangxinbeauty.FURenderer;
import com.zego.zegoavkit2.videofilter.ZegoVideoFilter;

import java.util.concurrent.CountDownLatch;

/**
 * External video filter of the SurfaceTexture kind: the engine draws each camera frame into the
 * SurfaceTexture this filter hands out (an OES texture on the filter's own GL thread), announces
 * it with {@link #queueInputBuffer}, and the filter runs the frame through the FaceUnity renderer
 * and passes the beautified texture on to the engine's client.
 */
public class VideoFilterSurfaceTexture extends ZegoVideoFilter {

    private final FURenderer mFURenderer;
    private Client mClient;

    private HandlerThread mThread;
    private Handler mHandler;

    private EGLDisplay mEglDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLContext mEglContext = EGL14.EGL_NO_CONTEXT;
    private EGLSurface mEglSurface = EGL14.EGL_NO_SURFACE;

    private int mInputTextureId;
    private SurfaceTexture mInputSurfaceTexture;
    /** Set on a camera switch: the next frame still has the old orientation and is dropped. */
    private volatile boolean mSkipFrame;

    public VideoFilterSurfaceTexture(FURenderer renderer) {
        this.mFURenderer = renderer;
    }

    @Override
    protected void allocateAndStart(Client client) {
        mClient = client;
        mThread = new HandlerThread("video-filter");
        mThread.start();
        mHandler = new Handler(mThread.getLooper());
        // Blocks until GL setup has run; the latch makes the new SurfaceTexture visible to the
        // caller, so getSurfaceTexture returns it as soon as this method returns.
        runAndWait(() -> {
            setupEgl();
            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            mInputTextureId = textures[0];
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mInputTextureId);
            // Linear filtering with edge clamping; external OES textures accept only CLAMP_TO_EDGE
            // wrapping.
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            // The SurfaceTexture is attached to this thread's context, so updateTexImage must also
            // run on this thread.
            mInputSurfaceTexture = new SurfaceTexture(mInputTextureId);
            if (mFURenderer != null) {
                // Runs with the filter's EGL context current, like every later renderer call.
                mFURenderer.prepareRenderer();
            }
        });
    }

    @Override
    protected void stopAndDeAllocate() {
        // A null handler means start never ran or stop already ran, so GL teardown is skipped; the
        // client is still destroyed.
        if (mHandler != null) {
            // Releases in reverse order of creation while the context is still current; the EGL
            // context goes last.
            runAndWait(() -> {
                if (mFURenderer != null) {
                    mFURenderer.release();
                }
                if (mInputSurfaceTexture != null) {
                    mInputSurfaceTexture.release();
                    mInputSurfaceTexture = null;
                }
                if (mInputTextureId != 0) {
                    GLES20.glDeleteTextures(1, new int[]{mInputTextureId}, 0);
                    mInputTextureId = 0;
                }
                releaseEgl();
            });
            // Frames posted before the teardown task ran ahead of it; any frame posted since then
            // finds mInputSurfaceTexture null and returns before the looper ends.
            mThread.quitSafely();
            mThread = null;
            mHandler = null;
        }
        if (mClient != null) {
            mClient.destroy();
            mClient = null;
        }
    }

    @Override
    protected int supportBufferType() {
        // The engine draws frames into getSurfaceTexture instead of handing over memory buffers.
        return BUFFER_TYPE_SURFACE_TEXTURE;
    }

    /** One input slot: the SurfaceTexture. */
    @Override
    protected int dequeueInputBuffer(int width, int height, int stride) {
        // Returns -1 whenever no SurfaceTexture exists, that is, before setup or after teardown.
        return mInputSurfaceTexture == null ? -1 : 0;
    }

    /**
     * A new camera frame of the given size is in the SurfaceTexture: beautify it on the filter
     * thread and hand the result to the client.
     */
    @Override
    protected void queueInputBuffer(int bufferIndex, int width, int height, int stride, long timestamp100n) {
        // Frames that arrive before start or after stop are dropped without posting.
        if (mHandler == null) {
            return;
        }
        mHandler.post(() -> {
            // Checked again on the filter thread, because stop may have run between the post and
            // this run.
            if (mInputSurfaceTexture == null || mClient == null) {
                return;
            }
            // Latches the newest frame into the OES texture; this runs even for a skipped frame,
            // so the SurfaceTexture keeps consuming frames.
            mInputSurfaceTexture.updateTexImage();
            // One set of the flag drops exactly one frame: after a camera switch the next frame is
            // latched and discarded, and the one after it goes through.
            if (mSkipFrame) {
                mSkipFrame = false;
                return;
            }
            // Without a renderer, the raw camera texture is passed on unchanged.
            int outputTexture = mFURenderer == null ? mInputTextureId
                    : mFURenderer.onDrawFrameSingleInput(mInputTextureId, width, height);
            mClient.onProcessCallback(outputTexture, width, height, timestamp100n);
        });
    }

    @Override
    protected SurfaceTexture getSurfaceTexture() {
        return mInputSurfaceTexture;
    }

    /**
     * Called after the front/back camera was switched.
     */
    public void onCameraChange() {
        // Only sets the flag; the drop itself happens on the filter thread at the next queued
        // frame.
        mSkipFrame = true;
    }

    /**
     * Posts the task to the filter thread and blocks the caller until the task finishes, even if
     * it throws; the exception is then raised on the filter thread. It needs a non-null mHandler,
     * and a call from the filter thread itself would wait forever on a task queued behind it.
     */
    private void runAndWait(Runnable task) {
        CountDownLatch latch = new CountDownLatch(1);
        mHandler.post(() -> {
            try {
                task.run();
            } finally {
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            // On interrupt it stops waiting and restores the flag; the task may still be running
            // at that point.
            Thread.currentThread().interrupt();
        }
    }

    /** An ES 2 context with a 1x1 pbuffer, current on the filter thread. */
    private void setupEgl() {
        mEglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // version receives the major number at index 0 and the minor number at index 1.
        EGL14.eglInitialize(mEglDisplay, version, 0, version, 1);
        int[] attributes = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        // Asks for at most one matching config and uses configs[0] as it comes.
        EGL14.eglChooseConfig(mEglDisplay, attributes, 0, configs, 0, 1, numConfigs, 0);
        int[] contextAttributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        mEglContext = EGL14.eglCreateContext(mEglDisplay, configs[0], EGL14.EGL_NO_CONTEXT, contextAttributes, 0);
        int[] surfaceAttributes = {EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE};
        // The 1x1 pbuffer exists only so the context can be made current; frames are handled as
        // textures, not drawn to this surface.
        mEglSurface = EGL14.eglCreatePbufferSurface(mEglDisplay, configs[0], surfaceAttributes, 0);
        EGL14.eglMakeCurrent(mEglDisplay, mEglSurface, mEglSurface, mEglContext);
    }

    private void releaseEgl() {
        if (mEglDisplay != EGL14.EGL_NO_DISPLAY) {
            // Unbinds first, since EGL only defers destruction of a surface or context that is
            // still current.
            EGL14.eglMakeCurrent(mEglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(mEglDisplay, mEglSurface);
            EGL14.eglDestroyContext(mEglDisplay, mEglContext);
            EGL14.eglTerminate(mEglDisplay);
        }
        // Reset even when nothing was set up, so a second call does nothing.
        mEglDisplay = EGL14.EGL_NO_DISPLAY;
        mEglContext = EGL14.EGL_NO_CONTEXT;
        mEglSurface = EGL14.EGL_NO_SURFACE;
    }
}

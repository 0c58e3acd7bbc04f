/*
 * A single renderer shared by the whole process, reached through getInstance. The GL side calls
 * prepareRenderer, then onDrawFrameSingleInput for each frame, then release, and each step reports
 * to the FURendererListener. The setters store the camera and matrix state. frameCount, fpsStartMs
 * and renderTimeMs hold the frame timing, and setMarkFPSEnable and prepareRenderer reset the
 * count.
 */
package com.mirovia.xiangxinbeauty;

import android.os.SystemClock;

import com.faceunity.core.enumeration.CameraFacingEnum;
import com.faceunity.core.enumeration.FUTransformMatrixEnum;
import com.mirovia.xiangxinbeauty.listener.FURendererListener;

/**
 * The FaceUnity renderer of the video call: keeps the camera settings of the frames it gets and
 * draws each frame through the beauty engine. The engine renders nothing in this build, so a
 * frame's texture comes back unchanged; the renderer still tells its listener when it is ready,
 * released, and (when marking is on) the frame rate.
 */
public final class FURenderer {

    /** Frames counted for each frame-rate report. */
    private static final int FPS_FRAMES = 10;

    /**
     * volatile so the double-checked lock in getInstance never hands another thread a half-built
     * instance.
     */
    private static volatile FURenderer instance;

    private CameraFacingEnum cameraFacing = CameraFacingEnum.CAMERA_FRONT;
    private int inputOrientation = 270;
    private boolean markFPSEnable;
    private FUTransformMatrixEnum inputBufferMatrix = FUTransformMatrixEnum.CCROT0;
    private FUTransformMatrixEnum inputTextureMatrix = FUTransformMatrixEnum.CCROT0;
    private FUTransformMatrixEnum outputMatrix = FUTransformMatrixEnum.CCROT0;
    private FURendererListener listener;
    private boolean prepared;

    private int frameCount;
    private long fpsStartMs;
    private long renderTimeMs;

    private FURenderer() {
    }

    public static FURenderer getInstance() {
        if (instance == null) {
            synchronized (FURenderer.class) {
                if (instance == null) {
                    instance = new FURenderer();
                }
            }
        }
        return instance;
    }

    public void setCameraFacing(CameraFacingEnum cameraFacing) {
        this.cameraFacing = cameraFacing;
    }

    /** Sensor orientation of the camera in degrees. */
    public void setInputOrientation(int inputOrientation) {
        this.inputOrientation = inputOrientation;
    }

    /** Report the frame rate to the listener every few frames. */
    public void setMarkFPSEnable(boolean markFPSEnable) {
        this.markFPSEnable = markFPSEnable;
        // Restarting the count makes the next report cover only frames measured under the new
        // setting.
        frameCount = 0;
    }

    public void setInputBufferMatrix(FUTransformMatrixEnum matrix) {
        this.inputBufferMatrix = matrix;
    }

    public void setInputTextureMatrix(FUTransformMatrixEnum matrix) {
        this.inputTextureMatrix = matrix;
    }

    public void setOutputMatrix(FUTransformMatrixEnum matrix) {
        this.outputMatrix = matrix;
    }

    public void setFURendererListener(FURendererListener listener) {
        this.listener = listener;
    }

    /**
     * Called on the GL thread once its context exists; tells the listener to bind the settings.
     */
    public void prepareRenderer() {
        prepared = true;
        frameCount = 0;
        // Copied to a local so a listener swapped by setFURendererListener cannot change between
        // the null check and the call.
        FURendererListener l = listener;
        if (l != null) {
            l.onPrepare();
        }
    }

    /**
     * Draws one frame (a 2D texture) with the beauty settings and returns the output texture,
     * which is the input texture since the engine draws nothing here.
     */
    public int onDrawFrameSingleInput(int texId, int width, int height) {
        long start = SystemClock.elapsedRealtime();
        int output = texId;
        if (markFPSEnable) {
            // The time measured is only the span between the two clock reads above.
            markFps(SystemClock.elapsedRealtime() - start);
        }
        return output;
    }

    /**
     * Called on the GL thread before its context goes away.
     */
    public void release() {
        // A release without a prior prepareRenderer, or a second release, does nothing, so
        // onRelease is sent at most once per prepare.
        if (!prepared) {
            return;
        }
        prepared = false;
        FURendererListener l = listener;
        if (l != null) {
            l.onRelease();
        }
    }

    private void markFps(long frameTimeMs) {
        long now = SystemClock.elapsedRealtime();
        // A count of 0 opens a new window: its start time is set and the summed render time is
        // cleared.
        if (frameCount == 0) {
            fpsStartMs = now;
            renderTimeMs = 0;
        }
        renderTimeMs += frameTimeMs;
        frameCount++;
        // A report needs FPS_FRAMES + 1 = 11 frames; the rate spans the 10 gaps between them and
        // callTime averages over all 11, so a window of 400 ms gives 10 × 1000 / 400 = 25 fps.
        if (frameCount > FPS_FRAMES) {
            // max(1, …) avoids dividing by zero when every frame of the window lands in the same
            // millisecond.
            long elapsed = Math.max(1, now - fpsStartMs);
            double fps = (frameCount - 1) * 1000d / elapsed;
            double callTime = (double) renderTimeMs / frameCount;
            frameCount = 0;
            FURendererListener l = listener;
            if (l != null) {
                l.onFpsChanged(fps, callTime);
            }
        }
    }
}

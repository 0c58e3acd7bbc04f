package com.mirovia.xiangxinbeauty.listener;

import com.faceunity.core.enumeration.FUAIProcessorEnum;

/**
 * Events of the FaceUnity renderer of the video call.
 */
public interface FURendererListener {

    /** The renderer is ready on the GL thread; beauty settings can be bound now. */
    void onPrepare();

    /**
     * Frame rate and mean render time (ms) of the last frames, when FPS marking is on.
     */
    void onFpsChanged(double fps, double callTime);

    /** The renderer has released its GL resources. */
    void onRelease();

    /** Tracking state of an AI processor changed (status: number of faces or bodies tracked). */
    void onTrackStatusChanged(FUAIProcessorEnum type, int status);
}

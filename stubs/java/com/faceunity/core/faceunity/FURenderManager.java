/*
 * Stand-in for the FaceUnity beauty engine (com.faceunity.core.faceunity), written from the project's calls. The engine is
 * not served and is an Android native renderer; this replacement renders nothing: frames pass through
 * unchanged, settings are kept, and the licence registration reports failure (no engine, no licence check).
 */
package com.faceunity.core.faceunity;

import android.content.Context;

import com.faceunity.core.callback.OperateCallback;

/**
 * Registers the engine with the app's licence. There is no engine here, so the licence is never
 * checked and registration always reports onFail (ERROR_NO_ENGINE).
 */
public final class FURenderManager {
    /** onFail code: the FaceUnity engine is not present in this build. */
    public static final int ERROR_NO_ENGINE = 10001;

    private FURenderManager() {
    }

    public static void registerFURender(Context context, byte[] auth, OperateCallback callback) {
        if (callback != null) {
            callback.onFail(ERROR_NO_ENGINE, "FaceUnity engine is not available");
        }
    }
}

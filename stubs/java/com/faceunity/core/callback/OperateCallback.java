/*
 * Stand-in for the FaceUnity beauty engine (com.faceunity.core.callback), written from the project's calls. The engine is
 * not served and is an Android native renderer; this replacement renders nothing: frames pass through
 * unchanged, settings are kept, and the licence registration reports failure (no engine, no licence check).
 */
package com.faceunity.core.callback;

/**
 * Result of an engine operation (code 200 is success).
 */
public interface OperateCallback {
    void onSuccess(int code, String msg);

    void onFail(int errCode, String errMsg);
}

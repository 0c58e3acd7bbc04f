/*
 * Gets and initializes an EGL display for the given id as soon as it is constructed, and logs the
 * vendor, version and extension strings only while debug is true. The config, context and surface
 * fields are public slots that this code does not assign.
 */
package com.mm.beauty.egl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.util.Log;

/**
 * EGL 显示器的初始化
 */
public class EglCore {

    public boolean debug = false;

    public EGLDisplay display;
    public EGLConfig config;
    public EGLContext context;
    public EGLSurface surface;

    public EglCore(int displayId) {
        initDisplay(displayId);
    }

    public final void initDisplay(int displayId) {
        // 获取EGL显示器实例
        display = EGL14.eglGetDisplay(displayId);

        // 获取EGL版本信息
        int[] version = new int[2];
        // eglInitialize writes the major version into version[0] and the minor version into
        // version[1].
        EGL14.eglInitialize(display, version, 0, version, 1);

        // The constructor runs this while debug is still false, so these strings are logged only
        // when initDisplay is called again after debug has been set.
        log(EGL14.eglQueryString(display, EGL14.EGL_VENDOR));
        log(EGL14.eglQueryString(display, EGL14.EGL_VERSION));
        log(EGL14.eglQueryString(display, EGL14.EGL_EXTENSIONS));
    }

    public final void log(String message) {
        if (debug) {
            Log.e("EGLHelper", message);
        }
    }

    /**
     * Logs an EGL set-up failure, whatever the debug flag.
     */
    public final void reportError(String message) {
        Log.e("EGLHelper", message);
    }

}

/*
 * Declares the JNI entry points for a native director: nativeCreateDirector returns a long handle,
 * and every other method takes that handle first. With it, callers run a Lua entry script at a
 * given size, tick and render frames, fetch pointers to associated native objects, and change
 * settings, tags, library paths, audio player and safe area. The class is abstract and keeps no
 * state, so a subclass must store the handle and pass it back on each call. nativeEnd destroys the
 * director.
 */
package com.dorviria.xeengine.xnative;

import com.dorviria.xeengine.audio.IXAudioPlayer;

/**
 * 适配XEDirector底层Native包装类
 */
public abstract class XEDirectorNative {

    /*
     * 创建Director实例，返回native指针句柄地址
     */
    public native long nativeCreateDirector();

    /*
     * 运行Director实例，需要传入入口Lua脚本的路径
     */
    public native boolean nativeRun(long handle, String scriptPath, int width, int height);

    /*
     * Director单次渲染循环
     */
    public native void nativeLoopTick(long handle);

    /**
     * Like nativeLoopTick, but passes a scene name along with the handle.
     */
    public native void nativeLoopTickScene(long handle, String sceneName);

    /*
     * Director渲染动作
     */
    public native void nativeRender(long handle);

    /**
     * Like nativeRender, but passes a scene name along with the handle.
     */
    public native void nativeRenderScene(long handle, String sceneName);

    /*
     * 销毁Director
     */
    public native void nativeEnd(long handle);

    /*
     * 获取到Director关联的窗口指针
     */
    public native long nativeGetWindow(long handle);

    /*
     * 获取到director关联的日志对象指针
     */
    public native long nativeGetLogger(long handle);

    /*
     * 获取到Director关联的Lua引擎指针
     */
    public native long nativeGetLuaEngine(long handle);

    /*
     * 获取到Director关联的事件分发器指针
     */
    public native long nativeGetEventDispatcher(long handle);

    /*
     * 获取到Director关联的引擎全局系统事件中心
     */
    public native long nativeGetSystemEventDispatcher(long handle);

    /*
     * 获取全局SceneFilterManager对象指针
     */
    public native long nativeGetSceneFilterManager(long handle);

    /*
     * Director重设渲染尺寸
     */
    public native void nativeResizeWindow(long handle, int width, int height);

    /*
     * 检查Director运行状态，true表示运行，false表示停止
     */
    public native boolean nativeIsRunning(long handle);

    /*
     * 是否开启Director调试模式
     */
    public native void nativeShowDebugInfo(long handle, boolean enable);

    /*
     * 开启Director渲染管线清屏颜色
     */
    public native void nativeEnableClearColor(long handle, boolean enable);

    /*
     * 清除背景
     */
    public native void nativeClearBackground(long handle);

    /*
     * 为Director注册外部库搜索路径
     */
    public native void nativeAddLibraryPath(long handle, String path);

    /*
     * Director取消外部库搜索路径
     */
    public native void nativeRemoveLibraryPath(long handle, String path);

    /*
     * 获取到Director挂载在原生层的自定义标志字段
     */
    public native String nativeGetTag(long handle);

    /*
     * 设置自定义字段数据给Director原生层
     */
    public native void nativeSetTag(long handle, String tag);


    /* *
    设置自定义数据事件到原生层
    */
    public native void nativeSendDataEvent(long handle, String event, String eventData);


    /* *
    设置用户播放控制器到原生层
    */
    public native void nativeSetUserAudioPlayer(long handle, IXAudioPlayer player);

    /**
     * Arguments are in top, left, bottom, right order, so callers must pass the insets in exactly
     * that order.
     */
    public native void nativeUpdateSafeArea(long handle, float top, float left, float bottom, float right);
}

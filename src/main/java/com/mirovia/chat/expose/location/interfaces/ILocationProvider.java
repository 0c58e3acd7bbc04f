/*
 * Contract for a location source that LocationHelper drives: init with a Context, attach or clear
 * a listener, start and stop updates, then destroy to release everything.
 */
package com.mirovia.chat.expose.location.interfaces;

import android.content.Context;

public interface ILocationProvider {
    /**
     * 初始化
     */
    void init(Context context);

    /**
     * 设置定位监听
     */
    void setOnLocationListener(OnLocationListener locationListener);

    /**
     * 清理定位监听
     */
    void clearLocationListener();

    /**
     * 开始定位
     */
    void start();

    /**
     * 停止定位
     */
    void stop();

    /**
     * 释放所有资源
     */
    void destroy();
}

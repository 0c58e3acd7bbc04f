package com.mm.beauty.eglattr;

/**
 * EGL 的标记接口
 */
public interface EglMarker {

}

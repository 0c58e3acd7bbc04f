/*
 * Callback through which an upstream stage hands a new texture id downstream.
 */
package com.mm.beauty.listener;

import com.mm.beauty.source.TextureSource;

/**
 * 渲染目标接口，接收上游产生的新纹理
 */
public interface TextureTarget {
    void newTextureReady(int textureId, TextureSource source, boolean needRender);
}

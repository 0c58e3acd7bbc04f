/*
 * Mutable holder for depth and alpha flags and for one-element int arrays that can take a major
 * version, a minor version and a config count.
 */
package com.mm.beauty.eglattr;

/**
 * 简单非线程安全的 FrameBuffer
 */
public class FrameBuffer {

    /**
     * 是否有深度缓冲区
     */
    public boolean hasDepth = false;

    /**
     * 是否有透明度
     */
    public boolean hasAlpha = false;

    public int[] majorVersion = new int[1];

    public int[] minorVersion = new int[1];

    public int[] numConfigs = new int[1];

    public FrameBuffer() {

    }


}

/*
 * Gives the output width and height of a texture producer so that the targets it feeds can size
 * themselves.
 */
package com.mm.beauty.source;

/**
 * A producer of textures in the filter chain; targets read its output size.
 */
public interface TextureSource {

    int getWidth();

    int getHeight();
}

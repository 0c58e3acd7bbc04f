/*
 * Supplies a rounded-rectangle outline for a view; the framework calls getOutline whenever the
 * outline is invalidated, and the view's current size is read then, so the rounding follows
 * resizes.
 */
package com.mirovia.chat.commonsdk.utils;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a view (a video texture view) to a rounded rectangle of the given corner radius; the view
 * must also call {@code setClipToOutline(true)}.
 */
public class TextureVideoViewOutlineProvider extends ViewOutlineProvider {

    private final float mRadius;

    /**
     * @param radius the corner radius in pixels
     */
    public TextureVideoViewOutlineProvider(float radius) {
        mRadius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // The rectangle covers the whole view from its own origin; a radius of 0 gives square
        // corners.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadius);
    }
}

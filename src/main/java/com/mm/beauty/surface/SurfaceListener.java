package com.mm.beauty.surface;

/**
 * Listens to the drawing surface of a GL view. No view of this build calls it; the type is kept
 * so the views that name it compile.
 */
public interface SurfaceListener {
}

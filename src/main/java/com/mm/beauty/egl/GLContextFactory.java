package com.mm.beauty.egl;

/**
 * Makes the EGL context a GL view renders in. No view of this build sets one; the type is kept so
 * the views that name it compile.
 */
public interface GLContextFactory {
}

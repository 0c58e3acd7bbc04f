package com.mm.beauty.engine;

/**
 * The render engine a recorder view draws with. The engine is native GL code this build does not
 * have; this type is a stand-in so the views that name it compile.
 */
public interface Engine {
}

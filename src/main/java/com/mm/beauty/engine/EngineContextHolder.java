package com.mm.beauty.engine;

/**
 * The engine context holder as the engine factory names it; it shares the one context field of
 * com.mm.beauty.context.EngineContextHolder.
 */
public class EngineContextHolder extends com.mm.beauty.context.EngineContextHolder {
}

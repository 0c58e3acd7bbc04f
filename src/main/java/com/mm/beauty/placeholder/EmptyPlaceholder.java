package com.mm.beauty.placeholder;

/**
 * 空的占位类
 */
public class EmptyPlaceholder {
}

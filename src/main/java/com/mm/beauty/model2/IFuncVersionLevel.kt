package com.mm.beauty.model2

/**
 * The model set of a licence level: which models it loads and whether it uses object detection
 * and segmentation. The loaders of every level share ModelLoader as their base, so the level type
 * is that base.
 */
typealias IFuncVersionLevel = ModelLoader

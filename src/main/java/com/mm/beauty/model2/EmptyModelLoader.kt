/*
 * ModelLoader that requests no model paths, reports neither object detection nor segmentation, and
 * applies nothing.
 */
package com.mm.beauty.model2

import com.mm.beauty.callback.PathsCallback

/**
 * 无模型加载器
 */
class EmptyModelLoader: ModelLoader() {

    override fun getModelPaths(): Array<String> {
        return arrayOf()
    }

    override fun usesObjectDetection(): Boolean {
        return false
    }

    override fun usesSegmentation(): Boolean {
        return false
    }

    /**
     * Neither callback is invoked, so no face or body model is set.
     */
    override fun applyModels(fa: HashMap<String, String>, icvModelSetter: PathsCallback, bodyDetectProcessor: PathsCallback) {
    }

}

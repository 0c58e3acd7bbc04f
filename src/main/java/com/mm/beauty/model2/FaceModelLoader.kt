/*
 * ModelLoader limited to face models. It requests the MMCV_FA_MODEL and fdModelPath entries and
 * passes both to the face setter.
 */
package com.mm.beauty.model2

import com.galravan.beauty.Constants
import com.mm.beauty.callback.PathsCallback

/**
 * 人脸模型加载器
 */
class FaceModelLoader: ModelLoader() {
    override fun getModelPaths(): Array<String> {
        return arrayOf(
                Constants.Model.MMCV_FA_MODEL,
                fdModelPath
        )
    }
    override fun usesObjectDetection(): Boolean {
        return false
    }
    override fun usesSegmentation(): Boolean {
        return false
    }

    /**
     * bodyDetectProcessor only fits the base signature and is never called here.
     */
    override fun applyModels(fa: HashMap<String, String>, faceModelSetter: PathsCallback, bodyDetectProcessor: PathsCallback) {
        applyFaceModels(fa, faceModelSetter)
    }
}

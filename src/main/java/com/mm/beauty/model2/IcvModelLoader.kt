/*
 * ModelLoader requesting the same six entries as FullModelLoader and applying them in the same
 * order, with the face pair going to icvModelSetter.
 */
package com.mm.beauty.model2

import com.galravan.beauty.Constants
import com.mm.beauty.callback.PathsCallback

/**
 * ICV 模型加载器
 */

class IcvModelLoader: ModelLoader() {
    override fun getModelPaths(): Array<String> {
        return arrayOf(
                Constants.Model.MMCV_FA_MODEL,
                fdModelPath,
                Constants.Model.MMCV_OD_MODEL,
                Constants.Model.MMCV_FACERIG_MODEL,
                Constants.Model.MMCV_SG_MODEL,
                Constants.Model.MMCV_BODY_MODEL
        )
    }

    override fun usesObjectDetection(): Boolean {
        return true
    }
    override fun usesSegmentation(): Boolean {
        return true
    }

    /**
     * Face rig registration also needs the fa and fd files, so it runs only when the face step's
     * files exist too. The other steps do not depend on each other.
     */
    override fun applyModels(modelMap: HashMap<String, String>, icvModelSetter: PathsCallback, bodyDetectProcessor: PathsCallback) {
        applyFaceModels(modelMap, icvModelSetter)
        applyObjectDetectModel(modelMap)
        applyFaceRigModel(modelMap)
        applySegmentModel(modelMap)

        applyBodyModel(modelMap, bodyDetectProcessor)
    }
}

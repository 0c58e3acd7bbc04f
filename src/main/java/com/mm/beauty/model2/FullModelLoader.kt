/*
 * ModelLoader using every ability. It requests six model entries, then registers each resolved
 * file with its consumer: the face setter, object detector, face rig helper, segment helper and
 * body callback.
 */
package com.mm.beauty.model2

import com.galravan.beauty.Constants
import com.mm.beauty.callback.PathsCallback

class FullModelLoader: ModelLoader() {
    override fun usesObjectDetection(): Boolean {
        return true
    }
    override fun usesSegmentation(): Boolean {
        return true
    }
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

    /**
     * Each step checks only its own files and logs when they are missing, so one absent model does
     * not stop the later steps.
     */
    override fun applyModels(modelMap: HashMap<String, String>, faceModelSetter: PathsCallback, bodyDetectProcessor: PathsCallback) {
        applyFaceModels(modelMap, faceModelSetter)
        applyObjectDetectModel(modelMap)
        applyFaceRigModel(modelMap)
        applySegmentModel(modelMap)

        applyBodyModel(modelMap, bodyDetectProcessor)
    }
}

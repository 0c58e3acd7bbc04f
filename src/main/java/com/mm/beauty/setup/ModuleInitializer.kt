/*
 * Runs once at SDK init, before any render manager's prepare reads modelPathMap. It stores the
 * application context in EngineContextHolder and copies each model path from
 * CosmosBeautySDK.cvModelPath under its Constants.Model key. Calling it again overwrites the same
 * seven keys.
 */
package com.mm.beauty.setup

import android.content.Context
import com.galravan.beauty.Constants
import com.galravan.beauty.CosmosBeautySDK
import com.mm.beauty.context.EngineContextHolder

/**
 * One-time set-up of the beauty engine at SDK init: gives the engine its context and maps each
 * model key of the loaders to its file under the model directory given to the SDK.
 */
object ModuleInitializer {

    /**
     * Model key (Constants.Model) to model file path; filled by initialize.
     */
    val modelPathMap = HashMap<String, String>()

    fun initialize(context: Context) {
        // Falls back to the given context when it has no application context.
        EngineContextHolder.context = context.applicationContext ?: context
        val paths = CosmosBeautySDK.cvModelPath
        modelPathMap[Constants.Model.MMCV_FA_MODEL] = paths.faModelPath
        modelPathMap[Constants.Model.MMCV_FD_MODEL_222_BIG] = paths.fdBigModelPath
        modelPathMap[Constants.Model.MMCV_FD_MODEL_222_SMALL] = paths.fdSmallModelPath
        modelPathMap[Constants.Model.MMCV_OD_MODEL] = paths.odModelPath
        modelPathMap[Constants.Model.MMCV_FACERIG_MODEL] = paths.faceRigModelPath
        modelPathMap[Constants.Model.MMCV_SG_MODEL] = paths.segModelPath
        modelPathMap[Constants.Model.MMCV_BODY_MODEL] = paths.bodyLandmarkModelPath
    }
}

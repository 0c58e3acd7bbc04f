/*
 * Base for loaders that turn a map from model key to file path into configured detectors. A
 * subclass lists the keys it needs in getModelPaths, and the caller resolves them into modelMap
 * for applyModels. applyModels then calls the apply helpers below. Each helper checks that its
 * files exist and then passes the paths to a callback or registration call. If a file is missing,
 * it logs the looked-up paths under TAG_MODEL instead.
 */
package com.mm.beauty.model2

import android.util.Log
import com.galravan.baseutil.app.AppContext
import com.galravan.beauty.Constants
import com.galravan.beauty.utils.DeviceInfoUtils
import com.mm.beauty.callback.PathsCallback
import com.mm.beauty.engine.FaceRigModelLoader
import com.dorviria.mcamera.cv.ObjectDetector
import com.dorviria.mcamera.util.FacerigHelper
import com.dorviria.mcamera.util.SegmentHelper
import java.io.File

/**
 * 抽象基类，定义加载模型的通用行为
 */

abstract class ModelLoader {

    // 低端设备使用小的人脸检测模型
    @JvmField
    var fdModelPath: String = if (DeviceInfoUtils.isLowDevice(AppContext.getContext())) {
            // Chosen once when the loader is constructed. The same string is both requested in
            // getModelPaths and used as the modelMap key.
            Constants.Model.MMCV_FD_MODEL_222_SMALL
        } else {
            Constants.Model.MMCV_FD_MODEL_222_BIG
        }

    /**
     * Keys the caller must resolve. The apply helpers look up modelMap under these same strings.
     */
    abstract fun getModelPaths(): Array<String>

    /**
     * 加载模型的统一方法，由不同实现类实现
     */
    abstract fun applyModels(modelMap: HashMap<String, String>, faceModelSetter: PathsCallback, bodyDetectProcessor: PathsCallback)

    /**
     * 判断项目是否使用目标识别能力
     */
    abstract fun usesObjectDetection(): Boolean

    /**
     * 判断项目是否使用抠图能力
     */
    abstract fun usesSegmentation(): Boolean

    /**
     * A null lookup counts as missing, so a key absent from modelMap is treated like a file not on
     * disk.
     */
    fun fileExists(path: String?): Boolean {
        return path != null && File(path).exists()
    }

    fun applyFaceModels(modelMap: HashMap<String, String>, faceModelSetter: PathsCallback) {
        // Both files must exist. For example, if only the fa file is present, the setter is not
        // called and the log shows fd as null.
        if (fileExists(modelMap[Constants.Model.MMCV_FA_MODEL]) && fileExists(modelMap[fdModelPath])) {
            // The array order is fa then fd. The !! operators follow the existence checks just
            // made, so both values are non-null.
            faceModelSetter.onPathsReady(arrayOf(modelMap[Constants.Model.MMCV_FA_MODEL]!!, modelMap[fdModelPath]!!))
        } else {
            Log.e(TAG_MODEL, "fa or fd model path is empty." +
                    "fd:${modelMap[fdModelPath]}," +
                    "fa:${modelMap[Constants.Model.MMCV_FA_MODEL]}")
        }
    }

    fun applySegmentModel(modelMap: HashMap<String, String>) {
        if (fileExists(modelMap[Constants.Model.MMCV_SG_MODEL])) {
            SegmentHelper.setModelPath(modelMap[Constants.Model.MMCV_SG_MODEL])
        } else {
            Log.e(TAG_MODEL, "seg model path is empty:${modelMap[Constants.Model.MMCV_SG_MODEL]}")
        }
    }

    fun applyFaceRigModel(modelMap: HashMap<String, String>) {
        // Requires the face rig file plus both face files, because the rig loader is built from
        // all three.
        if (fileExists(modelMap[Constants.Model.MMCV_FACERIG_MODEL]) &&
                fileExists(modelMap[fdModelPath]) &&
                fileExists(modelMap[Constants.Model.MMCV_FA_MODEL])
        ) {
            val facerigHandler = FaceRigModelLoader(
                    modelMap[Constants.Model.MMCV_FACERIG_MODEL]!!,
                    modelMap[fdModelPath]!!,
                    modelMap[Constants.Model.MMCV_FA_MODEL]!!
            )
            FacerigHelper.registerFaceRigHandler(facerigHandler)
        } else {
            Log.e(TAG_MODEL, "facerig or fa or fd model path is empty;" +
                    "facerig:${modelMap[Constants.Model.MMCV_FACERIG_MODEL]}," +
                    "fa:${modelMap[Constants.Model.MMCV_FA_MODEL]}," +
                    "fd:${modelMap[fdModelPath]}")
        }
    }

    fun applyObjectDetectModel(modelMap: HashMap<String, String>) {
        if (fileExists(modelMap[Constants.Model.MMCV_OD_MODEL])) {
            // The path goes to the object returned by ObjectDetector.getInstance rather than to a
            // callback.
            ObjectDetector.getInstance().loadModel(modelMap[Constants.Model.MMCV_OD_MODEL])
        } else {
            Log.e(TAG_MODEL, "od model path is empty:${modelMap[Constants.Model.MMCV_OD_MODEL]}")
        }
    }

    fun applyBodyModel(modelMap: HashMap<String, String>, bodyDetectProcessor: PathsCallback) {
        if (fileExists(modelMap[Constants.Model.MMCV_BODY_MODEL])) {
            // The body path is passed as a one-element array through the same PathsCallback type
            // used for the face pair.
            bodyDetectProcessor.onPathsReady(arrayOf(modelMap[Constants.Model.MMCV_BODY_MODEL]!!))
        } else {
            Log.e(TAG_MODEL, "boy model path is empty:${modelMap[Constants.Model.MMCV_BODY_MODEL]}")
        }
    }

    companion object {
        /**
         * Tag shared by every missing-model log in this class.
         */
        const val TAG_MODEL = "beauty-model"
    }
}

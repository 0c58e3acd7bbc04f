/*
 * Resolves an absolute path for each model file under one root directory. All paths are computed
 * once at construction, and nothing here checks that the files exist.
 */
package com.mm.beauty.body

import java.io.File

class ModelPaths(rootPath: String) {
    val faModelPath: String = File(rootPath, "mmcv_android_fa_model").absolutePath
    val fdSmallModelPath: String = File(rootPath, "mmcv_android_fd_small_model").absolutePath
    val fdBigModelPath: String = File(rootPath, "mmcv_android_fd_big_model").absolutePath
    val faceRigModelPath: String = File(rootPath, "mmcv_android_facerig_model").absolutePath
    val odModelPath: String = File(rootPath, "mmcv_android_od_model").absolutePath
    val segModelPath: String = File(rootPath, "mmcv_android_seg_model").absolutePath
    val bodyLandmarkModelPath: String = File(rootPath, "mmcv_android_bodylandmark_model").absolutePath
}

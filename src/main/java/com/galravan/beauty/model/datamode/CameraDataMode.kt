/*
 * Camera input mode: only the front camera flips, and rotation is fixed at construction.
 */
package com.galravan.beauty.model.datamode

/**
 * 描述：相机模式, 旋转角度，是否翻转.
 *
 */
class CameraDataMode : AbsSourceDataMode {
    /**
     * 是否是前摄，只有前摄才会镜像
     */
    val isFrontCamera: Boolean

    /**
     * 摄像头旋转角度，具体看Camera接口
     */
    private val mCameraRotationDegree: Int

    constructor(isFrontCamera: Boolean, cameraRotationDegree: Int = 90) {
        this.isFrontCamera = isFrontCamera
        mCameraRotationDegree = cameraRotationDegree
    }

    override fun isNeedFlip(): Boolean {
        //仅 前摄 需要镜像显示
        return isFrontCamera
    }

    override fun getCameraRotationDegree(): Int {
        return mCameraRotationDegree
    }
}

/*
 * Non-camera input mode; it reports no flip and 0 degrees until the setters change them.
 */
package com.galravan.beauty.model.datamode

/**
 * 描述：非相机模式（数据来源复杂）
 *
 */
class CommonDataMode : AbsSourceDataMode() {
    /**
     * The property shares its name with isNeedFlip(); Kotlin allows this because properties and
     * functions are separate.
     */
    private var isNeedFlip = false
    private var cameraRotationDegree = 0

    override fun isNeedFlip(): Boolean {
        return isNeedFlip
    }

    override fun getCameraRotationDegree(): Int {
        return cameraRotationDegree
    }

    fun setCameraRotationDegree(cameraRotationDegree: Int) {
        this.cameraRotationDegree = cameraRotationDegree
    }

    fun setNeedFlip(isNeedFlip: Boolean) {
        this.isNeedFlip = isNeedFlip
    }
}

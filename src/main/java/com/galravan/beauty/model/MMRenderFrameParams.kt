package com.galravan.beauty.model

import com.galravan.beauty.model.datamode.AbsSourceDataMode

/**
 * 描述：美颜数据类
 *
 */
class MMRenderFrameParams @JvmOverloads constructor(
    var sourceDataMode: AbsSourceDataMode,
    var frameData: ByteArray,
    var sourceDataWidth: Int,
    var sourceDataHeight: Int,
    var filterWidth: Int,
    var filterHeight: Int,
    var dataFormat: Int,
    var scaleFactor: Float = 1.0F
)

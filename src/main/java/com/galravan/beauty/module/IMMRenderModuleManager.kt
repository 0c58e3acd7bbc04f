package com.galravan.beauty.module

import com.galravan.beauty.model.MMRenderFrameParams
import com.galravan.beauty.module.sticker.DetectRect

/**
 * 描述：模块管理类
 *
 */
interface IMMRenderModuleManager {
    /**
     * 在调用renderFrame渲染前预加载资源
     *
     * @param isCameraMode  是否是相机模式
     * @param deteGestureCallback 手势Callback
     * @param detectFaceCallback 是否检测人脸
     */
    fun prepare(
        isCameraMode: Boolean,
        onCVModelStatusListener: CVModelStatusListener? = null,
        deteGestureCallback: IDetectGestureCallback? = null,
        detectFaceCallback: IDetectFaceCallback? = null
    )

    /**
     * This overload has no model status listener; both overloads take nullable callbacks.
     */
    fun prepare(
        isCameraMode: Boolean,
        deteGestureCallback: IDetectGestureCallback? = null,
        detectFaceCallback: IDetectFaceCallback? = null
    )

    /**
     * 静态图片手势识别
     */
    fun detectStaticPic(prams: Boolean)

    /**
     * 注册美颜模块
     * @param module 模块
     */
    fun registerModule(module: IModule)

    /**
     * 销毁Module 调用释放Module 资源函数
     * @param module module
     */
    fun unRegisterModule(module: IModule)

    /**
     * 销毁所有Module 调用destroy 函数
     */
    fun destroyModuleChain()

    /**
     * 业务侧释放使用 release，删除所有Module
     */
    fun release()

    /**
     * 渲染一帧数据
     *
     * @param inputTexture 输入texture
     * @param renderFrameParams 美颜帧数据参数
     * @return int
     */
    fun renderFrame(inputTexture: Int, renderFrameParams: MMRenderFrameParams): Int

    /**
     * Gives the number of faces found, which can be zero.
     */
    interface IDetectFaceCallback {
        fun onDetectFace(faceCount: Int)
    }

    /**
     * Reports with a single flag whether the model loaded.
     */
    interface CVModelStatusListener {
        fun onCvModelLoadSatus(success: Boolean)
    }

    /**
     * onGestureMiss is separate from onDetectGesture, so a listener can clear its state when no
     * gesture is seen.
     */
    interface IDetectGestureCallback {
        fun onDetectGesture(type: String, detect: DetectRect)

        fun onGestureMiss()
    }
}

/*
 * Turns body landmark results into warped body points for one frame and attaches them to that
 * frame's MMCVInfo. setBodyParams stores slider values, and applyWarp copies them into a single
 * reused warp group on every call. The params, group and info objects are created lazily and then
 * reused across frames. All three public methods are synchronized on the instance, so values can
 * be set from another thread between frames. After release the processor reference is null, so
 * applyWarp must not be called again.
 */
package com.mm.beauty.body

import com.dorviria.mcamera.cv.MMCVInfo
import com.dorviria.mcamera.util.BodyLandData
import com.momocv.beauty.BeautyProcessor
import com.momocv.beauty.BodyWarpGroup
import com.momocv.beauty.BodyWarpInfo
import com.momocv.beauty.BodyWarpParams
import com.momocv.bodylandmark.BodyLandmarkPostInfo

class BodyWarpController {
    private var warpParams: BodyWarpParams? = null
    private var warpGroup: BodyWarpGroup? = null
    private var warpInfo: BodyWarpInfo? = null
    private var beautyProcessor: BeautyProcessor? = BeautyProcessor()

    private var bodyWidth = 0f
    private var legsLength = 0f
    private var upBodyScale = 0.55F
    private var gradualSwitch = true

    @Synchronized
    fun setBodyParams(bw: Float, ubs: Float, ll: Float) {
        bodyWidth = bw
        upBodyScale = ubs
        legsLength = ll
    }

    @Synchronized
    fun applyWarp(mmcvInfo: MMCVInfo, image_width_: Int, image_height_: Int,
                  rotate_degree_: Int, restore_degree_: Int,
                  fliped_show_: Boolean, info: BodyLandmarkPostInfo?) {
        // The params and their one-element group array are set up before the null checks on info,
        // so they already exist even when the first frame has no landmarks.
        if (warpParams == null) warpParams = BodyWarpParams()
        if (warpGroup == null) {
            warpGroup = BodyWarpGroup()
            warpParams!!.body_warp_params_group_ = arrayOf(warpGroup!!)
        }

        // With no landmark info or no people in it, the frame's MMCVInfo is left unchanged and no
        // warp is computed.
        info ?: return

        val bodyInfos = info.multi_person_ ?: return

        warpParams!!.image_width_ = image_width_
        warpParams!!.image_height_ = image_height_
        warpParams!!.body_keypoints_ = bodyInfos
        warpParams!!.rotate_degree_ = rotate_degree_
        warpParams!!.restore_degree_ = restore_degree_
        warpParams!!.fliped_show_ = fliped_show_
        warpParams!!.body_warp_gradual_switch_ = gradualSwitch
        warpParams!!.body_warp_gradual_thresh_ = 1f

        warpGroup!!.body_width_ = bodyWidth
        warpGroup!!.legs_length_ = legsLength
        warpGroup!!.up_body_scale_factor_ = upBodyScale

        if (warpInfo == null) warpInfo = BodyWarpInfo()
        // The processor fills warpInfo in place, so every frame's MMCVInfo receives the same
        // BodyWarpInfo instance, overwritten on the next call.
        beautyProcessor!!.GetWarpedBodyPoints(warpParams, warpInfo)

        mmcvInfo.setBodyWarpInfo(warpInfo)
        // BodyLandData is created only when the frame lacks one; the landmark info is then stored
        // next to the warp result.
        var bodyLandData = mmcvInfo.bodyLandData
        if (bodyLandData == null) {
            bodyLandData = BodyLandData()
            mmcvInfo.setBodyLandData(bodyLandData)
        }
        bodyLandData.info = info
    }

    @Synchronized
    fun release() {
        // The block runs only while the processor is non-null, so a second release call does
        // nothing.
        beautyProcessor?.run {
            Release()
            beautyProcessor = null
        }
    }
}

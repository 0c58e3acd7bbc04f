/*
 * Parses a mask folder's params file into a MaskModel, turns its lookup filters, masks and
 * distortions into stickers, and hands the model to the engine filter. The stickers then decide
 * which detection the DetectManager starts. Object results come back through
 * ObjectDispatchListener, which filters them with gestureDetecter, tracks gestureDetected and
 * reports hits and misses to gestureDetectedListener. Gesture results come back through
 * GestureDispatchListener, which forwards them to the engine dispatcher. Every loadMask call ends
 * with a main-thread callback carrying the model, or null when parsing failed.
 */
package com.mm.beauty.mask

import android.text.TextUtils
import com.galravan.baseutil.app.AppContext
import com.galravan.baseutil.log.MDLog
import com.galravan.baseutil.thread.MomoMainThreadExecutor
import com.galravan.beauty.module.sticker.MaskLoadCallback
import com.mm.beauty.engine.GestureFeatureChecker
import com.mm.beauty.feature.FilterGroupMarker
import com.mm.beauty.sticker.DetectStatusCallback
import com.mm.beauty.sticker.GestureStickerModule.GestureListener
import com.dorviria.mcamera.cv.MMCVInfo
import com.dorviria.mcamera.cv.detect.DetectManager
import com.dorviria.mcamera.cv.gesture.CVDetector
import com.dorviria.mcamera.mask.LightningEngineFilter
import com.dorviria.mcamera.mask.Mask
import com.dorviria.mcamera.mask.MaskModel
import com.dorviria.mcamera.mask.Sticker
import com.dorviria.mcamera.util.FacerigHelper
import com.dorviria.mcamera.util.JsonUtil
import java.io.File

class DefaultMaskHandler(
    val engineFilter: LightningEngineFilter?,
    val gestureDetectedListener: GestureListener,
    filterChainOperator: FilterGroupMarker?,
) : MaskHandler(gestureDetectedListener) {
    /**
     * Holder for accepted object boxes; ObjectDispatchListener reuses this one instance and
     * overwrites its detectResult on each frame that has accepted boxes.
     */
    val mmBoxLazy = lazy(ObjectBoxesFactory)
    /**
     * Empty boxes instance that ObjectDispatchListener sends on frames with no accepted box.
     */
    val emptyBoxLazy = lazy(GestureBoxesFactory)
    /**
     * Read when the main-thread post runs, not when it is queued, so a second loadMask before the
     * first post runs sends both results to the newer callback.
     */
    var loadCallback: MaskLoadCallback? = null
    var detectManager: DetectManager? = null
    private val objectListenerLazy = lazy {
        ObjectDispatchListener(this)
    }
    private val gestureListenerLazy = lazy {
        GestureDispatchListener(this)
    }
    /**
     * Set by ObjectDispatchListener on an accepted box and cleared on the first empty frame, so
     * onGestureMiss fires once per run of misses rather than on every frame.
     */
    var gestureDetected = false
    /**
     * Used by ObjectDispatchListener to keep only boxes whose class name maps to an enabled
     * gesture feature.
     */
    val gestureDetecter: CVDetector.Detecter = GestureTypeDetecter

    override fun loadMask(
        faceMaskFilePath: File,
        callback: MaskLoadCallback,
        faceExpressionDetectStatusCallBack: DetectStatusCallback
    ) {
        this.loadCallback = callback
        val maskModel = run {
            val context = AppContext.getContext()
            var maskModel: MaskModel? = null
            if (faceMaskFilePath.exists()) {
                // params.txt wins when present; otherwise params.json is read without checking
                // that it exists.
                val paramsFile = faceMaskFilePath.path + "/params.txt"
                val file = File(paramsFile)
                val jsonFilePath = if (!file.exists()) {
                    faceMaskFilePath.path + "/params.json"
                } else {
                    paramsFile
                }
                val json = JsonUtil.getInstance().jsonStringFromFile(context, jsonFilePath)
                // An empty or unreadable params file, or a parse error (logged), leaves maskModel
                // null, so the steps below are skipped and the callback later receives null.
                if (!TextUtils.isEmpty(json)) {
                    maskModel = runCatching {
                        JsonUtil.getInstance().fromJson(json, MaskModel::class.java)
                    }
                        .onFailure {
                            MDLog.printErrStackTrace("VideoFaceUtils", it)
                        }
                        .getOrNull()
                    if (maskModel != null) {
                        // The sticker list must be non-null because the steps below insert into it
                        // and iterate over it.
                        if (null == maskModel.stickers) {
                            maskModel.setStickers(ArrayList())
                        }
                        if (!TextUtils.isEmpty(maskModel.sound)) {
                            maskModel.soundPath = faceMaskFilePath.path + "/" + maskModel.sound
                        }
                        maskModel.folderPath = faceMaskFilePath.path
                        if (maskModel.lookUpFilters != null) {
                            // Each lookup filter is inserted at index 0, so filters A then B give
                            // [B, A, params stickers...]; masks and then distortions are inserted
                            // ahead of these in the same way.
                            for (lookUpModel in maskModel.lookUpFilters) {
                                lookUpModel.setLookupPath(
                                    faceMaskFilePath.path + "/" + lookUpModel.folder + "/lookup.png"
                                )
                                val sticker = Sticker()
                                sticker.stickerType = "FACE_LOOK_UP_TYPE"
                                sticker.triggerType = lookUpModel.triggerType
                                sticker.lookUpModel = lookUpModel
                                sticker.hiddenTriggerType = lookUpModel.hiddenTriggerType
                                maskModel.stickers.add(0, sticker)
                            }
                        }
                        if (maskModel.masks != null) {
                            for (mask in maskModel.masks) {
                                val maskJsonFile =
                                    faceMaskFilePath.path + "/" + mask.folder + "/metadata.json"
                                val maskJson =
                                    JsonUtil.getInstance().jsonStringFromFile(context, maskJsonFile)
                                val maskInfo =
                                    JsonUtil.getInstance().fromJson(maskJson, Mask::class.java)
                                // A mask whose metadata parses to null or has no landmarks gets no
                                // texture path and no sticker.
                                if (maskInfo != null && maskInfo.landmarks != null) {
                                    mask.landmarks = maskInfo.landmarks
                                    mask.setTexturePath(
                                        faceMaskFilePath.path + "/" + mask.folder + "/texture.png"
                                    )
                                    val sticker = Sticker()
                                    sticker.stickerType = "FACE_MASK_TYPE"
                                    sticker.triggerType = mask.triggerType
                                    sticker.hiddenTriggerType = mask.hiddenTriggerType
                                    sticker.mask = mask
                                    maskModel.stickers.add(0, sticker)
                                }
                            }
                        }
                        if (maskModel.distortionList != null) {
                            for (mask in maskModel.distortionList) {
                                val maskJsonFile =
                                    faceMaskFilePath.path + "/" + mask.folder
                                val sticker = Sticker()
                                sticker.triggerType = mask.triggerType
                                sticker.hiddenTriggerType = mask.hiddenTriggerType
                                sticker.mask = mask
                                maskModel.stickers.add(0, sticker)
                                // Each distortion overwrites these model fields, so the last entry
                                // wins: strengths 0.3 then 0.5 leave faceScale at 0.5.
                                maskModel.faceScale = mask.strength
                                maskModel.faceFacialFeatureScale = mask.strengthB
                                maskModel.wrapType = mask.type
                            }
                        }
                        // Runs over the generated stickers as well, so all of them get the model's
                        // frame rate and the mask folder as their image folder.
                        for (sticker in maskModel.stickers) {
                            sticker.frameRate = maskModel.frameRate
                            sticker.imageFolderPath = faceMaskFilePath.path
                            if (!TextUtils.isEmpty(sticker.layerType) && sticker.layerType == "3d") {
                                // A "3d" layer points xengineEsPath at the parent of the mask
                                // folder, not the folder itself.
                                maskModel.xengineEsPath = faceMaskFilePath.parent
                            }
                            if (sticker.additionalInfo != null) {
                                val soundPitchMode: Int = sticker.additionalInfo.soundPitchShift
                                // A zero shift leaves the mode unchanged, so the last sticker with
                                // a non-zero shift decides.
                                if (soundPitchMode != 0) {
                                    maskModel.soundPitchMode = soundPitchMode
                                }
                            }
                        }
                        if (maskModel.effectList != null) {
                            for (effectFilterItem in maskModel.effectList) {
                                effectFilterItem.imageFolderPath = faceMaskFilePath.path
                            }
                        }
                    }
                }
            }
            maskModel
        }
        if (maskModel != null) {
            // The old detector is released and engine stickers are cleared only when the new model
            // parsed; after a failed parse the previous setup stays active.
            releaseDetector()
            engineFilter?.clearAllEngineStickerModel()
            if (maskModel.additionalInfo != null) {
                val additionalInfo = maskModel.additionalInfo
                // Animoji face rig is on only when additionalInfo exists and enables it; every
                // other case turns it off.
                if (additionalInfo.isAnimojiDetectEnable) {
                    FacerigHelper.setUseAnimojiFaceRig(true)
                } else {
                    FacerigHelper.setUseAnimojiFaceRig(false)
                }
            } else {
                FacerigHelper.setUseAnimojiFaceRig(false)
            }
            var isObjectDetectEnable = false
            var isGestureDetectNewVersionEnable = false
            var gestureType = -1
            // Only the first sticker with an objectTriggerType decides: whichever branch it takes
            // sets a flag that blocks later stickers. For example, if that sticker uses the new
            // hand-gesture detection with handGestureType 3, gesture detection with type 3 is
            // chosen and later object-triggered stickers are ignored.
            for (sticker in maskModel.stickers) {
                if (sticker.objectTriggerType != null) {
                    if (!isGestureDetectNewVersionEnable && !isObjectDetectEnable) {
                        isGestureDetectNewVersionEnable = sticker.isUseHandGestureDetectNewVersion
                        if (isGestureDetectNewVersionEnable) {
                            gestureType = sticker.handGestureType
                        } else {
                            isObjectDetectEnable = true
                        }
                    }
                }
            }
            // Distortions are checked only when no sticker picked a detection mode.
            if (!isObjectDetectEnable && !isGestureDetectNewVersionEnable && maskModel.distortionList != null) {
                for (mask in maskModel.distortionList) {
                    if (mask.objectTriggerType != null) {
                        isObjectDetectEnable = true
                        break
                    }
                }
            }
            // This can turn object detection on even when gesture detection is already on; the
            // start logic below then gives gesture detection precedence.
            if (!isObjectDetectEnable && maskModel.additionalInfo != null) {
                isObjectDetectEnable = maskModel.additionalInfo.isObjectDetectEnable
            }
            engineFilter!!.add3DMaskModel(
                maskModel, GestureFeatureChecker.isAssetReady()
            )
            // face expression flag, gesture detection, object detection, hand gesture type
            val detectOptions = arrayOf(
                true, isGestureDetectNewVersionEnable, isObjectDetectEnable, gestureType
            )
            // model type 6 gets no detector
            if (maskModel.modelType != 6) {
                // releaseDetector has just nulled the field on this path, so each successful load
                // creates a fresh DetectManager.
                if (null === this.detectManager) {
                    this.detectManager = DetectManager()
                }
                val manager = this.detectManager!!
                // Gesture detection takes precedence over object detection. When neither is set,
                // no detection starts, but both listeners are still registered.
                if (detectOptions[1] as Boolean) {
                    manager.setHandGestureType(detectOptions[3] as Int)
                    manager.startGestureDetect()
                } else if (detectOptions[2] as Boolean) {
                    manager.startObjectDetect()
                }
                manager.registerObjectDetectListener(objectListenerLazy.value)
                manager.registerGestureDetectListener(gestureListenerLazy.value)
            }
            // The first option is always true, so the reported status equals makeup readiness; it
            // is sent even for model type 6.
            faceExpressionDetectStatusCallBack
                .onStatusChanged(detectOptions[0] as Boolean && GestureFeatureChecker.isMakeupReady())
        }
        // Posted whether or not parsing succeeded, so callers always get one result per call, null
        // on failure.
        MomoMainThreadExecutor.post {
            loadCallback?.onMaskLoadSuccess(maskModel)
        }
    }

    /**
     * Releases the current manager if there is one, and always leaves the field null so the next
     * load builds a new one.
     */
    override fun releaseDetector() {
        if (detectManager != null) {
            detectManager!!.release()
        }
        detectManager = null
    }

    override fun clearStickers() {
        engineFilter?.clearAllEngineStickerModel()
    }

    /**
     * CV info is dropped when no manager exists, for example before the first load or after
     * releaseDetector.
     */
    override fun setCVInfo(info: MMCVInfo?) {
        detectManager?.setMMCVInfo(info)
    }

}

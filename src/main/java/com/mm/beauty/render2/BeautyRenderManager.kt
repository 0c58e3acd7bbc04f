/*
 * Implements the SDK's render module manager. It keeps the registered modules, joins each one to
 * the engine filter and the renderer's root group when added, and runs every frame through
 * BeautyRenderer. prepare stores the camera mode and gesture callback, hands the model paths to
 * the models, and loads the video model on a worker thread, reporting the result to the status
 * listener. renderFrame fills one shared MMCVInfo from the frame params and gives it to every
 * module and the engine filter. It then renders and returns the chain's end texture, or the input
 * texture when that is 0.
 */
package com.mm.beauty.render2

import com.dorviria.mcamera.cv.MMCVInfo
import com.dorviria.mcamera.mask.LightningEngineFilter
import com.galravan.baseutil.thread.ThreadUtils
import com.galravan.beauty.model.MMRenderFrameParams
import com.galravan.beauty.module.IMMRenderModuleManager
import com.galravan.beauty.module.IModule
import com.mm.beauty.engine.BeautyModuleLoader
import com.mm.beauty.engine.BeautyRenderer
import com.mm.beauty.engine.ModuleRegistry
import com.mm.beauty.model.BodyLandmarkModel
import com.mm.beauty.model.ModelLoadTask
import com.mm.beauty.model.VideoModel
import com.mm.beauty.setup.ModuleInitializer
import com.mm.beauty.sticker.GestureStickerModule
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The render module manager the SDK hands out: keeps the registered modules, joins them to the
 * engine filter and the filter chain, loads the CV models on prepare, and renders each frame
 * through the chain. The engine's GL drawing is a stand-in, so the output texture is the input.
 */
class BeautyRenderManager : IMMRenderModuleManager {

    /**
     * Copy-on-write, so renderFrame can iterate while modules are added or removed on another
     * thread without a ConcurrentModificationException.
     */
    private val modules = CopyOnWriteArrayList<IModule>()
    private val registry = ModuleRegistry(modules)
    private val renderer = BeautyRenderer()
    private val engineFilter = LightningEngineFilter()
    /**
     * One MMCVInfo is reused for every frame and overwritten in renderFrame, so its fields hold
     * only the current frame's values.
     */
    private val cvInfo = MMCVInfo()
    private val videoModel = VideoModel()
    private val bodyLandmarkModel = BodyLandmarkModel()

    /**
     * Written by prepare and detectStaticPic and read by renderFrame, which may run on different
     * threads; volatile makes the new value visible there.
     */
    @Volatile
    private var cameraMode = true
    @Volatile
    private var staticPicture = false
    /**
     * Kept so that modules registered after prepare get the same gesture callback.
     */
    private var gestureCallback: IMMRenderModuleManager.IDetectGestureCallback? = null

    override fun prepare(
        isCameraMode: Boolean,
        onCVModelStatusListener: IMMRenderModuleManager.CVModelStatusListener?,
        deteGestureCallback: IMMRenderModuleManager.IDetectGestureCallback?,
        detectFaceCallback: IMMRenderModuleManager.IDetectFaceCallback?
    ) {
        cameraMode = isCameraMode
        gestureCallback = deteGestureCallback
        // Updates the modules registered before prepare; modules registered later pick up
        // gestureCallback in registerModule.
        for (module in modules) {
            if (module is GestureStickerModule) {
                module.gestureCallback = deteGestureCallback
            }
        }
        // The loader picks the models of the licence level and hands their paths to the models.
        BeautyModuleLoader.applyModels(
            HashMap(ModuleInitializer.modelPathMap), videoModel, bodyLandmarkModel
        )
        // Model loading runs off the caller's thread, and the listener is called from that worker
        // thread with the loaded flag.
        ThreadUtils.execute(ThreadUtils.TYPE_INNER) {
            ModelLoadTask(videoModel).run()
            onCVModelStatusListener?.onCvModelLoadSatus(videoModel.modelLoaded)
        }
    }

    override fun prepare(
        isCameraMode: Boolean,
        deteGestureCallback: IMMRenderModuleManager.IDetectGestureCallback?,
        detectFaceCallback: IMMRenderModuleManager.IDetectFaceCallback?
    ) {
        // The same as the four-argument prepare, without a model status listener.
        prepare(isCameraMode, null, deteGestureCallback, detectFaceCallback)
    }

    override fun detectStaticPic(prams: Boolean) {
        staticPicture = prams
    }

    override fun registerModule(module: IModule) {
        // A module already in the list is ignored, so it is never inserted into the chain twice.
        if (modules.contains(module)) {
            return
        }
        // The module joins the chain before it enters the list, so renderFrame never iterates a
        // module that is not yet inserted.
        module.insertModule(engineFilter, renderer.getRootGroup())
        if (module is GestureStickerModule) {
            module.gestureCallback = gestureCallback
        }
        modules.add(module)
        registry.registerModule(module)
    }

    override fun unRegisterModule(module: IModule) {
        // removeModule runs only when the module was in the list, so a second unregister does
        // nothing.
        if (modules.remove(module)) {
            module.removeModule()
        }
    }

    override fun destroyModuleChain() {
        // Takes each module out of the chain but keeps it in the list; release clears the list
        // afterwards.
        for (module in modules) {
            module.removeModule()
        }
    }

    override fun release() {
        destroyModuleChain()
        modules.clear()
        videoModel.mVideoProcessor.Release()
    }

    /**
     * Hands the frame's detection info to the modules and the engine filter, then draws the
     * input texture through the chain and returns the chain's output texture.
     */
    override fun renderFrame(inputTexture: Int, renderFrameParams: MMRenderFrameParams): Int {
        val mode = renderFrameParams.sourceDataMode
        cvInfo.width = renderFrameParams.sourceDataWidth
        cvInfo.height = renderFrameParams.sourceDataHeight
        cvInfo.frameData = renderFrameParams.frameData
        cvInfo.cameraDegree = mode.getCameraRotationDegree()
        // The restore rotation applies only to live camera frames. A camera frame at 90 degrees
        // gives 90, but the same frame with cameraMode false or staticPicture true gives 0.
        cvInfo.restoreDegree = if (cameraMode && !staticPicture) mode.getCameraRotationDegree() else 0
        cvInfo.isFrontCamera = mode.isNeedFlip()
        // Every module gets the same MMCVInfo, and then the engine filter, all before render
        // draws.
        for (module in modules) {
            module.setMMCVInfo(cvInfo)
        }
        engineFilter.setMMCVInfo(cvInfo)
        renderer.render(inputTexture, renderFrameParams, cvInfo)
        val output = renderer.getModulesEndFilter().textureId
        // An end texture of 0 means the chain produced nothing, so the input passes through
        // unchanged; input 5 with end 0 returns 5.
        return if (output != 0) output else inputTexture
    }
}

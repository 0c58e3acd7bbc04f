/*
 * Holds the detection model paths and lazily created processor and frame objects. onPathsReady
 * accepts new paths only when both files exist. It then resets modelLoaded, so a ModelLoadTask
 * must run again before the models count as loaded.
 */
package com.mm.beauty.model

import com.dorviria.mcamera.cv.MMFrameInfo
import com.dorviria.mcamera.cv.MMParamsInfo
import com.momocv.videoprocessor.VideoProcessor
import com.mm.beauty.callback.PathsCallback
import java.io.File

class VideoModel : PathsCallback {
    //fd,fa  model paths
    @Volatile var fdModelPath: String? = null
    @Volatile var faModelPath: String? = null
    @Volatile var modelLoaded: Boolean = false
    @Volatile var warmedUp: Boolean = false

    /**
     * Each lazy uses the default synchronized mode, so the first access from any thread creates
     * the object exactly once.
     */
    private val videoProcessorLazy = lazy { VideoProcessor() }
    val mVideoProcessor: VideoProcessor get() = videoProcessorLazy.value

    private val mmParamsInfoLazy = lazy { MMParamsInfo(MMParamsInfo.VIDEO_PARAMS_TYPE) }
    val mMMParamsInfo: MMParamsInfo get() = mmParamsInfoLazy.value

    private val mmFrameInfoLazy = lazy { MMFrameInfo() }
    val mMMFrameInfo: MMFrameInfo get() = mmFrameInfoLazy.value

    private val paramsInfoLazy = lazy { MMParamsInfo(MMParamsInfo.VIDEO_PARAMS_TYPE) }
    val mParamsInfo: MMParamsInfo get() = paramsInfoLazy.value

    private val mmFrameLazy = lazy { MMFrameInfo() }
    val mMMFrame: MMFrameInfo get() = mmFrameLazy.value

    override fun onPathsReady(paths: Array<String>?) {
        paths ?: return
        // Index 0 is the fa model and index 1 the fd model. An array shorter than two, or one
        // naming a missing file, leaves the previous paths and flag unchanged.
        if (paths.size < 2) return
        val fdp = paths[1]
        val fap = paths[0]
        val infoValid = File(fap).exists() && File(fdp).exists()
        if (infoValid) {
            fdModelPath = fdp
            faModelPath = fap
            modelLoaded = false
        }
    }
}

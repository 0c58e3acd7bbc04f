/*
 * Loads the fd and fa models into the model's VideoProcessor and records the result in
 * modelLoaded. When loading fails, it logs both paths.
 */
package com.mm.beauty.model

import android.util.Log

class ModelLoadTask(private val model: VideoModel) : Runnable {
    override fun run() {
        model.modelLoaded = model.mVideoProcessor.LoadModel(
            model.fdModelPath,
            model.faModelPath
        )

        if (!model.modelLoaded) {
            Log.v("beauty-model","fd or fa model is invalid," +
                    "fd:${model.fdModelPath},fa:${model.faModelPath}")
        }
    }

}

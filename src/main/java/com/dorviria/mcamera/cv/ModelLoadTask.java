package com.dorviria.mcamera.cv;

import android.util.Log;

public final class ModelLoadTask implements Runnable {
    public final ObjectDetector detector;

    public ModelLoadTask(ObjectDetector detector) {
        this.detector = detector;
    }

    @Override
    public final void run() {
        // Runs on a worker thread; objectDetect is null after release(), so loading is skipped then.
        if (this.detector.objectDetect == null) {
            return;
        }
        this.detector.isLoadedModel = this.detector.objectDetect.LoadModel(this.detector.modelPath);
        if (!this.detector.isLoadedModel) {
            Log.v("beauty-model", String.format("od model is invalid:%s", detector.modelPath));
        }
    }
}

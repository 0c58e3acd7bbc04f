/*
 * Wraps a momocv ObjectDetect engine whose model is loaded lazily on a worker thread.
 * loadModel(String) and create only create the engine and record the path. The first objectDetect
 * call with an existing file schedules a ModelLoadTask, which sets isLoadedModel when the load
 * succeeds. Until then, frames are skipped and the caller's info is left untouched. The two
 * volatile flags carry this state between the worker and the caller, and release clears them along
 * with the engine.
 */
package com.dorviria.mcamera.cv;

import android.text.TextUtils;

import com.galravan.baseutil.thread.ThreadUtils;
import com.momocv.MMFrame;
import com.momocv.objectdetect.ObjectDetect;
import com.momocv.objectdetect.ObjectDetectInfo;
import com.momocv.objectdetect.ObjectDetectParams;

import java.io.File;

/**
 * momocv的物体检测
 */
public class ObjectDetector {
    public ObjectDetect objectDetect;
    public String modelPath;

    /**
     * startLoad marks that a background load has been scheduled, and isLoadedModel records whether
     * that load succeeded. Both are volatile because ModelLoadTask writes isLoadedModel from
     * another thread.
     */
    public volatile boolean startLoad = false;
    public volatile boolean isLoadedModel = false;

    public static ObjectDetector getInstance() {
        return SingletonHolder.getInstance();
    }

    public ObjectDetector() {
    }

    private void initObjectDetect() {
        if (objectDetect == null) {
            objectDetect = new ObjectDetect();
        }
    }

    /**
     * Loads synchronously and returns the result, but does not set isLoadedModel. objectDetect
     * still depends on modelPath and the background load.
     */
    public boolean loadModel(byte[] buffer) {
        initObjectDetect();

        return objectDetect.LoadModel(buffer);
    }

    public void create() {
        initObjectDetect();

        // Restores the engine after release and re-records the stored path. No model is loaded
        // here.
        if (!TextUtils.isEmpty(modelPath)) {
            loadModel(modelPath);
        }
    }

    /**
     * Only ensures the engine and stores the path; the actual load happens later from
     * objectDetect.
     */
    public void loadModel(String path) {
        initObjectDetect();

        modelPath = path;
    }

    public void objectDetect(MMFrame frame, ObjectDetectParams params, ObjectDetectInfo info) {
        // A null path, or a path to a file that does not exist, skips detection entirely and
        // schedules no load.
        if (modelPath == null || !(new File(modelPath).exists())) {
            return;
        }

        // 模型在后台线程中加载，加载完成前跳过检测
        if (!startLoad && !isLoadedModel && modelPath != null) {
            // Setting startLoad before submitting means later frames do not queue another task
            // while the first one is still running.
            startLoad = true;
            ThreadUtils.execute(ThreadUtils.TYPE_INNER, new ModelLoadTask(this));
        }

        // The field is read once into a local, so the null check and the ProcessFrame call below
        // use the same reference even if release nulls the field meanwhile.
        ObjectDetect detect = objectDetect;
        if (isLoadedModel && detect == null) {
            // 引擎已被释放，重置标记以便重新加载
            isLoadedModel = false;
        } else if (isLoadedModel) {
            detect.ProcessFrame(frame, params, info);
        }
    }

    public void release() {
        if (objectDetect != null) {
            objectDetect.Release();
            objectDetect = null;
        }

        // After the flags are cleared, the next objectDetect call will schedule a new load.
        startLoad = false;
        isLoadedModel = false;
    }

    public static final class SingletonHolder {
        public static ObjectDetector instance = new ObjectDetector();

        public static ObjectDetector getInstance() {
            return instance;
        }
    }
}

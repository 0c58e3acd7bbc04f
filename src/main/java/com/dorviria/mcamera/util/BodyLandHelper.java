/*
 * Lazily loads a body landmark model from a file path and runs it on camera frames, filling a
 * result object the caller passes in. setModelPath releases any loaded instance and resets the
 * load flags. After that, the first process call with a valid path schedules the load on a
 * background thread, and frames that arrive before the load finishes are skipped. release frees
 * the instance and clears the path and flags. rightHardware separately reports, with cached
 * checks, whether the device has an OpenCL library and a Qualcomm CPU.
 */
package com.dorviria.mcamera.util;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.galravan.baseutil.thread.ThreadUtils;
import com.dorviria.mcamera.cv.MMFrameInfo;
import com.dorviria.mcamera.cv.MMParamsInfo;
import com.momocv.bodylandmark.BodyLandmark;
import com.momocv.bodylandmark.BodyLandmarkParams;
import com.momocv.bodylandmark.BodyLandmarkPostInfo;

import java.io.File;

public class BodyLandHelper {

    public BodyLandmark bodyLandmark;
    public String modelPath;
    //是否支持快速模式 GPU
    public int exitOpenCL = -1;
    /**
     * This field and exitOpenCL stay -1 until rightHardware checks them, then hold 0 for no and 1
     * for yes.
     */
    public int qualcommCPU = -1;

    public boolean startLoad = false;
    /**
     * The background load task writes this flag and process reads it, so volatile makes the result
     * visible across threads.
     */
    public volatile boolean isLoadedModel = false;

    public BodyLandHelper() {

    }


    public synchronized void process(final MMFrameInfo frameInfo, final MMParamsInfo paramsInfo, final BodyLandmarkPostInfo postInfo){
        // An empty or missing file makes every frame return without work, including after release,
        // which nulls the path.
        if (TextUtils.isEmpty(modelPath) || !new File(modelPath).exists()) {
            Log.v("beauty-model", String.format("body model is invalid:%s", modelPath));
            return;
        }
        if (postInfo == null) {
            return;
        }
        // startLoad stops later frames from scheduling a second load. If LoadModel fails,
        // startLoad stays true and no load is tried again until release or setModelPath resets it.
        if (!startLoad && !isLoadedModel) {
            startLoad = true;
            // 模型在后台线程加载，加载完成前跳过处理
            ThreadUtils.execute(ThreadUtils.TYPE_INNER, new Runnable() {
                @Override
                public void run() {
                    bodyLandmark = new BodyLandmark();
                    isLoadedModel = bodyLandmark.LoadModel(modelPath);
                    if (!isLoadedModel) {
                        Log.v("beauty-model", String.format("body model is invalid:%s", modelPath));
                    }
                }
            });
        }
        if (isLoadedModel) {
            bodyLandmark.ProcessFrame(frameInfo.getFrame(), (BodyLandmarkParams) paramsInfo.getParams(), postInfo);
        }
    }
    public synchronized void release() {
        if (bodyLandmark != null) {
            bodyLandmark.Release();
            bodyLandmark = null;
        }
        isLoadedModel = false;
        startLoad = false;
        modelPath = null;
    }

    public boolean rightHardware() {
        // Any cached 0 returns false at once, without checking the hardware again.
        if (exitOpenCL == 0 || qualcommCPU == 0) {
            return false;
        }

        if (exitOpenCL == -1) {
            exitOpenCL = FileUtil.exist("/system/vendor/lib/libOpenCL.so") ? 1 : 0;
        }
        if (qualcommCPU == -1) {
            String cpuInfo = FileUtil.readString("/proc/cpuinfo");
            if (TextUtils.isEmpty(cpuInfo) || (!cpuInfo.toLowerCase().contains("qualcomm") && !cpuInfo.toLowerCase().contains("qcom"))) {
                qualcommCPU = 0;
            } else {
                qualcommCPU = 1;
            }
            // When /proc/cpuinfo is empty or names neither word, Build.HARDWARE decides: for
            // example, if cpuinfo lacks both words and HARDWARE is "qcom", the result is 1.
            String hardware = android.os.Build.HARDWARE;
            if (qualcommCPU == 0) {
                if (!TextUtils.isEmpty(hardware)) {
                    if (!hardware.toLowerCase().contains("qualcomm") && !hardware.toLowerCase().contains("qcom")) {
                        qualcommCPU = 0;
                    } else {
                        qualcommCPU = 1;
                    }
                }
            }
        }
        if (exitOpenCL == 1 && qualcommCPU == 1) {
            return true;
        }
        return false;
    }



    public synchronized void setModelPath(String modelPath) {
        // A path that does not exist is ignored, so the current model and flags stay as they are.
        if (FileUtil.exist(modelPath)) {
            // Dropping the loaded instance clears the load flags, so process loads the model
            // from the new path.
            if (bodyLandmark != null) {
                bodyLandmark.Release();
                bodyLandmark = null;
            }
            isLoadedModel = false;
            startLoad = false;
            this.modelPath = modelPath;
        }
    }

}

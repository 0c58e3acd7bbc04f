/*
 * Builds one FaceBeauty from the saved settings at construction and, for the beauty function only,
 * installs it on the FURenderKit singleton when asked. The function index is fixed for the
 * object's life. bindCurrentRenderer belongs after the renderer is ready and may be called again
 * for each new renderer.
 */
package com.mirovia.xiangxinbeauty.data;

import com.faceunity.core.faceunity.FURenderKit;
import com.faceunity.core.model.facebeauty.FaceBeauty;
import com.mirovia.xiangxinbeauty.bean.FaceBeautySource;

/**
 * The beauty data of the video call's renderer: holds the face beauty of the chosen function and
 * binds it to the render kit when the renderer is ready.
 */
public class FaceUnityDataFactory {

    /** Function index: 0 is the face beauty. */
    public static final int FUNCTION_BEAUTY = 0;

    private final int currentFunctionIndex;
    private final FaceBeauty faceBeauty;

    public FaceUnityDataFactory(int index) {
        this.currentFunctionIndex = index;
        this.faceBeauty = FaceBeautySource.getDefaultFaceBeauty();
    }

    /**
     * Gives the render kit the face beauty (for the beauty function), so each new renderer draws
     * with it.
     */
    public void bindCurrentRenderer() {
        // Any other index leaves the kit's face beauty as it was.
        if (currentFunctionIndex == FUNCTION_BEAUTY) {
            FURenderKit.getInstance().setFaceBeauty(faceBeauty);
        }
    }
}

/*
 * Lets a filter receive each frame's detection info through a single setter.
 */
package com.dorviria.mcamera.cv;

/**
 * A filter that takes the detection info of each frame.
 */
public interface FaceDetectInterface {
    void setMMCVInfo(MMCVInfo mmcvInfo);
}

/*
 * Stand-in for the MomoCV vision engine (com.momocv.objectdetect), written from the project's calls. The engine is not
 * served and is an Android native library; this replacement detects nothing: models "load" when their
 * file exists, frames are accepted and the result objects stay empty.
 */
package com.momocv.objectdetect;

import com.momocv.BaseParams;

/**
 * Object detection parameters.
 */
public class ObjectDetectParams extends BaseParams {
}

/*
 * Stand-in for the MomoCV vision engine (com.momocv), written from the project's calls. The engine is not
 * served and is an Android native library; this replacement detects nothing: models "load" when their
 * file exists, frames are accepted and the result objects stay empty.
 */
package com.momocv;

/**
 * One detected face (the stand-in detects none, so none is made by it).
 */
public class SingleFaceInfo {
    public int tracking_id_;
    public float[] face_rect_;
    public float[] landmarks96_;
    public float[] landmarks104_;
    public float[] euler_angles_;
}

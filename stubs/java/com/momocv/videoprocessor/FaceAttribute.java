/*
 * Stand-in for the MomoCV vision engine (com.momocv.videoprocessor), written from the project's calls. The engine is not
 * served and is an Android native library; this replacement detects nothing: models "load" when their
 * file exists, frames are accepted and the result objects stay empty.
 */
package com.momocv.videoprocessor;

/**
 * Attributes of one detected face: warped landmarks, eye-closed probabilities, expression, skin.
 */
public class FaceAttribute {
    public float[] skin_threshold_;
    public float[] warped_landmarks68_;
    public float[] warped_landmarks96_;
    public float[] warped_landmarks104_;
    public float[] warped_landmarks106_;
    public float[] warped_landmarks240_;
    public float left_eye_close_prob_;
    public float right_eye_close_prob_;
    public int expression_;
}

/*
 * Stand-in for the MomoCV vision engine (com.momocv), written from the project's calls. The engine is not
 * served and is an Android native library; this replacement detects nothing: models "load" when their
 * file exists, frames are accepted and the result objects stay empty.
 */
package com.momocv;

/**
 * Parameters shared by every detector: frame orientation, mirroring and scale.
 */
public class BaseParams {
    public int business_type_;
    public float scale_factor_ = 1f;
    public boolean fliped_show_;
    public int restore_degree_;
    public int rotate_degree_;
}

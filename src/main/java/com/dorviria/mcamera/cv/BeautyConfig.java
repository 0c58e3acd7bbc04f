/*
 * Holds one shared BeautyProcessor, a loaded flag and a list of model paths in the single instance
 * returned by SingletonHolder.getInstance(); callers read and set these public fields directly.
 */
package com.dorviria.mcamera.cv;

import com.momocv.beauty.BeautyProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * momocv 美肤
 */
public final class BeautyConfig {
    public BeautyProcessor beautyProcessor;
    public boolean loaded = false;
    public List<String> modelPaths = new ArrayList<>(2);

    public static final class SingletonHolder {
        public static final BeautyConfig instance = new BeautyConfig();

        public static BeautyConfig getInstance() {
            return instance;
        }
    }
}

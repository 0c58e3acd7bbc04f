/*
 * Stand-in for the FaceUnity beauty engine (com.faceunity.core.model.facebeauty), written from the project's calls. The engine is
 * not served and is an Android native renderer; this replacement renders nothing: frames pass through
 * unchanged, settings are kept, and the licence registration reports failure (no engine, no licence check).
 */
package com.faceunity.core.model.facebeauty;

import com.faceunity.core.entity.FUBundleData;

/**
 * The face beauty setting, made from its bundle, with its parameter intensities (kept, not rendered).
 */
public class FaceBeauty {
    private final FUBundleData controlBundle;
    private double blurIntensity;
    private double colorIntensity;
    private double redIntensity;
    private double sharpenIntensity;
    private double eyeBrightIntensity;
    private double eyeEnlargingIntensity;
    private double cheekThinningIntensity;
    private double chinIntensity;

    public FaceBeauty(FUBundleData controlBundle) {
        this.controlBundle = controlBundle;
    }

    public FUBundleData getControlBundle() {
        return controlBundle;
    }

    public double getBlurIntensity() {
        return blurIntensity;
    }

    public void setBlurIntensity(double value) {
        blurIntensity = value;
    }

    public double getColorIntensity() {
        return colorIntensity;
    }

    public void setColorIntensity(double value) {
        colorIntensity = value;
    }

    public double getRedIntensity() {
        return redIntensity;
    }

    public void setRedIntensity(double value) {
        redIntensity = value;
    }

    public double getSharpenIntensity() {
        return sharpenIntensity;
    }

    public void setSharpenIntensity(double value) {
        sharpenIntensity = value;
    }

    public double getEyeBrightIntensity() {
        return eyeBrightIntensity;
    }

    public void setEyeBrightIntensity(double value) {
        eyeBrightIntensity = value;
    }

    public double getEyeEnlargingIntensity() {
        return eyeEnlargingIntensity;
    }

    public void setEyeEnlargingIntensity(double value) {
        eyeEnlargingIntensity = value;
    }

    public double getCheekThinningIntensity() {
        return cheekThinningIntensity;
    }

    public void setCheekThinningIntensity(double value) {
        cheekThinningIntensity = value;
    }

    public double getChinIntensity() {
        return chinIntensity;
    }

    public void setChinIntensity(double value) {
        chinIntensity = value;
    }
}

/*
 * Holds one layer of a package. Its type string selects an image sequence, a face mask or a
 * lookup, and the matching mask or lookUpModel field carries the details. Triggers, gesture
 * settings and frame rate apply to the layer as a whole.
 */
package com.dorviria.mcamera.mask;

/**
 * One layer of a mask package: an image sequence, a face mask or a lookup, with its triggers.
 */
public class Sticker {
    /** "FACE_MASK_TYPE", "FACE_LOOK_UP_TYPE", or null for an image sticker. */
    public String stickerType;
    public int triggerType;
    public int hiddenTriggerType;
    /** Object trigger of the sticker; null when none. */
    public Object objectTriggerType;
    /** True when the trigger uses the newer hand gesture detection. */
    public boolean isUseHandGestureDetectNewVersion;
    public int handGestureType;
    /** "3d" for layers drawn by the 3D engine. */
    public String layerType;
    public int frameRate;
    public String imageFolderPath;
    public Mask mask;
    public LookUpModel lookUpModel;
    public AdditionalInfo additionalInfo;

    /**
     * Extra settings of a layer.
     */
    public static class AdditionalInfo {
        /** Sound pitch shift while the layer plays; 0 is none. */
        public int soundPitchShift;
    }
}

/*
 * Holds one face mask or distortion entry of a package. The texture path is filled in through the
 * setter, and the other fields hold Java defaults (null, zero) until set.
 */
package com.dorviria.mcamera.mask;

/**
 * A face mask or face distortion of a mask package. Masks read their landmarks from the
 * folder's metadata.json; distortions carry their strengths.
 */
public class Mask {
    /**
     * Folder inside the package that holds this entry's files.
     */
    public String folder;
    public int triggerType;
    public int hiddenTriggerType;
    /** Object trigger of the mask; null when none. */
    public Object objectTriggerType;
    /** Landmarks of the mask texture. */
    public float[] landmarks;
    /** Full path of texture.png, set when the package is loaded. */
    public String texturePath;
    /** Distortion strength on the face. */
    public float strength;
    /** Distortion strength on the facial features. */
    public float strengthB;
    /** Distortion (wrap) type. */
    public int type;

    public void setTexturePath(String texturePath) {
        this.texturePath = texturePath;
    }
}

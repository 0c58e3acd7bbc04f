/*
 * The object a package's params file is read into: lists of layers, lookups, masks, distortions
 * and effects, plus package-wide settings and paths. Until set, every field holds its Java
 * default, null for the lists and objects and zero for the numbers, so readers must check lists
 * before iterating them.
 */
package com.dorviria.mcamera.mask;

import java.util.List;

/**
 * A mask (sticker) package as read from its params file, completed with the paths of its files
 * when it is loaded.
 */
public class MaskModel {
    public List<Sticker> stickers;
    public List<LookUpModel> lookUpFilters;
    public List<Mask> masks;
    public List<Mask> distortionList;
    public List<EffectFilterItem> effectList;
    public AdditionalInfo additionalInfo;
    /** Sound file name inside the package. */
    public String sound;
    /**
     * Full path of the sound file, as opposed to sound, which is only the name inside the package.
     */
    public String soundPath;
    public String folderPath;
    /** Folder the 3D engine loads from, when the package has 3D layers. */
    public String xengineEsPath;
    public int frameRate;
    public int modelType;
    public int soundPitchMode;
    public float faceScale;
    public float faceFacialFeatureScale;
    public int wrapType;

    public void setStickers(List<Sticker> stickers) {
        this.stickers = stickers;
    }

    /**
     * Package-wide detection switches.
     */
    public static class AdditionalInfo {
        public boolean isAnimojiDetectEnable;
        public boolean isObjectDetectEnable;
    }

    /**
     * A full-screen effect of the package.
     */
    public static class EffectFilterItem {
        public String imageFolderPath;
    }
}

/*
 * Collects the render settings that the beauty modules push: face beauty values, skin versions,
 * lookup path and intensity, makeup layers, mask packages and library roots. They are kept in
 * maps, sets and lists guarded by this filter's lock, so each setter may be called from any
 * thread; setMMCVInfo does not lock. Frames pass through the inherited filter behaviour. The
 * latest detection info and detection boxes are kept alongside.
 */
package com.dorviria.mcamera.mask;

import com.dorviria.mcamera.cv.FaceDetectInterface;
import com.dorviria.mcamera.cv.MMCVBoxes;
import com.dorviria.mcamera.cv.MMCVInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * The filter of the Lightning render engine in the beauty chain. The engine itself is native GL
 * code that this build does not have, so this filter is a plain stand-in: it keeps every setting
 * the modules give it (beauty values, lookup, makeup, stickers) and passes frames through
 * unchanged.
 */
public class LightningEngineFilter extends BasicFilter implements FaceDetectInterface {

    /** Gets the detection results that trigger sticker parts. */
    public final EngineDispatcher engineDispather = new EngineDispatcher();

    /**
     * One value per key; setting a key again replaces its value.
     */
    private final Map<String, Float> faceBeautyValues = new HashMap<>();
    private final Map<String, Float> makeupIntensities = new HashMap<>();
    /**
     * Insertion-ordered with no duplicates, so adding the same makeup path twice keeps it once, at
     * its first position.
     */
    private final Set<String> makeupPaths = new LinkedHashSet<>();
    /**
     * Same ordering and duplicate rule as makeupPaths, applied to library roots.
     */
    private final Set<String> libraryPaths = new LinkedHashSet<>();
    /**
     * Mask packages in the order they were added; the same model added twice appears twice.
     */
    private final List<MaskModel> maskModels = new ArrayList<>();
    private int degreeSubVersion;
    private int whitenSubVersion;
    private int lipsTexture;
    private String lookup0Path;
    /**
     * Starts at full intensity. clearLookup leaves this value alone, so a path set later reuses
     * the last intensity.
     */
    private float lookup0Intensity = 1f;
    private MMCVInfo mmcvInfo;

    /**
     * Sets one face beauty value by its engine key; a null key is ignored.
     */
    public synchronized void setFaceBeautyValue(String key, float value) {
        if (key != null) {
            faceBeautyValues.put(key, value);
        }
    }

    public synchronized void setDegreeV3SubVersion(int version) {
        degreeSubVersion = version;
    }

    public synchronized void setWhitenV3SubVersion(int version) {
        whitenSubVersion = version;
    }

    /** Adds a root the engine resolves relative resource paths against. */
    public synchronized void addLibraryPath(String path) {
        if (path != null) {
            libraryPaths.add(path);
        }
    }

    public synchronized void setLookup0Path(String path) {
        lookup0Path = path;
    }

    public synchronized void setLookup0Intensity(float intensity) {
        lookup0Intensity = intensity;
    }

    public synchronized void clearLookup() {
        lookup0Path = null;
    }

    public synchronized void addMakeup(String path) {
        if (path != null) {
            makeupPaths.add(path);
        }
    }

    /** Sets the intensity of one makeup layer by its type key (e.g. "makeup_lips"). */
    public synchronized void setMakeupIntensity(String type, float intensity) {
        // Unlike the other setters, this one does not check for null, so a null type is stored as
        // the map's null key.
        makeupIntensities.put(type, intensity);
    }

    public synchronized void setLipsTexture(int texture) {
        lipsTexture = texture;
    }

    public synchronized void removeMakeupWithType(String type) {
        // Removes only the intensity for that type; paths added with addMakeup stay until
        // removeMakeupAll.
        makeupIntensities.remove(type);
    }

    public synchronized void removeMakeupAll() {
        makeupPaths.clear();
        makeupIntensities.clear();
    }

    /**
     * Adds a loaded mask package; useAsset tells whether 3D asset layers are allowed.
     */
    public synchronized void add3DMaskModel(MaskModel model, boolean useAsset) {
        // Null models are ignored.
        if (model != null) {
            maskModels.add(model);
        }
    }

    public synchronized void clearAllEngineStickerModel() {
        maskModels.clear();
    }

    @Override
    public void setMMCVInfo(MMCVInfo info) {
        // Keeps only the latest frame info; each call replaces the previous reference.
        this.mmcvInfo = info;
    }

    /**
     * Takes the gesture and object boxes of each frame for the stickers' triggers; keeps the
     * latest of each.
     */
    public static class EngineDispatcher {
        /**
         * Volatile, so a write from the thread that reports detections is visible to other
         * threads; each report replaces the earlier boxes.
         */
        private volatile MMCVBoxes gestureBoxes;
        private volatile MMCVBoxes objectBoxes;

        public void onGestureDetected(MMCVBoxes boxes) {
            gestureBoxes = boxes;
        }

        public void onObjectDetected(MMCVBoxes boxes) {
            objectBoxes = boxes;
        }
    }
}

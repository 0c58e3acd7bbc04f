/*
 * Stand-in for the FaceUnity beauty engine (com.faceunity.core.faceunity), written from the project's calls. The engine is
 * not served and is an Android native renderer; this replacement renders nothing: frames pass through
 * unchanged, settings are kept, and the licence registration reports failure (no engine, no licence check).
 */
package com.faceunity.core.faceunity;

import com.faceunity.core.enumeration.FUAITypeEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the AI models (recorded by type; nothing is run).
 */
public class FUAIController {
    private final Map<FUAITypeEnum, String> loaded = new HashMap<>();

    FUAIController() {
    }

    public void loadAIProcessor(String path, FUAITypeEnum type) {
        loaded.put(type, path);
    }

    public void releaseAIProcessor(FUAITypeEnum type) {
        loaded.remove(type);
    }

    public boolean hasLoadedAIProcessor(FUAITypeEnum type) {
        return loaded.containsKey(type);
    }
}

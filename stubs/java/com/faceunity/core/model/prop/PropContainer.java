/*
 * Stand-in for the FaceUnity beauty engine (com.faceunity.core.model.prop), written from the project's calls. The engine is
 * not served and is an Android native renderer; this replacement renders nothing: frames pass through
 * unchanged, settings are kept, and the licence registration reports failure (no engine, no licence check).
 */
package com.faceunity.core.model.prop;

import java.util.ArrayList;
import java.util.List;

/**
 * The props the renderer draws.
 */
public class PropContainer {
    private final List<Prop> props = new ArrayList<>();

    public boolean addProp(Prop prop) {
        if (prop == null || props.contains(prop)) {
            return false;
        }
        return props.add(prop);
    }

    public boolean removeProp(Prop prop) {
        return props.remove(prop);
    }

    public List<Prop> getAllProp() {
        return new ArrayList<>(props);
    }
}

/*
 * Stand-in for the FaceUnity beauty engine (com.faceunity.core.model.prop.expression), written from the project's calls. The engine is
 * not served and is an Android native renderer; this replacement renders nothing: frames pass through
 * unchanged, settings are kept, and the licence registration reports failure (no engine, no licence check).
 */
package com.faceunity.core.model.prop.expression;

import com.faceunity.core.entity.FUBundleData;
import com.faceunity.core.enumeration.FUAITypeEnum;
import com.faceunity.core.model.prop.Prop;

/**
 * Expression recognition prop (face landmarks).
 */
public class ExpressionRecognition extends Prop {
    private FUAITypeEnum landmarksType;

    public ExpressionRecognition(FUBundleData controlBundle) {
        super(controlBundle);
    }

    public void setLandmarksType(FUAITypeEnum landmarksType) {
        this.landmarksType = landmarksType;
    }

    public FUAITypeEnum getLandmarksType() {
        return landmarksType;
    }
}

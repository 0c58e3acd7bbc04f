/*
 * Collects the face groups for the face panel in the order they are added. getFaceGroups returns
 * the live list, so a caller that changes the list changes this config. Null entries and
 * duplicates are kept as they are.
 */
package com.tencent.qcloud.tim.uikit.config;

import com.tencent.qcloud.tim.uikit.component.face.CustomFaceGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The face (emoji) groups the face panel offers, in the order they were added.
 */
public class CustomFaceConfig {

    private final List<CustomFaceGroup> faceGroups = new ArrayList<>();

    public void addFaceGroup(CustomFaceGroup group) {
        faceGroups.add(group);
    }

    public List<CustomFaceGroup> getFaceGroups() {
        return faceGroups;
    }
}

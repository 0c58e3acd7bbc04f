/*
 * Holds one lookup entry of a package: its folder and triggers as parsed, and the lookup image
 * path filled in afterwards.
 */
package com.dorviria.mcamera.mask;

/**
 * A lookup (colour table) effect of a mask package, read from its params file.
 */
public class LookUpModel {
    /** Folder of the lookup image inside the package. */
    public String folder;
    public int triggerType;
    public int hiddenTriggerType;
    /** Full path of lookup.png, set when the package is loaded. */
    public String lookupPath;

    public void setLookupPath(String lookupPath) {
        this.lookupPath = lookupPath;
    }
}

/*
 * Base class holding the restore and rotate angles and the mirrored-display flag, all starting at
 * zero or false. HandGestureProcessor copies these values into its engine parameters on every
 * frame.
 */
package com.dorviria.mcamera.cv;

public abstract class OrientationConfig {
    public int restoreDegree = 0;
    public int rotateDegree = 0;
    public boolean flipedShow = false;

    public final void setRestoreDegree(int restoreDegree) {
        this.restoreDegree = restoreDegree;
    }

    public final void setRotateDegree(int rotateDegree) {
        this.rotateDegree = rotateDegree;
    }

    public final void setFlipedShow(boolean flipedShow) {
        this.flipedShow = flipedShow;
    }
}

// Stand-in for Jay-Goo's RangeSeekBar (com.jaygoo.widget.SeekBar), which the package registry does not
// serve. Written from the project's callers.
package com.jaygoo.widget;

/** One thumb of a {@link RangeSeekBar}: its value. */
public class SeekBar {

    private float progress;

    public float getProgress() {
        return progress;
    }

    void setProgress(float progress) {
        this.progress = progress;
    }
}

// Stand-in for the anbetter danmuku library (com.anbetter.danmuku.model.DanMuModel), which the package
// registry does not serve. Written from the project's callers.
package com.anbetter.danmuku.model;

import android.graphics.drawable.Drawable;

/** One bullet comment: its text and how it is drawn (sizes in pixels). */
public class DanMuModel {

    public int marginLeft;
    public float textSize;
    public int textColor;
    public int textMarginLeft;
    public CharSequence text;
    public Drawable textBackground;
    public int textBackgroundMarginLeft;
    public int textBackgroundPaddingTop;
    public int textBackgroundPaddingBottom;
    public int textBackgroundPaddingRight;

    private int displayType;
    private int priority;
    private boolean touchEnabled = true;

    /** Where the comment runs (1: scrolling right to left). */
    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public int getDisplayType() {
        return displayType;
    }

    /** Higher values are shown first. */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public void enableTouch(boolean enable) {
        this.touchEnabled = enable;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }
}

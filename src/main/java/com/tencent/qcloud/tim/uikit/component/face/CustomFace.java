package com.tencent.qcloud.tim.uikit.component.face;

/**
 * One face of a custom face group, as read from the app's emoji.json: its name (for a unicode
 * group, the emoji character itself), an optional picture under assets, and its display size.
 */
public class CustomFace {

    private String assetPath;
    private String faceName;
    private int faceWidth;
    private int faceHeight;

    public String getAssetPath() {
        return assetPath;
    }

    public void setAssetPath(String assetPath) {
        this.assetPath = assetPath;
    }

    public String getFaceName() {
        return faceName;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }

    public int getFaceWidth() {
        return faceWidth;
    }

    public void setFaceWidth(int faceWidth) {
        this.faceWidth = faceWidth;
    }

    public int getFaceHeight() {
        return faceHeight;
    }

    public void setFaceHeight(int faceHeight) {
        this.faceHeight = faceHeight;
    }
}

// Stand-in for YY's SVGAPlayer-Android (com.opensource.svgaplayer.SVGADynamicEntity), which the package registry does not
// serve. SVGA animation is a renderer: this plain stand-in loads and draws nothing and reports completion
// to the callbacks the project sets. Written from the project's callers.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Replacements for named layers of an animation (images, texts) and the keys that take taps. */
public class SVGADynamicEntity {

    private final Map<String, Object> dynamicImages = new HashMap<>();
    private final Map<String, Object> dynamicTexts = new HashMap<>();
    private final Map<String, Boolean> dynamicHidden = new HashMap<>();
    private final List<String> clickAreas = new ArrayList<>();

    /** Shows the image at {@code url} in layer {@code forKey}. */
    public void setDynamicImage(String url, String forKey) {
        dynamicImages.put(forKey, url);
    }

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        dynamicImages.put(forKey, bitmap);
    }

    public void setDynamicText(String text, TextPaint textPaint, String forKey) {
        // The TextPaint is dropped in this stub, unlike SVGAPlayer, which keeps it per key to
        // style the replacement text.
        dynamicTexts.put(forKey, text);
    }

    public void setDynamicText(StaticLayout layoutText, String forKey) {
        dynamicTexts.put(forKey, layoutText);
    }

    public void setHidden(boolean value, String forKey) {
        dynamicHidden.put(forKey, value);
    }

    /** Makes layer {@code clickKey} report taps to the view's click-area listener. */
    public void setClickArea(String clickKey) {
        if (!clickAreas.contains(clickKey)) {
            clickAreas.add(clickKey);
        }
    }

    public List<String> getClickAreas() {
        return clickAreas;
    }

    public Map<String, Object> getDynamicImages() {
        return dynamicImages;
    }

    public Map<String, Object> getDynamicTexts() {
        return dynamicTexts;
    }

    public void clearDynamicObjects() {
        dynamicImages.clear();
        dynamicTexts.clear();
        dynamicHidden.clear();
        clickAreas.clear();
    }
}

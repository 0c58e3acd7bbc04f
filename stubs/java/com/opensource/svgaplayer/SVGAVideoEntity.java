// Stand-in for YY's SVGAPlayer-Android (com.opensource.svgaplayer.SVGAVideoEntity), which the package registry does not
// serve. SVGA animation is a renderer: this plain stand-in loads and draws nothing and reports completion
// to the callbacks the project sets. Written from the project's callers.
package com.opensource.svgaplayer;

/** A parsed animation. The stand-in parses nothing, so every entity is empty: no frames. */
public class SVGAVideoEntity {

    private final int fps;
    private final int frames;

    public SVGAVideoEntity() {
        this(20, 0);
    }

    public SVGAVideoEntity(int fps, int frames) {
        this.fps = fps;
        this.frames = frames;
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }
}

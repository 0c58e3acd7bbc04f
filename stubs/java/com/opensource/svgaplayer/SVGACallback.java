// Stand-in for YY's SVGAPlayer-Android (com.opensource.svgaplayer.SVGACallback), which the package registry does not
// serve. SVGA animation is a renderer: this plain stand-in loads and draws nothing and reports completion
// to the callbacks the project sets. Written from the project's callers.
package com.opensource.svgaplayer;

/** Told how an {@link SVGAImageView} animation goes. */
public interface SVGACallback {

    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}

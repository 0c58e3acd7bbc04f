// Stand-in for YY's SVGAPlayer-Android (com.opensource.svgaplayer.SVGAClickAreaListener), which the package registry does not
// serve. SVGA animation is a renderer: this plain stand-in loads and draws nothing and reports completion
// to the callbacks the project sets. Written from the project's callers.
package com.opensource.svgaplayer;

/** Told the key of a tapped click area (see {@link SVGADynamicEntity#setClickArea(String)}). */
public interface SVGAClickAreaListener {
    void onClick(String clickKey);
}

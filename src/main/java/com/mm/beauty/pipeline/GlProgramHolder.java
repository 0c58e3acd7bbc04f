/*
 * Owns one GlProgram and maps an integer flip mode onto its texture coordinates; any value other
 * than 1 draws unmirrored.
 */
package com.mm.beauty.pipeline;

import com.mm.beauty.program.GlProgram;

/**
 * Holds the program the render thread draws camera frames with.
 */
public class GlProgramHolder {
    public GlProgram program = new GlProgram();

    /**
     * 1 mirrors the picture left to right, 0 draws it as it comes.
     */
    public void setFlipMode(int mode) {
        program.setTextureCoords(mode == 1);
    }
}

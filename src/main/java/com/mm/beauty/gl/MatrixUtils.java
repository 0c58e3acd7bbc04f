/*
 * Static helpers that build the identity matrix and the full-surface quad that GlProgram draws
 * with.
 */
package com.mm.beauty.gl;

import android.opengl.Matrix;

/**
 * Matrices and coordinates for drawing a texture over the whole surface.
 */
public final class MatrixUtils {

    private MatrixUtils() {
    }

    /**
     * A new 4x4 identity matrix.
     */
    public static float[] createMatrix() {
        float[] matrix = new float[16];
        Matrix.setIdentityM(matrix, 0);
        return matrix;
    }

    /**
     * The four corners of the surface for a triangle strip (bottom-left, top-left, bottom-right,
     * top-right), in the order of the texture coordinates 0,0 / 0,1 / 1,0 / 1,1.
     */
    public static float[] createVertexCoords() {
        // Clip-space corners, two floats each; a triangle strip over these four forms two
        // triangles that cover the whole viewport.
        return new float[]{
                -1f, -1f,
                -1f, 1f,
                1f, -1f,
                1f, 1f
        };
    }
}

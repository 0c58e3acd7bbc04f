/*
 * Holds a shader pair that samples an external OES camera texture through the surface texture's
 * transform and draws it as a full-viewport triangle strip. The constructor fills only client-side
 * buffers, so it needs no GL context. setup must then run on a thread with a current GL context
 * before the first draw, and draw must use that same context. The flip choice lives in
 * textureCoordBuffer, which setTextureCoords replaces, and draw reads transformMatrix afresh on
 * every call.
 */
package com.mm.beauty.program;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.mm.beauty.gl.MatrixUtils;
import com.mm.beauty.gl.TextureUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws a camera (external OES) texture over the current framebuffer, with the surface texture's
 * transform matrix.
 */
public class GlProgram {

    /**
     * aTextureCoord is a vec4 fed two floats, so z and w default to 0 and 1, which lets the 4x4
     * transform apply its translation part.
     */
    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n"
                    + "attribute vec4 aTextureCoord;\n"
                    + "uniform mat4 uTexMatrix;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "void main() {\n"
                    + "    gl_Position = aPosition;\n"
                    + "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n"
                    + "}\n";

    /**
     * samplerExternalOES needs the extension line first, and it is why draw binds the texture to
     * GL_TEXTURE_EXTERNAL_OES rather than GL_TEXTURE_2D.
     */
    private static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n"
                    + "precision mediump float;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "uniform samplerExternalOES sTexture;\n"
                    + "void main() {\n"
                    + "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
                    + "}\n";

    /**
     * 0 until setup runs.
     */
    public int programId;
    public FloatBuffer vertexBuffer;
    public FloatBuffer textureCoordBuffer;
    /** The surface texture's transform; the render thread fills it every frame. */
    public float[] transformMatrix = MatrixUtils.createMatrix();

    /**
     * Attribute and uniform locations looked up in setup; they are valid only for programId.
     */
    private int positionHandle;
    private int textureCoordHandle;
    private int texMatrixHandle;
    private int textureHandle;

    public GlProgram() {
        vertexBuffer = asBuffer(MatrixUtils.createVertexCoords());
        setTextureCoords(false);
    }

    /**
     * Sets the texture coordinates, mirrored left to right when flipped.
     */
    public void setTextureCoords(boolean flipped) {
        // Each pair matches the corner of createVertexCoords at the same position. Flipping swaps
        // s only: bottom-left takes s=1 instead of 0 while t stays, mirroring the picture left to
        // right.
        float[] coords = flipped
                ? new float[]{1f, 0f, 1f, 1f, 0f, 0f, 0f, 1f}
                : new float[]{0f, 0f, 0f, 1f, 1f, 0f, 1f, 1f};
        // The new buffer replaces the old one, so a flip shows on the next draw without any GL
        // call.
        textureCoordBuffer = asBuffer(coords);
    }

    /**
     * Compiles and links the program; needs a current GL context.
     */
    public void setup() {
        // Locations are fetched after linking because GL assigns them at link time.
        programId = TextureUtils.linkProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        positionHandle = GLES20.glGetAttribLocation(programId, "aPosition");
        textureCoordHandle = GLES20.glGetAttribLocation(programId, "aTextureCoord");
        texMatrixHandle = GLES20.glGetUniformLocation(programId, "uTexMatrix");
        textureHandle = GLES20.glGetUniformLocation(programId, "sTexture");
    }

    public void draw(int textureId) {
        GLES20.glUseProgram(programId);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // Texture unit 0 holds the camera texture, and sTexture is pointed at unit 0 on the next
        // line.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glUniform1i(textureHandle, 0);
        GLES20.glUniformMatrix4fv(texMatrixHandle, 1, false, transformMatrix, 0);
        GLES20.glEnableVertexAttribArray(positionHandle);
        // Two floats per vertex with stride 0, matching the tightly packed arrays from asBuffer.
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(textureCoordHandle);
        GLES20.glVertexAttribPointer(textureCoordHandle, 2, GLES20.GL_FLOAT, false, 0, textureCoordBuffer);
        // Four vertices draw the whole quad in one strip.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Resets the attributes and the texture binding so later GL work on this context does not
        // inherit them.
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(textureCoordHandle);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
    }

    private static FloatBuffer asBuffer(float[] values) {
        // A direct buffer in native byte order, because glVertexAttribPointer reads client memory
        // outside the Java heap; each float takes 4 bytes.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        buffer.put(values);
        // Rewinds to 0 so GL reads from the first value rather than from the end, where put left
        // the position.
        buffer.position(0);
        return buffer;
    }
}

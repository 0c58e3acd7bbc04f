/*
 * Draws a texture as a quad onto the current GL surface. The constructor fills the vertex and
 * texture-coordinate buffers. initProgram builds the program, reading the shaders as asset names
 * when resources is set and using them as source text otherwise, then looks up the attribute and
 * uniform locations. onDraw clears the surface, runs queued tasks, uploads the matrices and the
 * optional size, binds the texture to unit 0 and draws four vertices as a triangle strip.
 * initProgram needs a current GL context and must run before onDraw.
 */
package com.mm.beauty.filter2;

import android.content.res.Resources;
import android.opengl.GLES20;

import com.mm.beauty.gl.MatrixUtils;
import com.mm.beauty.gl.TextureUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;

/**
 * 将传入的纹理绘制到当前表面
 */
public class FrameRenderer {

    public int program;
    public Resources resources;
    public String vertexShader;
    public String fragmentShader;
    // 顶点 buffer
    public FloatBuffer vertexBuffer;
    public FloatBuffer textureBuffer;
    //顶点的地址
    public int positionHandle;
    public int textureCoordHandle;

    public int widthHandle;
    public int heightHandle;
    public int width;
    public int height;
    // 顶点与纹理的变换矩阵
    public float[] vertexMatrix = MatrixUtils.createMatrix();
    public float[] textureMatrix = MatrixUtils.createMatrix();

    public int vertexMatrixHandle;
    public int textureMatrixHandle;
    public int textureHandle;

    /**
     * When true, initProgram also looks up uWidth and uHeight and onDraw uploads width and height
     * to them. Set it before initProgram, or those handles are never fetched.
     */
    public boolean hasSize = false;

    public FrameRenderer(Resources resources,
                         String vertexShader,
                         String fragmentShader) {
        this.resources = resources;
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
        initBuffers();
    }


    public void initBuffers() {
        float[] vertex = MatrixUtils.createVertexCoords();
        // Four (s, t) pairs, one for each vertex of the strip in the same order as the vertex
        // coordinates.
        float[] texture = new float[]{
                0f, 0f,
                0f, 1f,
                1f, 0f,
                1f, 1f
        };

        // 32 bytes hold 8 floats of 4 bytes each, which is four 2D vertices. createVertexCoords
        // must return at most 8 values, or put throws BufferOverflowException.
        ByteBuffer vbb = ByteBuffer.allocateDirect(32);
        vbb.order(ByteOrder.nativeOrder());
        vertexBuffer = vbb.asFloatBuffer();
        vertexBuffer.put(vertex);
        // The position is reset to 0 because glVertexAttribPointer reads from the buffer's current
        // position.
        vertexBuffer.position(0);


        ByteBuffer tbb = ByteBuffer.allocateDirect(texture.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        textureBuffer = tbb.asFloatBuffer();
        textureBuffer.put(texture);
        textureBuffer.position(0);
    }


    public void initProgram() {
        if (resources != null) {
            String vs = TextureUtils.readAsset(resources, vertexShader);
            String fs = TextureUtils.readAsset(resources, fragmentShader);
            // program can end up 0: a missing asset gives null text, compileShader turns null into
            // 0, and linkProgram returns 0 on any compile or link failure.
            program = TextureUtils.linkProgram(vs, fs);
        } else {
            program = TextureUtils.linkProgram(vertexShader, fragmentShader);
        }

        //顶点的地址
        positionHandle = GLES20.glGetAttribLocation(program, "aVertexCo");
        textureCoordHandle = GLES20.glGetAttribLocation(program, "aTextureCo");
        //矩阵的地址
        vertexMatrixHandle = GLES20.glGetUniformLocation(program, "uVertexMatrix");
        textureMatrixHandle = GLES20.glGetUniformLocation(program, "uTextureMatrix");

        textureHandle = GLES20.glGetUniformLocation(program, "uTexture");

        if (hasSize) {
            widthHandle = GLES20.glGetUniformLocation(program, "uWidth");
            heightHandle = GLES20.glGetUniformLocation(program, "uHeight");
        }

    }

    public void onDraw(int texture) {
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        GLES20.glUseProgram(program);

        // The queue is drained after glUseProgram, so queued tasks act with this program bound. A
        // task added during the loop still runs in the same frame.
        while (!runOnDraw.isEmpty()) {
            runOnDraw.removeFirst().run();
        }

        // The matrices are uploaded on every draw, so edits to vertexMatrix or textureMatrix show
        // up on the next onDraw.
        GLES20.glUniformMatrix4fv(vertexMatrixHandle, 1, false, vertexMatrix, 0);
        GLES20.glUniformMatrix4fv(textureMatrixHandle, 1, false, textureMatrix, 0);

        if (hasSize) {
            GLES20.glUniform1f(widthHandle, width);
            GLES20.glUniform1f(heightHandle, height);
        }

        bindTexture(texture);

        //顶点的地址
        GLES20.glEnableVertexAttribArray(positionHandle);
        // Each vertex has two floats, and a stride of 0 means the values are tightly packed.
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(textureCoordHandle);
        GLES20.glVertexAttribPointer(textureCoordHandle, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);

        // 四边形输出
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // 禁用顶点属性
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(textureCoordHandle);

    }

    public void bindTexture(int texture) {
        // 激活第 0 号纹理单元
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // 绑定纹理
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        // Points the sampler at unit 0, which matches the glActiveTexture call above.
        GLES20.glUniform1i(textureHandle, 0);
    }


    /**
     * Tasks run in FIFO order at the start of the next onDraw, and each one is removed as it runs.
     */
    public final LinkedList<Runnable> runOnDraw = new LinkedList<>();



}

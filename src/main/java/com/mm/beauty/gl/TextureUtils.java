/*
 * Static OpenGL ES helpers. readAsset loads shader text from assets, compileShader and linkProgram
 * turn vertex and fragment source into a linked program, and createTexture makes a
 * linear-filtered, edge-clamped texture, either 2D or external OES. Failures come back as null
 * text or a 0 id rather than as exceptions, and linkProgram stops at the first step that fails, so
 * callers must check for 0. Every GL call needs a current context on the calling thread.
 */
package com.mm.beauty.gl;

import android.content.res.Resources;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Build;

import java.io.InputStream;

/**
 * OpenGL ES 工具类
 */
public enum TextureUtils {
    /**
     * With no constants the enum cannot be instantiated, so it works only as a holder for static
     * methods.
     */
    ;

    /**
     * 读取着色器资源文件
     *
     * @param resources 资源
     * @param name      asset 文件名
     * @return 文件内容，读取失败时为 null
     */
    public static String readAsset(Resources resources, String name) {
        StringBuilder result = new StringBuilder("");
        try {
            //得到资源中的asset数据流
            InputStream in = resources.getAssets().open(name);
            int count;
            byte[] buffer = new byte[1024];
            // read returns -1 at the end of the stream. Each pass appends up to 1024 bytes,
            // decoded with the platform charset.
            while (-1 != (count = in.read(buffer))) {
                result.append(new String(buffer, 0, count));
            }
        } catch (Exception e) {
            // Any failure, including a missing asset, gives null, which compileShader then maps to
            // 0.
            return null;
        }
        // Converts CRLF line endings to LF.
        return result.toString().replaceAll("\\r\\n", "\n");
    }

    /**
     * 编译着色器代码
     *
     * @param shaderType   着色器类型
     * @param shaderSource 着色器源代码
     * @return 着色器 id，失败时为 0
     */
    public static int compileShader(int shaderType, String shaderSource) {
        if (shaderSource == null) {
            return 0;
        }
        int shaderId = GLES20.glCreateShader(shaderType);
        if (shaderId != 0) {
            GLES20.glShaderSource(shaderId, shaderSource);
            GLES20.glCompileShader(shaderId);
            int[] compiled = new int[1];
            GLES20.glGetShaderiv(shaderId, GLES20.GL_COMPILE_STATUS, compiled, 0);
            // On a failed compile the shader is deleted before 0 is returned, so no shader object
            // is left behind.
            if (compiled[0] == 0) {
                String shaderLogInfo = GLES20.glGetShaderInfoLog(shaderId);
                GLES20.glDeleteShader(shaderId);
                shaderId = 0;
            }
        }
        return shaderId;
    }

    /**
     * 链接 OpenGL 程序
     *
     * @param vertexCode 顶点着色器
     * @param fragCode   片元着色器
     * @return 程序 id，失败时为 0
     */
    public static int linkProgram(String vertexCode, String fragCode) {
        int vertexId = compileShader(GLES20.GL_VERTEX_SHADER, vertexCode);
        if (vertexId == 0) {
            return 0;
        }

        int fragCodeId = compileShader(GLES20.GL_FRAGMENT_SHADER, fragCode);

        if (fragCodeId == 0) {
            return 0;
        }

        int programId = GLES20.glCreateProgram();
        if (programId != 0) {
            GLES20.glAttachShader(programId, vertexId);
            GLES20.glAttachShader(programId, fragCodeId);
            GLES20.glLinkProgram(programId);

            int[] linked = new int[1];
            GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, linked, 0);
            // A failed link deletes the program and gives 0, the same failure value as a failed
            // compile.
            if (linked[0] != GLES20.GL_TRUE) {
                String programLogInfo = GLES20.glGetProgramInfoLog(programId);
                GLES20.glDeleteProgram(programId);
                programId = 0;
            }

        }

        return programId;

    }

    public static int createTexture(boolean oes) {
        int texture;
        int type = GLES20.GL_TEXTURE_2D;
        // API 15 及以上且 oes 为 true 时使用外部 OES 纹理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 && oes) {
            type = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
        }
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        texture = textures[0];
        // The texture must be bound first because glTexParameter acts on whatever texture is bound
        // to type. The texture stays bound after this method returns.
        GLES20.glBindTexture(type, texture);
        // 缩小时使用线性过滤
        GLES20.glTexParameterf(type, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        // 放大时使用线性过滤
        GLES20.glTexParameterf(type, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // Clamping to the edge on both axes is required for external OES textures and for
        // non-power-of-two 2D textures in ES 2.0.
        GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return texture;
    }

}

/*
 * Holds shared vertex component counts and a GLES20 error check that logs and throws.
 */
package com.dorviria.mcamera.util;

import android.opengl.GLES20;

import com.galravan.baseutil.log.MDLog;

public class GLESTools {

	public static int componentCount = 4;
	public static int coordComponents = 2;

	public static void checkGlError(String op) {
		int error;
		while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
			String glError = op + ": glError 0x" + Integer.toHexString(error);
			MDLog.d("mediaRender",glError);
			// The throw happens on the first error read, so any later queued errors stay unread.
			throw new RuntimeException(glError);
		}
	}
}

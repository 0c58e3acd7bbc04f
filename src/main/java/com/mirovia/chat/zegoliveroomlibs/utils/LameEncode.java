/*
 * Binds to native functions in lame-lib, which is loaded once when the class is initialized, and
 * each method is a static native call.
 */
package com.mirovia.chat.zegoliveroomlibs.utils;

/**
 * MP3编码
 */
public class LameEncode {
	static {
		System.loadLibrary("lame-lib");
	}

	public static native void init(int inSamplerate, int inChannel,int outSampRate, int outBitRate);

	public static native int encoder(short[] bufferLeft, byte[] mp3buf, int bufferSize);

	public static native int flush(byte[] mp3buf);

	public static native void close(String filePath);
}

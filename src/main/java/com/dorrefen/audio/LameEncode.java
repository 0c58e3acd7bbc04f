/*
 * Declares native entry points implemented in the lame-lib library, which the static block loads
 * when the class is first initialized; the Java side keeps no state.
 */
package com.dorrefen.audio;

public class LameEncode {
    static {
        System.loadLibrary("lame-lib");
    }

    public static native void convert(String origin, String target);

    public static native void init(int inSampleRate, int channel, int outSampleRate, int mp3BitRate);

    public static native int encoder(short[] buffer_l, byte[] mp3_buffer, int write);

    public static native void close(String filePath);

    public static native int flush(byte[] mp3_buffer);
}

/*
 * Declares the native WAV encoder calls, loading the wavcoder library when the class initializes;
 * createWavEncoder returns the long handle every other call takes.
 */
package com.mirovia.chat.zegoliveroomlibs.module.record.wavcodec;

public class WavCoderJni {
    static {
        System.loadLibrary("wavcoder");
    }

    public static native long createWavEncoder(String outputPath);

    public static native void initWavEncoder(long pFile, int channel, int sampleRate, int bitPerSample);

    public static native void writePcmData(long pFile, short[] audioData, int readSize);

    public static native void writeWavHeader(long pFile);

    public static native void destroyWavEncoder(long pFile);

}

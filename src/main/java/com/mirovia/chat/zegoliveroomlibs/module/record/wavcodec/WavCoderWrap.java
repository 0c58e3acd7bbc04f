/*
 * Every method is synchronized on the one instance, so creation, writes, header and teardown from
 * different threads never interleave on the native handle. A handle of 0 turns init, write and
 * header into no-ops, so calls made before create or after destroy are silently dropped. The order
 * for one file is create, init, any number of writes, header, destroy.
 */
package com.mirovia.chat.zegoliveroomlibs.module.record.wavcodec;

/**
 * Holds the handle of the one native wav encoder that is open at a time and forwards the calls
 * of the transcoding thread to {@link WavCoderJni} with it. {@link #newInstance()} gives the
 * shared wrapper, so every call of one recording reaches the same encoder.
 */
public class WavCoderWrap {

    private static final WavCoderWrap INSTANCE = new WavCoderWrap();

    /** Native encoder handle; 0 while none is open. */
    private long mEncoder;

    private WavCoderWrap() {
    }

    /**
     * Returns the shared instance on every call, despite its name.
     */
    public static WavCoderWrap newInstance() {
        return INSTANCE;
    }

    /**
     * Opens an encoder that writes to the given wav file, closing one left open before.
     */
    public synchronized void createWavEncoder(String outputPath) {
        // Frees any previous native encoder first, so opening a second file never leaks the first
        // handle.
        destroyWavEncoder();
        mEncoder = WavCoderJni.createWavEncoder(outputPath);
    }

    public synchronized void initWavEncoder(int channel, int sampleRate, int bitsPerSample) {
        if (mEncoder != 0) {
            WavCoderJni.initWavEncoder(mEncoder, channel, sampleRate, bitsPerSample);
        }
    }

    public synchronized void writePcmData(short[] data, int readSize) {
        if (mEncoder != 0) {
            WavCoderJni.writePcmData(mEncoder, data, readSize);
        }
    }

    /**
     * Writes the header once all samples are in, as it holds the total data length.
     */
    public synchronized void writeWavHeader() {
        if (mEncoder != 0) {
            WavCoderJni.writeWavHeader(mEncoder);
        }
    }

    public synchronized void destroyWavEncoder() {
        if (mEncoder != 0) {
            WavCoderJni.destroyWavEncoder(mEncoder);
            // Reset to 0 so a second destroy does nothing.
            mEncoder = 0;
        }
    }
}

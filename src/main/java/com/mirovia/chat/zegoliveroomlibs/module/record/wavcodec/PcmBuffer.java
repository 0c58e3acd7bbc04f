/*
 * An immutable pairing of a sample array with its valid length; it keeps the array passed in
 * rather than a copy, so the producer must not refill that array while the buffer is queued.
 */
package com.mirovia.chat.zegoliveroomlibs.module.record.wavcodec;

/**
 * One chunk of recorded 16-bit PCM samples waiting in the transcoding queue; only the first
 * {@code readSize} samples of {@code data} are valid.
 */
public class PcmBuffer {

    private final short[] data;
    private final int readSize;

    public PcmBuffer(short[] data, int readSize) {
        this.data = data;
        this.readSize = readSize;
    }

    public short[] getData() {
        return data;
    }

    public int getReadSize() {
        return readSize;
    }
}

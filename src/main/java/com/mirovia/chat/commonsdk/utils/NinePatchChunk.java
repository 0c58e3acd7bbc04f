/*
 * deserialize reads the header fields in their serialized order, then the three arrays whose
 * lengths came from the header. The offsets it reads are skipped, since the arrays are taken to
 * follow the header directly.
 */
package com.mirovia.chat.commonsdk.utils;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads a compiled nine-patch chunk ({@code Bitmap.getNinePatchChunk()}): its stretch divisions,
 * colours and content paddings.
 */
public class NinePatchChunk {

    /**
     * Content paddings (left, top, right, bottom) in pixels.
     */
    public final Rect mPaddings = new Rect();

    public int[] mDivX;
    public int[] mDivY;
    public int[] mColor;

    /**
     * Parses {@code data}; returns null when it is not a serialized chunk.
     */
    public static NinePatchChunk deserialize(byte[] data) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder());
        if (byteBuffer.get() == 0) {
            return null;
        }
        NinePatchChunk chunk = new NinePatchChunk();
        // Each count is one byte read as signed.
        chunk.mDivX = new int[byteBuffer.get()];
        chunk.mDivY = new int[byteBuffer.get()];
        chunk.mColor = new int[byteBuffer.get()];
        // The x and y division offsets; the arrays follow the header.
        byteBuffer.getInt();
        byteBuffer.getInt();
        // The padding order in the data is left, right, top, bottom, unlike Rect's left, top,
        // right, bottom.
        chunk.mPaddings.left = byteBuffer.getInt();
        chunk.mPaddings.right = byteBuffer.getInt();
        chunk.mPaddings.top = byteBuffer.getInt();
        chunk.mPaddings.bottom = byteBuffer.getInt();
        // The colours offset.
        byteBuffer.getInt();
        readIntArray(chunk.mDivX, byteBuffer);
        readIntArray(chunk.mDivY, byteBuffer);
        // Data that is too short throws BufferUnderflowException rather than returning null.
        readIntArray(chunk.mColor, byteBuffer);
        return chunk;
    }

    private static void readIntArray(int[] data, ByteBuffer buffer) {
        for (int i = 0; i < data.length; i++) {
            data[i] = buffer.getInt();
        }
    }
}

/*
 * A TextureView that counts camera frames with a semaphore: the frame-available listener releases
 * one permit per frame, and a render thread acquires them to draw and record. Its TextureSource
 * pairs the view with the camera's SurfaceTexture and the input size. The output size comes from
 * the view's recordSize when one is set.
 */
package com.dorviria.renderrecorder.widget;

import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.mm.beauty.source.RecordSource;

import java.util.concurrent.Semaphore;

/**
 * A texture view that records what the camera shows: its TextureSource gives the record pipeline
 * the camera's surface texture, and each new camera frame wakes the render thread.
 */
public class RecordTextureView extends TextureView {

    /** One permit per camera frame; the render thread takes them. */
    public volatile Semaphore frameSemaphore = new Semaphore(0);
    /** The size frames are recorded at; null records at the source size. */
    public Point recordSize;
    /** Mirror the picture left to right (front camera). */
    public boolean flipped;
    /** Time of the first recorded frame; negative before it. */
    public long startTimeMs = -1L;
    public long elapsedMs;

    /**
     * Releasing a permit instead of setting a flag counts every frame; three frames that arrive
     * during one slow draw leave three permits to take.
     */
    public final SurfaceTexture.OnFrameAvailableListener frameAvailableListener =
            surfaceTexture -> frameSemaphore.release();

    public RecordTextureView(Context context) {
        super(context);
    }

    /**
     * The camera frames of a RecordTextureView, with their size and the record output size.
     */
    public static class TextureSource implements RecordSource {
        public final RecordTextureView textureView;
        public final SurfaceTexture surfaceTexture;
        public final int width;
        public final int height;

        public TextureSource(RecordTextureView textureView, SurfaceTexture surfaceTexture, int width, int height) {
            this.textureView = textureView;
            this.surfaceTexture = surfaceTexture;
            this.width = width;
            this.height = height;
        }

        public Point getInputSize() {
            // A new Point on each call, so callers may change it without affecting the source.
            return new Point(width, height);
        }

        /**
         * The record size, or the input size when none is set.
         */
        public Point getOutputSize() {
            Point size = textureView.recordSize;
            // Copies the view's recordSize into a new Point, so callers cannot change the view's
            // setting. With input 1080x1920, a recordSize of 720x1280 returns 720x1280, and a null
            // recordSize returns 1080x1920.
            return size != null ? new Point(size) : getInputSize();
        }
    }
}
